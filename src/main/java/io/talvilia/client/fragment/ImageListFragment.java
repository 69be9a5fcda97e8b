/*
 * Shows a swipeable set of images, starting at a given index. A "current/total" counter appears
 * when there is more than one image, and a title bar appears when a source argument is given. The
 * arguments "image_urls", "image_index" and "source" feed a pager adapter built on the activity's
 * support fragment manager. Page changes go to an ImagePageChangeListener holding this fragment,
 * and delete reports the position field to the static deleteListener before closing the activity.
 */
package io.talvilia.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.view.img.HackyViewPager;
import io.talvilia.client.view.img.ImageViewPagerAdapter;

import java.util.List;

public class ImageListFragment extends CustomerBaseFragment {
    @BindView(R.id.pager)
    HackyViewPager pager;
    @BindView(R.id.position_text)
    TextView positionText;
    @BindView(R.id.title)
    RelativeLayout title;
    List<String> imageUrls;
    private int position;
    private ImageViewPagerAdapter adapter;
    private String source;
    public static OnImageDeleteListener deleteListener;
    private final String tag3 = this.getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_list_fragment, container, false);
        ButterKnife.bind(this, view);
        imageUrls = (List<String>) getArgument("image_urls");
        // "image_index" must be present, because the value is cast and unboxed to an int.
        position = (Integer) getArgument("image_index");
        source = (String) getArgument("source");
        if(!TextUtils.isEmpty(source)){
            title.setVisibility(View.VISIBLE);
            Log.i(tag3,"source: "+source);
        }

        if (imageUrls != null && imageUrls.size() > 1) {
            positionText.setVisibility(View.VISIBLE);
            // The counter is one-based: index 0 of three urls shows "1/3".
            positionText.setText(position + 1 + "/" + imageUrls.size());
        } else {
            if (positionText.getVisibility() == View.VISIBLE)
            positionText.setVisibility(View.GONE);
        }
        adapter = new ImageViewPagerAdapter(getActivity().getSupportFragmentManager(), imageUrls);
        pager.setAdapter(adapter);
        // The adapter is set before setCurrentItem, so the starting page exists when the pager
        // jumps to it.
        pager.setCurrentItem(position);
        pager.setOnPageChangeListener(new ImagePageChangeListener(this));
        return view;
    }

    @OnClick
    public void delete(){
        // deleteListener is static and shared, so whichever caller set it last receives the index;
        // it must be set before this runs.
        deleteListener.onImageDeleted(position);
        getActivity().finish();
    }

    public interface OnImageDeleteListener{
        public void onImageDeleted(int index);
    }
}
