/*
 * Binds the views of one session row into a SessionFragment.ViewHolder and releases them in
 * unbind. The row has a set of fields for the other side, a parallel set with the _my suffix for
 * the own side, an audio block for each side, and a progress bar. The constructor fills every
 * field and unbind nulls the same fields. The listeners in this package read these fields, such as
 * unreadIndicator_my, and rely on them being set.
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

public class SessionViewHolderUnbinder<T extends SessionFragment.ViewHolder> implements Unbinder {
  /**
   * Holds the view holder until unbind. Null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Every lookup is required: Butter Knife throws if an id is absent from source or the view has
   * another class. The quoted field name appears in that error. A row layout must contain all of
   * these ids, even if a given message shows only one side.
   */
  public SessionViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // These fields are the non-_my side: text container, remind card with title, state,
    // classification, introduction, content and class layout, then icon, image, text content and
    // time.
    target.text_he = finder.findRequiredViewAsType(source, R.id.text_he, "field 'text_he'", RelativeLayout.class);
    target.remind = finder.findRequiredViewAsType(source, R.id.remind, "field 'remind'", RelativeLayout.class);
    target.remindTitle = finder.findRequiredViewAsType(source, R.id.remind_title, "field 'remindTitle'", TextView.class);
    target.remindState = finder.findRequiredViewAsType(source, R.id.remind_state, "field 'remindState'", TextView.class);
    target.remindClassification = finder.findRequiredViewAsType(source, R.id.remind_classification, "field 'remindClassification'", TextView.class);
    target.remindIntroduce = finder.findRequiredViewAsType(source, R.id.remind_introduce, "field 'remindIntroduce'", TextView.class);
    target.remindContent = finder.findRequiredViewAsType(source, R.id.remind_content, "field 'remindContent'", TextView.class);
    target.remindClass = finder.findRequiredViewAsType(source, R.id.remind_class, "field 'remindClass'", LinearLayout.class);
    target.user_icon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", ImageView.class);
    target.user_img = finder.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", ImageView.class);
    target.user_content = finder.findRequiredViewAsType(source, R.id.user_content, "field 'user_content'", TextView.class);
    target.text_time = finder.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    // The _my fields mirror the block above with ids ending in _my. Any view added to one side
    // usually needs its partner here and in unbind.
    target.text_my = finder.findRequiredViewAsType(source, R.id.text_my, "field 'text_my'", RelativeLayout.class);
    target.remind_my = finder.findRequiredViewAsType(source, R.id.remind_my, "field 'remind_my'", RelativeLayout.class);
    target.remindTitle_my = finder.findRequiredViewAsType(source, R.id.remind_title_my, "field 'remindTitle_my'", TextView.class);
    target.remindState_my = finder.findRequiredViewAsType(source, R.id.remind_state_my, "field 'remindState_my'", TextView.class);
    target.remindClassification_my = finder.findRequiredViewAsType(source, R.id.remind_classification_my, "field 'remindClassification_my'", TextView.class);
    target.remindIntroduce_my = finder.findRequiredViewAsType(source, R.id.remind_introduce_my, "field 'remindIntroduce_my'", TextView.class);
    target.remindContent_my = finder.findRequiredViewAsType(source, R.id.remind_content_my, "field 'remindContent_my'", TextView.class);
    target.remindClass_my = finder.findRequiredViewAsType(source, R.id.remind_class_my, "field 'remindClass_my'", LinearLayout.class);
    target.user_icon_my = finder.findRequiredViewAsType(source, R.id.user_icon_my, "field 'user_icon_my'", ImageView.class);
    target.user_img_my = finder.findRequiredViewAsType(source, R.id.user_img_my, "field 'user_img_my'", ImageView.class);
    target.user_content_my = finder.findRequiredViewAsType(source, R.id.user_content_my, "field 'user_content_my'", TextView.class);
    // Audio block without the suffix: container, wrapper, playing animation, duration label and
    // unread indicator. AudioPlayClickListener hides unreadIndicator, and HeVoiceListener drives
    // these widgets through the holder.
    target.containerView = finder.findRequiredViewAsType(source, R.id.user_item_audio_container, "field 'containerView'", RelativeLayout.class);
    target.relative = finder.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
    target.animationView = finder.findRequiredViewAsType(source, R.id.user_item_audio_playing_animation, "field 'animationView'", ImageView.class);
    target.user_item_audio_duration = finder.findRequiredViewAsType(source, R.id.user_item_audio_duration, "field 'user_item_audio_duration'", TextView.class);
    target.unreadIndicator = finder.findRequiredViewAsType(source, R.id.message_item_audio_unread_indicator, "field 'unreadIndicator'", ImageView.class);
    // Audio block with the _my suffix. ResendImageClickListener and ResendVoiceClickListener test
    // unreadIndicator_my's visibility to decide whether to resend.
    target.containerView_my = finder.findRequiredViewAsType(source, R.id.user_item_audio_container_my, "field 'containerView_my'", RelativeLayout.class);
    target.relative_1 = finder.findRequiredViewAsType(source, R.id.relative_1, "field 'relative_1'", RelativeLayout.class);
    target.animationView_my = finder.findRequiredViewAsType(source, R.id.user_item_audio_playing_animation_my, "field 'animationView_my'", ImageView.class);
    target.user_item_audio_duration_my = finder.findRequiredViewAsType(source, R.id.user_item_audio_duration_my, "field 'user_item_audio_duration_my'", TextView.class);
    target.unreadIndicator_my = finder.findRequiredViewAsType(source, R.id.message_item_audio_unread_indicator_my, "field 'unreadIndicator_my'", ImageView.class);
    // The progress bar is bound last and released last, so both lists stay in the same order and
    // are easier to compare.
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Nulls every bound field so the holder keeps no views after unbinding. A second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.relative = null;
    target.animationView = null;
    target.user_item_audio_duration = null;
    target.unreadIndicator = null;
    target.containerView_my = null;
    target.relative_1 = null;
    target.animationView_my = null;
    target.user_item_audio_duration_my = null;
    target.unreadIndicator_my = null;
    target.progressBar = null;

    // Clearing target last means a failure partway leaves target set, and a retry can run.
    this.target = null;
  }
}
