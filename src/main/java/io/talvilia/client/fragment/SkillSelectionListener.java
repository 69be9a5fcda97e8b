/*
 * Logs the set of selected tag positions each time the selection in the skill tag layout changes;
 * it keeps no selection state of its own.
 */
package io.talvilia.client.fragment;

import android.util.Log;

import io.talvilia.client.view.TagFlowLayout;

import java.util.Set;

class SkillSelectionListener implements TagFlowLayout.OnTagSelectListener {
    final SkillFragment fragment;

    SkillSelectionListener(SkillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        Log.e("-------------", "" + selectPosSet.toString());
    }

}
