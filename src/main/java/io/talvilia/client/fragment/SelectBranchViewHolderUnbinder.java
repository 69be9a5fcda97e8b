/*
 * Binds the name, address and image views of one branch row to a SelectBranchViewHolder, failing
 * at bind time if the row layout lacks any of the three ids.
 */
package io.talvilia.client.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class SelectBranchViewHolderUnbinder<T extends SelectBranchFragment.SelectBranchViewHolder> implements Unbinder {
    protected T target;

    public SelectBranchViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.spacesName = finder.findRequiredViewAsType(source, R.id.spaces_name, "field 'spacesName'", TextView.class);
        target.spacesAddress = finder.findRequiredViewAsType(source, R.id.spaces_address, "field 'spacesAddress'", TextView.class);
        target.spaces_img = finder.findRequiredViewAsType(source, R.id.spaces_img, "field 'spaces_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clears only the holder reference; the three view fields keep their values.
        target = null;
    }
}
