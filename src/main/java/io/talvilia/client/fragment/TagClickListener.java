/*
 * Tag click handler for the interest fragment that logs the tapped tag's text and returns true, so
 * the click counts as handled.
 */
package io.talvilia.client.fragment;

import android.util.Log;
import android.view.View;

import io.talvilia.client.view.TagFlowLayout;

import org.apmem.tools.layouts.FlowLayout;

class TagClickListener implements TagFlowLayout.OnTagClickListener {
  final InterestFragment fragment;

  TagClickListener(InterestFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean onTagClick(View view, int position, FlowLayout parent) {
    // position indexes fragment.tags, so it must match the adapter's data order.
    Log.e("-------------", "" + fragment.tags[position]);
    return true;
  }
}
