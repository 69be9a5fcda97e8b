/*
 * Shows the device's pictures in a grid, grouped into folders, and reports picks to the host
 * activity through OnImageSelectListener. The arguments set the mode (select_count_mode 1 is multi
 * select), whether a camera cell leads the grid (show_camera), and a starting selection
 * (default_result). Pictures and folders come from a loader started in onActivityCreated with
 * ImageLoaderCallbacks given this fragment. Picking a folder swaps the grid's images without a new
 * query, except index 0, which restarts the loader. A camera shot is written to a new file and
 * reported when the camera returns.
 */
package io.talvilia.client.module.Util.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ListPopupWindow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.talvilia.client.R;
import io.talvilia.client.adapter.FolderAdapter;
import io.talvilia.client.bean.Folder;
import io.talvilia.client.bean.Image;
import io.talvilia.client.module.Util.adapter.ImageGridAdapter;
import io.talvilia.client.storage.StorageUtil;

/**
 * The picker's grid of the device's pictures, by folder: one tap picks a picture (mode 0), or
 * selects and unselects it (mode 1); the camera cell takes a new one.
 */
public class MultiImageSelectorFragment extends Fragment {
    /**
     * Single mode reports one path per tap; multi mode reports each add and each removal on its
     * own, and onCameraShot gets null when no picture was taken.
     */
    public interface OnImageSelectListener {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File file);
    }

    GridView gridView;
    ImageGridAdapter imageAdapter;
    FolderAdapter folderAdapter;
    ListPopupWindow folderPopupWindow;
    final List<Folder> folderList = new ArrayList<>();
    boolean foldersLoaded;
    /**
     * Paths picked in multi mode; replaced by the default_result list when that argument is
     * present.
     */
    ArrayList<String> resultList = new ArrayList<>();
    private OnImageSelectListener callback;
    private File cameraFile;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnImageSelectListener; any other activity fails here
        // with a ClassCastException.
        callback = (OnImageSelectListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m_image_selector_fragment, container, false);
        // Any mode other than 1, including a missing key read as 0, is single select; getArguments
        // must not be null.
        final boolean multi = getArguments().getInt("select_count_mode") == 1;
        if (getArguments().getStringArrayList("default_result") != null) {
            resultList = getArguments().getStringArrayList("default_result");
        }
        // With show_camera true, grid position 0 is the camera cell rather than a picture.
        imageAdapter = new ImageGridAdapter(getActivity(), getArguments().getBoolean("show_camera"));
        imageAdapter.setShowCheckbox(multi);
        folderAdapter = new FolderAdapter(getActivity());
        gridView = (GridView) view.findViewById(R.id.grid);
        gridView.setAdapter(imageAdapter);
        // GridSizeListener is given this fragment and is called on every layout pass of the grid.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridSizeListener(this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Handled before getItem, because with the camera shown position 0 holds no
                // picture.
                if (imageAdapter.isShowCamera() && position == 0) {
                    takePhoto();
                    return;
                }
                Image image = (Image) imageAdapter.getItem(position);
                if (!multi) {
                    callback.onSingleImageSelected(image.path);
                } else if (resultList.contains(image.path)) {
                    resultList.remove(image.path);
                    imageAdapter.toggleSelection(image);
                    callback.onImageUnselected(image.path);
                } else {
                    resultList.add(image.path);
                    imageAdapter.toggleSelection(image);
                    callback.onImageSelected(image.path);
                }
            }
        });
        final TextView category = (TextView) view.findViewById(R.id.category_btn);
        category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFolders(category);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 is also the id restartLoader uses for folder index 0; initLoader reuses an
        // existing loader with that id instead of querying again.
        getActivity().getSupportLoaderManager().initLoader(0, null, new ImageLoaderCallbacks(this));
    }

    private void showFolders(final TextView category) {
        // A new popup is built on each tap of the category button, anchored under it.
        folderPopupWindow = new ListPopupWindow(getActivity());
        folderPopupWindow.setAdapter(folderAdapter);
        folderPopupWindow.setAnchorView(category);
        folderPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
                folderAdapter.setSelectedIndex(index);
                folderPopupWindow.dismiss();
                // Index 0 reloads every picture through the loader and leaves the button text as
                // it is; other indexes show that folder's images and put its name on the button.
                if (index == 0) {
                    getActivity().getSupportLoaderManager().restartLoader(0, null, new ImageLoaderCallbacks(MultiImageSelectorFragment.this));
                } else {
                    Folder folder = folderAdapter.getFolder(index);
                    category.setText(folder.name);
                    imageAdapter.setImages(folder.images);
                }
            }
        });
        folderPopupWindow.show();
    }

    private void takePhoto() {
        // The millisecond clock keeps each shot's file name distinct; the path is kept in a field
        // so onActivityResult can report it.
        cameraFile = new File(StorageUtil.getPictureDir(getActivity()), "picker_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full-size picture to this file instead of returning it in the
        // result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the one takePhoto uses; other results are ignored here.
        if (requestCode == 100) {
            // A cancelled or failed shot is reported as null, so the host must handle a null file.
            callback.onCameraShot(resultCode == Activity.RESULT_OK ? cameraFile : null);
        }
    }
}
