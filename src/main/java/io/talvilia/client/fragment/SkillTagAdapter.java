/*
 * Supplies one text view per skill string to the tag flow layout, taking the strings from the
 * array passed to the constructor.
 */
package io.talvilia.client.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.view.TagAdapter;

import org.apmem.tools.layouts.FlowLayout;

class SkillTagAdapter extends TagAdapter<String> {
    final SkillFragment fragment;
    final LayoutInflater inflater;

    SkillTagAdapter(SkillFragment fragment, String[] strings, LayoutInflater inflater) {
        super(strings);
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Passing mFlowLayout as parent with attachToRoot false gives the view that layout's
        // parameters while leaving the adding to the caller.
        TextView tv = (TextView) inflater.inflate(R.layout.text_item,
                fragment.mFlowLayout, false);
        tv.setText(s);
        return tv;
    }

}
