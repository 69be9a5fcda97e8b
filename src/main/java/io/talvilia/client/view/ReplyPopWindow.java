/*
 * Reply input popup with a label naming the replied-to text, a text box, an emoticon picker, and
 * send and cancel buttons, dimming the activity once built. Send runs the caller's listener, which
 * reads the typed text through getInputText. Emoticon picks come back through onEmojiSelected and
 * edit the text box in place. The package-visible picker, text box, handler and showInputTask are
 * shared with EmotionClickListener.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.uikit.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.session.emoji.IEmoticonSelectedListener;

import io.talvilia.client.R;

public class ReplyPopWindow extends PopupWindow implements IEmoticonSelectedListener {

    private View contentView;
    EmoticonPickerView emoticonPicker;
    EditText inputEditText;
    private ImageView emotionButton;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the popup;
     * EmotionClickListener uses it to delay showInputTask.
     */
    protected Handler handler;
    private String replyText;

    /**
     * Field initializers run before the constructor body, so this task already exists before
     * handler and the views are assigned.
     */
    Runnable showInputTask = new ShowInputRunnable(this);

    public String getInputText() {
        return inputEditText.getText().toString();
    }

    public ReplyPopWindow(String replyText, Activity context, View.OnClickListener listener) {
        super(context);
        this.replyText = replyText;
        handler = new Handler();
        initView(context, listener);
    }

    private void initView(final Activity activity, View.OnClickListener listener) {

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.repaly_select_popwindow, null);

        TextView send = (TextView)contentView.findViewById(R.id.send);
        TextView cancel = (TextView)contentView.findViewById(R.id.cancel);
        TextView reply = (TextView)contentView.findViewById(R.id.reply_text);
        inputEditText = (EditText)contentView.findViewById(R.id.edit_text);
        emotionButton = (ImageView) contentView.findViewById(R.id.emotion);
        emoticonPicker = (EmoticonPickerView) contentView.findViewById(R.id.emoticon_picker_view);

        emotionButton.setOnClickListener(new EmotionClickListener(this, activity));

        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Toggles the soft keyboard while the popup is still being built, before it is shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        cancel.setOnClickListener(new ReplyCancelClickListener(this, activity));

        reply.setText("回复" + replyText);

        send.setOnClickListener(listener);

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

        // Dims the activity at construction; ReplyDismissListener and the cancel button later set
        // it back to 1f.
        setBackgroundAlpha(activity, 0.5f);

        this.setOnDismissListener(new ReplyDismissListener(this, activity));

    }

    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = inputEditText.getText();
        // "/DEL" 表示删除键
        if (key.equals("/DEL")) {
            inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = inputEditText.getSelectionStart();
            int end = inputEditText.getSelectionEnd();
            // getSelectionStart and getSelectionEnd return -1 when there is no selection or
            // cursor, so both are clamped to 0 and the key goes at the start. With text ab and the
            // cursor after a, start and end are 1 and the key lands between a and b.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }
}
