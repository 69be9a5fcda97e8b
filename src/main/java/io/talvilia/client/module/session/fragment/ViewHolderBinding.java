/*
 * Fills a message row's ViewHolder with its views by id and clears them again on unbind. Each row
 * layout holds both sides at once. One set is unsuffixed (text_he, the remind card fields, user
 * icon, image and content, and the audio container, animation, duration and unread dot). A '_my'
 * set mirrors it. text_time, relative_1 and progressBar have no side suffix. Every lookup is
 * required, so a layout missing any of these ids fails in the constructor, not later. unbind nulls
 * each of the thirty-three fields it set and can run once.
 */
package io.talvilia.client.module.session.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class ViewHolderBinding<T extends SessionFragment22.ViewHolder> implements Unbinder {

    /**
     * Holder being bound. It is null after unbind, which marks the binding as used up.
     */
    protected T target;

    /**
     * The Finder supplies the lookups against the given source object, and each required lookup
     * throws when an id is absent or has the wrong type.
     */
    public ViewHolderBinding(T holder, Finder finder, Object object) {
        this.target = holder;

        // Unsuffixed side: the outer layout, then the remind card's title, state, classification,
        // introduce and content text, and its class row.
        holder.text_he = finder.findRequiredViewAsType(object, R.id.text_he, "field 'text_he'", RelativeLayout.class);
        holder.remind = finder.findRequiredViewAsType(object, R.id.remind, "field 'remind'", RelativeLayout.class);
        holder.remindTitle = finder.findRequiredViewAsType(object, R.id.remind_title, "field 'remindTitle'", TextView.class);
        holder.remindState = finder.findRequiredViewAsType(object, R.id.remind_state, "field 'remindState'", TextView.class);
        holder.remindClassification = finder.findRequiredViewAsType(object, R.id.remind_classification, "field 'remindClassification'", TextView.class);
        holder.remindIntroduce = finder.findRequiredViewAsType(object, R.id.remind_introduce, "field 'remindIntroduce'", TextView.class);
        holder.remindContent = finder.findRequiredViewAsType(object, R.id.remind_content, "field 'remindContent'", TextView.class);
        holder.remindClass = finder.findRequiredViewAsType(object, R.id.remind_class, "field 'remindClass'", LinearLayout.class);
        holder.user_icon = finder.findRequiredViewAsType(object, R.id.user_icon, "field 'user_icon'", ImageView.class);
        holder.user_img = finder.findRequiredViewAsType(object, R.id.user_img, "field 'user_img'", ImageView.class);
        holder.user_content = finder.findRequiredViewAsType(object, R.id.user_content, "field 'user_content'", TextView.class);
        // text_time has no side suffix and is bound once per row.
        holder.text_time = finder.findRequiredViewAsType(object, R.id.text_time, "field 'text_time'", TextView.class);
        // '_my' side: the same layout and remind card set as above, each id carrying a _my suffix.
        holder.text_my = finder.findRequiredViewAsType(object, R.id.text_my, "field 'text_my'", RelativeLayout.class);
        holder.remind_my = finder.findRequiredViewAsType(object, R.id.remind_my, "field 'remind_my'", RelativeLayout.class);
        holder.remindTitle_my = finder.findRequiredViewAsType(object, R.id.remind_title_my, "field 'remindTitle_my'", TextView.class);
        holder.remindState_my = finder.findRequiredViewAsType(object, R.id.remind_state_my, "field 'remindState_my'", TextView.class);
        holder.remindClassification_my = finder.findRequiredViewAsType(object, R.id.remind_classification_my, "field 'remindClassification_my'", TextView.class);
        holder.remindIntroduce_my = finder.findRequiredViewAsType(object, R.id.remind_introduce_my, "field 'remindIntroduce_my'", TextView.class);
        holder.remindContent_my = finder.findRequiredViewAsType(object, R.id.remind_content_my, "field 'remindContent_my'", TextView.class);
        holder.remindClass_my = finder.findRequiredViewAsType(object, R.id.remind_class_my, "field 'remindClass_my'", LinearLayout.class);
        holder.user_icon_my = finder.findRequiredViewAsType(object, R.id.user_icon_my, "field 'user_icon_my'", ImageView.class);
        holder.user_img_my = finder.findRequiredViewAsType(object, R.id.user_img_my, "field 'user_img_my'", ImageView.class);
        holder.user_content_my = finder.findRequiredViewAsType(object, R.id.user_content_my, "field 'user_content_my'", TextView.class);
        // Unsuffixed audio widgets. AudioPlayClickListener2 and VoiceMessageClickListener hide
        // unreadIndicator after starting playback.
        holder.containerView = finder.findRequiredViewAsType(object, R.id.user_item_audio_container, "field 'containerView'", RelativeLayout.class);
        holder.animationView = finder.findRequiredViewAsType(object, R.id.user_item_audio_playing_animation, "field 'animationView'", ImageView.class);
        holder.user_item_audio_duration = finder.findRequiredViewAsType(object, R.id.user_item_audio_duration, "field 'user_item_audio_duration'", TextView.class);
        holder.unreadIndicator = finder.findRequiredViewAsType(object, R.id.message_item_audio_unread_indicator, "field 'unreadIndicator'", ImageView.class);
        // '_my' audio widgets, with relative_1 bound between the container and the animation.
        holder.containerView_my = finder.findRequiredViewAsType(object, R.id.user_item_audio_container_my, "field 'containerView_my'", RelativeLayout.class);
        holder.relative_1 = finder.findRequiredViewAsType(object, R.id.relative_1, "field 'relative_1'", RelativeLayout.class);
        holder.animationView_my = finder.findRequiredViewAsType(object, R.id.user_item_audio_playing_animation_my, "field 'animationView_my'", ImageView.class);
        holder.user_item_audio_duration_my = finder.findRequiredViewAsType(object, R.id.user_item_audio_duration_my, "field 'user_item_audio_duration_my'", TextView.class);
        // unreadIndicator_my also serves as the resend trigger: the resend click listeners act
        // only while it is visible, and they hide it before sending.
        holder.unreadIndicator_my = finder.findRequiredViewAsType(object, R.id.message_item_audio_unread_indicator_my, "field 'unreadIndicator_my'", ImageView.class);
        holder.progressBar = finder.findRequiredViewAsType(object, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor must also be cleared here; the order matches the
        // constructor's.
        target.text_he = null;
        target.remind = null;
        target.remindTitle = null;
        target.remindState = null;
        target.remindClassification = null;
        target.remindIntroduce = null;
        target.remindContent = null;
        target.remindClass = null;
        target.user_icon = null;
        target.user_img = null;
        target.user_content = null;
        target.text_time = null;
        target.text_my = null;
        target.remind_my = null;
        target.remindTitle_my = null;
        target.remindState_my = null;
        target.remindClassification_my = null;
        target.remindIntroduce_my = null;
        target.remindContent_my = null;
        target.remindClass_my = null;
        target.user_icon_my = null;
        target.user_img_my = null;
        target.user_content_my = null;
        target.containerView = null;
        target.animationView = null;
        target.user_item_audio_duration = null;
        target.unreadIndicator = null;
        target.containerView_my = null;
        target.relative_1 = null;
        target.animationView_my = null;
        target.user_item_audio_duration_my = null;
        target.unreadIndicator_my = null;
        target.progressBar = null;
    }
}
