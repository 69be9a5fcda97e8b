/*
 * Shell activity that wraps every content view in a shared layout with a toolbar and a main area,
 * then drives subclass setup in a fixed order. Each setContentView overload ends in the
 * three-argument one. That overload wraps the view, installs it, finds the toolbar, and calls
 * setupContent, initViews and onContentViewSet in that order. onCreate stores the display's short
 * and long side in pixels for subclasses that size content. A right title click is routed to
 * saveResult, and memory-trim levels are only logged.
 */
package io.talvilia.client.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import io.talvilia.client.R;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.cache.PreferenceStore;

/**
 * 壳 子
 */
public abstract class BaseFragmentActivity extends BaseCompatActivity {

    /**
     * 上下文信息,当前界面
     */
    protected Context context;
    /**
     * Both context and activity point to this activity and are set in onCreate.
     */
    protected Activity activity;

    /**
     * 内容区域
     */
    protected View contentArea;

    /**
     * 工具栏
     */
    public RelativeLayout toolbar;

    /**
     * Pixel lengths of the display's shorter and longer edge, independent of current orientation.
     */
    protected int shortSide;
    protected int longSide;


    @Override
    public void showLoading() {
        com.hss01248.dialog.StyledDialog.buildLoading().show();
    }

    @Override
    public void dismissLoading() {
        com.hss01248.dialog.StyledDialog.dismissLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        cache2 = CustomerApplication.getCache();
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        this.shortSide = metric.widthPixels;
        this.longSide = metric.heightPixels;
        // Swap so that shortSide is never larger than longSide: a 1920×1080 landscape screen gives
        // shortSide 1080 and longSide 1920.
        if (this.shortSide > this.longSide){
            int temp = this.shortSide;
            this.shortSide = this.longSide;
            this.longSide = temp;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the layout's own root params are dropped and MATCH_PARENT
        // is applied by the next overload.
        View view = getLayoutInflater().inflate(layoutResID, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Wrapping happens before super.setContentView, so the window gets the base layout with
        // the subclass view nested inside mainArea.
        View rootView = wrapWithLayout(view);
        super.setContentView(rootView, params);

        // The toolbar is looked up before setupContent so subclasses can pass it to the title
        // helpers there, as ClipImagesBaseActivity does.
        toolbar = (RelativeLayout) rootView.findViewById(R.id.toolbar);
        setupContent();
        initViews();
        // Called last, after setupContent and initViews have both run.
        onContentViewSet();
    }


    /**
     * 内容视图设置完成后调用
     */
    protected void onContentViewSet() {
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }


    protected abstract void initViews();


    /**
     * 设置内容视图
     *
     * @param view 要包装的元素
     * @return 被包装过的元素
     */
    protected View wrapWithLayout(View view) {
        // Requires m_activity_base_fragment to contain contentArea and mainArea; without mainArea
        // the addView call below throws a NullPointerException.
        View rootView = View.inflate(activity, R.layout.m_activity_base_fragment, null);
        contentArea = rootView.findViewById(R.id.contentArea);
        FrameLayout mainViewContainer = (FrameLayout) rootView.findViewById(R.id.mainArea);
        mainViewContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return rootView;
    }


    protected abstract void setupContent();


    @Override
    public void onTitleTitleRightClick(View rightView) {
        super.onTitleTitleRightClick(rightView);
        saveResult();
    }

    protected abstract void saveResult();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_OK:
                onResultOk();
                break;
            default:
                break;
        }
    }

    private void onResultOk() {

    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            case TRIM_MEMORY_BACKGROUND:
                LogUtil.logError("BaseFragmentActivity", "内存不足，并且该进程是后台进程。");
                break;
            case TRIM_MEMORY_COMPLETE:
                LogUtil.logError("BaseFragmentActivity", "内存不足，并且该进程在后台进程列表最后一个，马上就要被清理");
                break;
            case TRIM_MEMORY_MODERATE:
                LogUtil.logError("BaseFragmentActivity", "内存不足，并且该进程在后台进程列表的中部。");
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                LogUtil.logError("BaseFragmentActivity", "内存不足(后台进程不足3个)，并且该进程优先级比较高，需要清理内存");
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                LogUtil.logError("BaseFragmentActivity", "内存不足(后台进程不足5个)，并且该进程优先级比较高，需要清理内存");
                break;
            case TRIM_MEMORY_RUNNING_MODERATE:
                LogUtil.logError("BaseFragmentActivity", "内存不足(后台进程超过5个)，并且该进程优先级比较高，需要清理内存      ");
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                LogUtil.logError("BaseFragmentActivity", "内存不足，并且该进程的UI已经不可见了。  ");
                break;
        }
    }

    @Override
    protected void onPause() {
        // super.onPause unregisters the auth receiver that BaseCompatActivity set up.
        LogUtil.logError("BaseFragmentActivity", "onPause");
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // super.onResume registers a fresh auth receiver in BaseCompatActivity.
        LogUtil.logError("BaseFragmentActivity", "onResume");
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Closes any loading spinner before the activity is destroyed.
        com.hss01248.dialog.StyledDialog.dismissLoading();

        super.onDestroy();
    }

    /**
     * The same shared store as cache, fetched again in this class's onCreate.
     */
    public PreferenceStore cache2;
}
