/*
 * Inflates the skill layout, titles the toolbar, and fills a TagFlowLayout with the skills string
 * array from resources; tag taps and selection changes go to two listeners that are given this
 * fragment.
 */
package io.talvilia.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.view.TagFlowLayout;

/**
 * The skill picker: the skills as tags in a flow, each one selectable.
 */
public class SkillFragment extends CustomerBaseFragment {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    /**
     * Filled in onCreateView before the adapter and listeners are attached, so it is null until
     * the view has been created.
     */
    String[] skills;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.skill_fragment, container, false);
        ButterKnife.bind(this, view);
        setTitle(toolbar, getString(R.string.skill));
        skills = getResources().getStringArray(R.array.skills);
        mFlowLayout.setAdapter(new SkillTagAdapter(this, skills, inflater));
        mFlowLayout.setOnTagClickListener(new SkillTagClickListener(this));
        mFlowLayout.setOnSelectListener(new SkillSelectionListener(this));
        return view;
    }
}
