/*
 * Looks up the views of one search result row and assigns them to the matching
 * ServiceProviderHolder fields. Each lookup is required, so a row layout missing any id fails at
 * bind time with an error naming the field. No listeners are attached here, and unbind only clears
 * the target reference.
 */
package io.talvilia.client.module.posts.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;
import io.talvilia.client.view.NoScrollGridView;

/**
 * Generic over the holder type, so subclasses of ServiceProviderHolder can be bound as their own
 * type.
 */
public class SearchHolderBinding<T extends SearchPostsFragment.ServiceProviderHolder> implements Unbinder {
    protected T target;

    public SearchHolderBinding(T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;
        target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.companyName = finder.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
        target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.imgList = finder.findRequiredViewAsType(source, R.id.img_list, "field 'imgList'", NoScrollGridView.class);
        target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.userIcon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
