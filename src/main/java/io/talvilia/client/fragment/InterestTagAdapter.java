/*
 * Supplies the interest fragment's flow layout with one text tag per string: the strings go to the
 * TagAdapter base, and each view is inflated from the text item layout.
 */
package io.talvilia.client.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.view.TagAdapter;

import org.apmem.tools.layouts.FlowLayout;

class InterestTagAdapter extends TagAdapter<String> {
  final InterestFragment fragment;
  final LayoutInflater inflater;

  InterestTagAdapter(InterestFragment fragment, String[] datas, LayoutInflater inflater) {
    super(datas);
    this.fragment = fragment;
    this.inflater = inflater;
  }

  @Override public View getView(FlowLayout parent, int position, String s) {
    // The fragment's flow layout is used as the inflation parent, with attachToRoot false, so the
    // caller adds the returned view itself.
    TextView tv = (TextView) inflater.inflate(R.layout.text_item, fragment.mFlowLayout, false);
    tv.setText(s);
    return tv;
  }
}
