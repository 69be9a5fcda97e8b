/*
 * Binds the session fragment's views from a source view by id. Four of them, the audio icon, the
 * input field, and the emoji and plus buttons, get debounced listeners that all call the
 * fragment's OnClick. Unbinding reverses this: it nulls every bound field, detaches the four
 * listeners and forgets those views. A second call throws because target is already null.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class SessionFragmentBinder<T extends SessionFragment> implements Unbinder {
    protected T target;
    /**
     * The four clickable views are kept here so that unbind can remove their listeners.
     */
    private View contentView;
    private View iconAudioView;
    private View emojiView;
    private View plusView;

    public SessionFragmentBinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.session_message = finder.findRequiredViewAsType(source, R.id.session_message, "field 'session_message'", ListView.class);
        // Reused for each clickable view: the view is found once, cast into the fragment field,
        // and kept for unbinding.
        View onClick;
        onClick = finder.findRequiredView(source, R.id.icon_audio, "field 'icon_audio' and method 'OnClick'");
        // castView checks the found view against the expected type, so a layout that uses another
        // widget class fails here.
        target.icon_audio = finder.castView(onClick, R.id.icon_audio, "field 'icon_audio'", ImageView.class);
        iconAudioView = onClick;
        iconAudioView.setOnClickListener(new IconAudioClickListener2(this, target));
        onClick = finder.findRequiredView(source, R.id.content, "field 'content' and method 'OnClick'");
        target.content = finder.castView(onClick, R.id.content, "field 'content'", EditText.class);
        contentView = onClick;
        contentView.setOnClickListener(new ContentClickListener(this, target));
        onClick = finder.findRequiredView(source, R.id.emoji, "field 'emoji' and method 'OnClick'");
        target.emoji = finder.castView(onClick, R.id.emoji, "field 'emoji'", ImageView.class);
        emojiView = onClick;
        emojiView.setOnClickListener(new EmojiClickListener(this, target));
        onClick = finder.findRequiredView(source, R.id.plus, "field 'plus' and method 'OnClick'");
        target.plus = finder.castView(onClick, R.id.plus, "field 'plus'", ImageView.class);
        plusView = onClick;
        plusView.setOnClickListener(new PlusClickListener(this, target));
        // The remaining views get no click listener from the binder; they are only assigned.
        target.send = finder.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
        target.btn_speak = finder.findRequiredViewAsType(source, R.id.btn_press_to_speak, "field 'btn_speak'", Button.class);
        target.timerTip = finder.findRequiredViewAsType(source, R.id.timer_tip, "field 'timerTip'", TextView.class);
        target.timerTipContainer = finder.findRequiredViewAsType(source, R.id.timer_tip_container, "field 'timerTipContainer'", LinearLayout.class);
        target.messageActivityBottomLayout = finder.findRequiredViewAsType(source, R.id.messageActivityBottomLayout, "field 'messageActivityBottomLayout'", LinearLayout.class);
        // audioAnimLayout is bound as a plain View, with no cast.
        target.audioAnimLayout = finder.findRequiredView(source, R.id.layoutPlayAudio, "field 'audioAnimLayout'");
        target.time = finder.findRequiredViewAsType(source, R.id.timer, "field 'time'", Chronometer.class);
        // The toolbar is bound as a RelativeLayout, as in the chat user list binder.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.session_message = null;
            target.icon_audio = null;
            target.content = null;
            target.emoji = null;
            target.plus = null;
            target.send = null;
            target.btn_speak = null;
            target.timerTip = null;
            target.timerTipContainer = null;
            target.messageActivityBottomLayout = null;
            target.audioAnimLayout = null;
            target.time = null;
            target.toolbar = null;
            // Removing the listeners drops the views' references, through them, to this binder and
            // the fragment.
            this.iconAudioView.setOnClickListener(null);
            this.iconAudioView = null;
            this.contentView.setOnClickListener(null);
            this.contentView = null;
            this.emojiView.setOnClickListener(null);
            this.emojiView = null;
            this.plusView.setOnClickListener(null);
            this.plusView = null;
            // Cleared last, so a repeated unbind fails at the null check before touching any
            // field.
            this.target = null;
        }
    }
}
