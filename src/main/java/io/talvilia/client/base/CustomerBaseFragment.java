/*
 * Fragment base that mirrors BaseCompatActivity's helpers. In onCreate it fetches the shared
 * PreferenceStore and colors the host's status bar. It builds title bars from standard view ids,
 * shows or dismisses the global loading spinner, loads images with Glide, and toggles an
 * empty-data view. Subclasses override the empty hooks for title and retry actions.
 */
package io.talvilia.client.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.util.cache.PreferenceStore;
import io.talvilia.client.main.MainUtil;
import io.talvilia.client.view.TextViewTouchColor;

public abstract class CustomerBaseFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cache = CustomerApplication.getCache();
        Log.e(tag, "######################" + this.getClass().getSimpleName() + "###################");
        // Runs on every fragment creation, so the host activity's status bar takes the calendar
        // background color each time one of these fragments is created.
        MainUtil.setStatusBarColor(getActivity(), R.color.calendar_bg_color);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Fragment's default implementation returns null, so subclasses must override this to
        // supply a view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public ApiService getApiService() {
        return ApiClient.createService(ApiService.class);
    }

    public void setTitle(View view, String title) {
        TextView text = (TextView) view.findViewById(R.id.title_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.title_left_img_icon);
        text.setText(title);
        text.setTextColor(getResources().getColor(R.color.white));
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new FragmentLeftIconListener(this));
    }

    /**
     * Unlike the activity version, this always shows the back icon, and the right label only when
     * rightText is non-empty.
     */
    public void setTitleWithRightText(View view, String title, String rightText) {
        final TextView text = (TextView) view.findViewById(R.id.title_text);
        final TextViewTouchColor rightLabel = (TextViewTouchColor) view.findViewById(R.id.title_right_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.title_left_img_icon);
        text.setText(title);
        text.setTextColor(getResources().getColor(R.color.white));
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new FragmentRightTextListener(this));
        if (!TextUtils.isEmpty(rightText)) {
            rightLabel.setVisibility(View.VISIBLE);
            rightLabel.setText(rightText);
            rightLabel.setOnClickListener(new FragmentRightTextClickListener(this));
        }
    }

    public void onTitleBarReady(View titleBar) {
    }

    public void onTitleBarClick(View rightView) {

    }

    public PreferenceStore cache;

    /**
     * Declared after onCreate but initialized at construction, so it is already set when onCreate
     * logs with it.
     */
    public final String tag = this.getClass().getSimpleName();

    public void showLoading() {
        com.hss01248.dialog.StyledDialog.buildLoading().show();
    }

    public void dismissLoading() {
        com.hss01248.dialog.StyledDialog.dismissLoading();
    }

    @Override
    public void onDestroyView() {
        // Closes the spinner when the view is torn down, before the fragment itself is destroyed.
        dismissLoading();
        super.onDestroyView();
    }

    public void loadImage(String url, ImageView imageView) {
        // Center-cropped; shows the placeholder while loading and default_error if the load fails.
        Glide.with(this).load(url).centerCrop().error(R.drawable.default_error).placeholder(R.drawable.placeholder).into(imageView);
    }

    /**
     * 设置空页面显示隐藏
     * @param noDataView
     * @param visible
     */
    public void setNoDataVisible(RelativeLayout noDataView, boolean visible){
        // Passing 0 and null keeps the layout's default image and text, so only visibility
        // changes.
        setNoDataView(noDataView, 0, null, visible);
    }

    /**
     * Looked up on the first visible call and reused afterwards, even if a later call passes a
     * different container.
     */
    private ImageView noDataImage;
    private TextView noDataText;

    public void setNoDataView(RelativeLayout noDataView, int resId, String depict, boolean visible) {
        if (noDataView == null){
            return;
        }
        if (visible) {
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setOnClickListener(new FragmentNoDataListener(this));
            if (noDataImage == null){
                noDataImage = (ImageView) noDataView.findViewById(R.id.iv_no_data);
            }
            if (noDataText == null){
                noDataText = (TextView) noDataView.findViewById(R.id.tv_no_data);
            }
            // A resId of 0 or less, or an empty depict, leaves the current image or text
            // unchanged.
            if (resId > 0){
                noDataImage.setImageResource(resId);
            }
            if (!TextUtils.isEmpty(depict)){
                noDataText.setText(depict);
            }

        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty by default; subclasses override it to reload their data.
     */
    public void onNoDataRetry(){}
}
