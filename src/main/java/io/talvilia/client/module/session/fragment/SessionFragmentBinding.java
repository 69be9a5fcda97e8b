/*
 * Binds the session screen's views into the fragment's fields and attaches click relays. The
 * constructor looks up each required view by id through the Finder, which throws if a view is
 * missing or has the wrong type, and stores it on the target. unbind clears all thirteen bound
 * fields and may run only once.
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

public class SessionFragmentBinding<T extends SessionFragment22> implements Unbinder {

    /**
     * Raw views that received click listeners, held so unbind can release them.
     */
    private View iconAudioView;
    private View emojiView;
    private View plusView;

    /**
     * Fragment whose fields are filled. unbind sets it to null, which marks the binding as
     * cleared.
     */
    protected T target;

    public SessionFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.session_message = finder.findRequiredViewAsType(source, R.id.session_message, "field 'session_message'", ListView.class);
        // The audio icon is first found as a plain View, so the same object can be cast into the
        // field and also receive the listener.
        View icon_audio = finder.findRequiredView(source, R.id.icon_audio, "field 'icon_audio' and method 'OnClick'");
        target.icon_audio = finder.castView(icon_audio, R.id.icon_audio, "field 'icon_audio'", ImageView.class);
        iconAudioView = icon_audio;
        iconAudioView.setOnClickListener(new IconAudioClickListener(this, target));
        target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        // The emoji and plus views follow the same find, cast, keep and listen steps, each with
        // its own relay class.
        View emoji = finder.findRequiredView(source, R.id.emoji, "field 'emoji' and method 'OnClick'");
        target.emoji = finder.castView(emoji, R.id.emoji, "field 'emoji'", ImageView.class);
        emojiView = emoji;
        emojiView.setOnClickListener(new SessionViewClickListener(this, target));
        View plus = finder.findRequiredView(source, R.id.plus, "field 'plus' and method 'OnClick'");
        target.plus = finder.castView(plus, R.id.plus, "field 'plus'", ImageView.class);
        plusView = plus;
        plusView.setOnClickListener(new SessionViewClickListenerAlt(this, target));
        target.send = finder.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
        target.btn_speak = finder.findRequiredViewAsType(source, R.id.btn_press_to_speak, "field 'btn_speak'", Button.class);
        target.timerTip = finder.findRequiredViewAsType(source, R.id.timer_tip, "field 'timerTip'", TextView.class);
        target.timerTipContainer = finder.findRequiredViewAsType(source, R.id.timer_tip_container, "field 'timerTipContainer'", LinearLayout.class);
        target.messageActivityBottomLayout = finder.findRequiredViewAsType(source, R.id.messageActivityBottomLayout, "field 'messageActivityBottomLayout'", LinearLayout.class);
        // audioAnimLayout is bound as a plain View, with no type check.
        target.audioAnimLayout = finder.findRequiredView(source, R.id.layoutPlayAudio, "field 'audioAnimLayout'");
        target.time = finder.findRequiredViewAsType(source, R.id.timer, "field 'time'", Chronometer.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so the check above trips on any
        // later call.
        this.target = null;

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

        this.iconAudioView = null;
        this.emojiView = null;
        this.plusView = null;
    }
}
