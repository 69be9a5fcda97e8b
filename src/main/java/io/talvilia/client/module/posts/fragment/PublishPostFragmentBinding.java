/*
 * Binds the publish screen's views into the fields of a PublishPostFragment and wires its cancel
 * and apply buttons, in the style of butterknife view bindings. Every lookup is required, so a
 * layout lacking any of these ids fails at bind time. Both buttons get debouncing listeners that
 * hand the click to the fragment's onActionClick.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.netease.nim.uikit.session.emoji.EmoticonPickerView;

import io.talvilia.client.R;
import io.talvilia.client.view.CustomFrameLayout;
import io.talvilia.client.view.NoScrollGridView;

/**
 * The type parameter lets a subclass of PublishPostFragment be bound under its own static type.
 */
public class PublishPostFragmentBinding<T extends PublishPostFragment> implements Unbinder {
    protected T target;

    private View cancelButton;
    private View applyButton;

    public PublishPostFragmentBinding(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;
        target.imgList = finder.findRequiredViewAsType(source, R.id.img_list, "field 'imgList'", NoScrollGridView.class);
        target.ordinary = finder.findRequiredViewAsType(source, R.id.ordinary, "field 'ordinary'", RadioButton.class);
        target.demand = finder.findRequiredViewAsType(source, R.id.demand, "field 'demand'", RadioButton.class);
        target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.frame = finder.findRequiredViewAsType(source, R.id.frame, "field 'frame'", CustomFrameLayout.class);
        target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.emoticon_picker = finder.findRequiredViewAsType(source, R.id.emoticon_picker, "field 'emoticon_picker'", LinearLayout.class);
        target.emotion = finder.findRequiredViewAsType(source, R.id.emotion, "field 'emotion'", ImageView.class);
        target.emotion1 = finder.findRequiredViewAsType(source, R.id.emotion1, "field 'emotion1'", ImageView.class);
        target.emoticonPickerView = finder.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field 'emoticonPickerView'", EmoticonPickerView.class);
        // The third argument is only the text used in the error raised when the view is missing.
        View view = finder.findRequiredView(source, R.id.cancel, "method 'c'");
        cancelButton = view;
        view.setOnClickListener(new PublishCancelClickListener(this, target));
        view = finder.findRequiredView(source, R.id.apply_button, "method 'c'");
        applyButton = view;
        view.setOnClickListener(new PublishApplyClickListener(this, target));
    }

    @Override
    public void unbind() {
        target = null;
    }
}
