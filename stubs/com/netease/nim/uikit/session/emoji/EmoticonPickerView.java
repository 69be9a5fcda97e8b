// Stand-in for the NetEase IM UI kit: the emoji picker, one button for each emoji of the kit's set
// and a delete button.
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Here the picker is one flat row of emoji with no sticker tabs, so onStickerSelected is never
 * called, unlike the kit's paged picker.
 */
public class EmoticonPickerView extends LinearLayout {
    private IEmoticonSelectedListener listener;

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void show(IEmoticonSelectedListener selectedListener) {
        listener = selectedListener;
        if (getChildCount() > 0) {
            return;
        }
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (final String key : MoonUtil.EMOJI.keySet()) {
            ImageView button = new ImageView(getContext());
            button.setImageDrawable(MoonUtil.image(key, size));
            button.setContentDescription(key);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEmojiSelected(key);
                }
            });
            addView(button, new LayoutParams(size, size));
        }
        Button delete = new Button(getContext());
        delete.setText("DEL");
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEmojiSelected("/DEL");
            }
        });
        addView(delete);
    }
}
