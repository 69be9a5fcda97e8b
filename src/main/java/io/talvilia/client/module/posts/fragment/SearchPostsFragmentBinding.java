/*
 * Binds the search screen's result list, result count label and query field into a
 * SearchPostsFragment, and attaches a debouncing listener that forwards cancel taps to the
 * fragment. Each view is required, so a missing id fails at bind time. unbind drops only the
 * target reference and leaves the listener on the button.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;

public class SearchPostsFragmentBinding<T extends SearchPostsFragment> implements Unbinder {
    protected T target;

    private View cancelButton;

    public SearchPostsFragmentBinding(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
        target.results = finder.findRequiredViewAsType(source, R.id.results, "field 'results'", TextView.class);
        target.info = finder.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
        View view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
        cancelButton = view;
        view.setOnClickListener(new SearchCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        target = null;
    }
}
