/*
 * Shows each picture as a full-screen page of a pager: the adapter turns a list of urls or paths
 * into one page fragment per entry, handing the string over in the fragment's arguments, and the
 * fragment loads it with Glide when its view is made. The page count follows the list's size.
 */
package io.talvilia.client.view.img;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import io.talvilia.client.R;

/**
 * One full-screen page a picture, from its url or path.
 */
public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> urls;

    public ImageViewPagerAdapter(FragmentManager manager, List<String> urls) {
        super(manager);
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The url travels in the arguments, not a field, because a FragmentStatePagerAdapter may
        // re-create the fragment from saved state, and only the arguments come back with it.
        args.putString("url", urls.get(position));
        Fragment page = new PageFragment();
        page.setArguments(args);
        return page;
    }

    /**
     * Public and static so the system can re-create it through its no-argument constructor.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tying Glide to the fragment stops the load with the page; a failed load shows the
            // default error drawable instead.
            Glide.with(this).load(getArguments().getString("url")).error(R.drawable.default_error).into(image);
            return image;
        }
    }
}
