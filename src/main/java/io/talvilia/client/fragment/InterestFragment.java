/*
 * Interest picker screen. It inflates the skill layout, binds its views, sets the toolbar title
 * and fills the tag flow layout with the interests string array. Taps go to a TagClickListener,
 * and the tags are rendered by an InterestTagAdapter. Both get this fragment, so they can reach
 * the shared tags array.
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
 * The interest picker: the interests as tags in a flow.
 */
public class InterestFragment extends CustomerBaseFragment {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    String[] tags;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.skill_fragment, container, false);
        // Binding must come before setTitle and setAdapter, since toolbar and mFlowLayout are null
        // until it runs.
        ButterKnife.bind(this, view);
        setTitle(toolbar, getString(R.string.interest));
        // The array is kept in a field so that the adapter and the click listener work from the
        // same tags.
        tags = getResources().getStringArray(R.array.interests);
        mFlowLayout.setAdapter(new InterestTagAdapter(this, tags, inflater));
        mFlowLayout.setOnTagClickListener(new TagClickListener(this));
        return view;
    }
}
