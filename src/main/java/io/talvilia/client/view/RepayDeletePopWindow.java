/*
 * Delete-or-cancel popup shown over a dimmed activity. Delete runs the caller's listener as given,
 * cancel uses RepayCancelClickListener to close and undim, and RepayDismissListener resets opacity
 * on any dismissal.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.talvilia.client.R;

public class RepayDeletePopWindow extends PopupWindow {

    private View contentView;

    public RepayDeletePopWindow(Activity context, View.OnClickListener listener) {
        super(context);
        initView(context, listener);
    }

    private void initView(final Activity activity, View.OnClickListener listener) {

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.repaly_delete_select_popwindow, null);

        TextView delete = (TextView)contentView.findViewById(R.id.delete);
        TextView cancel = (TextView)contentView.findViewById(R.id.cancel);

        cancel.setOnClickListener(new RepayCancelClickListener(this, activity));

        // Nothing here dismisses the popup on the delete path; the caller's listener decides
        // whether to close it.
        delete.setOnClickListener(listener);

        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Dims the activity at construction, before the popup is shown; both cancel and dismissal
        // later restore 1f.
        setBackgroundAlpha(activity, 0.5f);

        this.setOnDismissListener(new RepayDismissListener(this, activity));

    }

    /**
     * Shared by the listeners to dim or undim: it edits the activity window's alpha and
     * FLAG_DIM_BEHIND, applied through setAttributes.
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

}
