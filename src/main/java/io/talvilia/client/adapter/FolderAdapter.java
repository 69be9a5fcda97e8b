/*
 * Feeds a folder-picker list in which row 0 is a synthetic "all images" entry and rows 1..n are
 * the stored folders shifted by one. setFolders replaces the data and refreshes, getView fills
 * each recycled row through FolderHolder and loads covers with Picasso, and setSelectedIndex moves
 * the single visible indicator. Callers should map a position with getFolder rather than indexing
 * the list, since position 0 yields null.
 */
package io.talvilia.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<Folder> folders = new ArrayList<>();

    /**
     * Cover edge in whole pixels, read from the folder_cover_size dimension; every cover is
     * resized and center-cropped to this square.
     */
    int coverSize;

    /**
     * Adapter position of the marked row; starts at 0, the "all images" row.
     */
    int selectedIndex = 0;

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
    }

    /**
     * A non-empty list is kept by reference, not copied. Null or empty clears the currently held
     * list in place, which also empties a list a caller passed earlier.
     */
    public void setFolders(List<Folder> folders) {
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the leading entry, e.g. 3 folders give 4 rows and an empty list still
        // gives 1.
        return folders.size() + 1;
    }

    public Folder getFolder(int index) {
        // Position 2 returns folders.get(1); position 0 returns null because that row stands for
        // all folders together.
        return index == 0 ? null : folders.get(index - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FolderHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_folder, viewGroup, false);
            // The holder constructor stores itself as the view's tag, which is what the else
            // branch reads back for recycled rows.
            holder = new FolderHolder(view);
        } else {
            holder = (FolderHolder) view.getTag();
        }
        if (holder != null) {
            if (i == 0) {
                holder.nameView.setText(CustomerApplication.getStringById(R.string.all_image));
                // The leading row shows the sum of every folder's image count and borrows the
                // first folder's cover; with no folders the cover load is skipped.
                holder.sizeView.setText(countImages() + CustomerApplication.getStringById(R.string.piece));
                if (folders.size() > 0) {
                    Folder f = folders.get(0);
                    Picasso.with(context)
                            .load(new File(f.cover.path))
                            .error(R.drawable.default_error)
                            .resize(coverSize, coverSize)
                            .centerCrop()
                            .into(holder.coverView);
                }
            } else {
                holder.bind(getFolder(i));
            }

            // Every bind sets the indicator, because a recycled view keeps the visibility from its
            // previous position; INVISIBLE keeps the space so rows stay aligned.
            if (selectedIndex == i) {
                holder.indicatorView.setVisibility(View.VISIBLE);
            } else {
                holder.indicatorView.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    private int countImages() {
        int count = 0;
        if (folders != null && folders.size() > 0) {
            for (Folder folder : folders) {
                count += folder.images.size();
            }
        }
        return count;
    }


    class FolderHolder {
        ImageView coverView;
        TextView nameView;
        TextView sizeView;
        ImageView indicatorView;

        FolderHolder(View view) {
            coverView = (ImageView) view.findViewById(R.id.cover);
            nameView = (TextView) view.findViewById(R.id.name);
            sizeView = (TextView) view.findViewById(R.id.size);
            indicatorView = (ImageView) view.findViewById(R.id.indicator);
            view.setTag(this);
        }

        void bind(Folder folder) {
            nameView.setText(folder.name);
            sizeView.setText(folder.images.size() + CustomerApplication.getStringById(R.string.piece));
            Picasso.with(context).load(new File(folder.cover.path))
                    .placeholder(R.drawable.default_error)
                    .resize(coverSize, coverSize)
                    .centerCrop()
                    .into(coverView);
        }
    }

    public void setSelectedIndex(int index) {
        // An unchanged index returns early, so no redraw is triggered.
        if (selectedIndex == index) return;

        selectedIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
