/*
 * Butter Knife binding for the invoice list fragment: it finds the required toolbar and recycler
 * view by id, stores them in the fragment, and on unbind drops only its own fragment reference.
 */
package io.talvilia.client.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class InvoiceListFragmentBinding<T extends InvoiceListFragment> implements Unbinder {
  protected T target;

  public InvoiceListFragmentBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
