/*
 * Logs the name of a tapped skill tag, looked up by position in the fragment's skills array, and
 * returns true for every click.
 */
package io.talvilia.client.fragment;

import android.util.Log;
import android.view.View;

import io.talvilia.client.view.TagFlowLayout;

import org.apmem.tools.layouts.FlowLayout;

class SkillTagClickListener implements TagFlowLayout.OnTagClickListener {
    final SkillFragment fragment;

    SkillTagClickListener(SkillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        Log.e("-------------", "" + fragment.skills[position]);
        return true;
    }

}
