/*
 * Bottom share menu built as a PopupWindow. It holds a title and text and sends them to a share
 * platform through the social sharing library. show inflates a grid of targets plus a cancel
 * button, sets the window style, and dims the activity behind the menu. A grid tap picks the
 * platform by position, then dismisses the popup, and dismissal restores the activity's opacity.
 * Share results from every instance go to one static ShareResultListener.
 */
package io.talvilia.client.view.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.talvilia.client.R;
import io.talvilia.client.adapter.ShareAdapter;

/**
 * 窗口
 */
public class SharePopupWindow extends PopupWindow {

    private String title;
    private String text;
    /**
     * Static, so one result logger is shared by every popup.
     */
    private static UMShareListener shareListener = new ShareResultListener();
    private UMAuthListener authListener = new AuthResultListener(this);
    private Activity activity;
    private UMShareAPI shareApi;

    /**
     * The activity is kept twice: as activity for share calls and as context for inflation and
     * window dimming.
     */
    public SharePopupWindow(Activity context, String title, String text){
        this.activity=context;
        this.title = title;
        this.text = text;
        this.context = context;
        shareApi = UMShareAPI.get(context);
    }

    /**
     * Package-private so DismissListener can read it.
     */
    Context context;

    public void show(){
        //创建一个填充器
        LayoutInflater lay = LayoutInflater.from(context);
        //获得我们自定义的窗口
        View v = lay.inflate(R.layout.share_layout, null);
        //获取分享选择列表
        GridView gridView = (GridView) v.findViewById(R.id.share_gridview);
        //为它指定Adapter
        gridView.setAdapter(new ShareAdapter(context));

        Button btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        //菜单“取消”按钮的监听
        btnCancel.setOnClickListener(new CancelClickListener(this));

        /*设置弹出窗口的样式*/
        this.setContentView(v);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events, such as back, while it is open.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // A fully transparent ARGB color, giving the popup a non-null background without a visible
        // fill.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        // 给窗口设置一个新的透明度
        setWindowAlpha((Activity) context, 0.5f);
        // 设置监听器
        this.setOnDismissListener(new DismissListener(this));
        // 设置分享对话框界面监听器
        gridView.setOnItemClickListener(new ShareItemClickListener(this));
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void setWindowAlpha(Activity context, float bgAlpha) {
        // The activity's current window attributes are changed in place and then written back.
        // Without the setAttributes call, the new alpha would not take effect.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;

        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        context.getWindow().setAttributes(lp);
    }

    /**
     * 分享界面各个分享按钮的监听器
     */
    private class ShareItemClickListener implements AdapterView.OnItemClickListener {
        private PopupWindow popupWindow;

        public ShareItemClickListener(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the first two grid positions share. Any other position just closes the popup.
            if (position == 0) {
                shareToWeixin();
            } else if (position == 1) {
                shareToWeixinCircle();
            }
            // Dismissing here also triggers DismissListener, so the dimming is undone after every
            // choice.
            popupWindow.dismiss();
        }
    }

    /**
     * 分享到微信
     */
    private void shareToWeixin(){
        Log.e("分享到微信",title+"    "+text);
        Log.e("分享到微信","  是否安装微信  "+shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN));
        // When the app for WEIXIN is not installed, nothing is shared and only the logs above are
        // written.
        if(shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withTitle(title).withText(text).setCallback(shareListener).share();
        }
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToWeixinCircle(){
        Log.e("分享到微信朋友圈",title+"    "+text);
        // This path has no install check, unlike shareToWeixin.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).withTitle(title).withText(text).share();
    }

}
