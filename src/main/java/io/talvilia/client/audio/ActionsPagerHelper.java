/*
 * Builds a paged action panel: setup gives the actions to a ViewPager and draws one dot per page,
 * and a PageChangeListener redraws the dots whenever another page is selected.
 */
package io.talvilia.client.audio;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.talvilia.client.R;
import io.talvilia.client.yunxin.actions.ChatAction;
import io.talvilia.client.yunxin.common.ActionsPagerAdapter;

import java.util.List;

public class ActionsPagerHelper {
    /**
     * parentView must contain the viewPager and actions_page_indicator views; the dot count comes
     * from the adapter's page count, not the number of actions.
     */
    public static void setup(View parentView, List<ChatAction> actions) {
        final ViewPager actionPanel = (ViewPager) parentView.findViewById(R.id.viewPager);
        final ViewGroup pagerIndicator = (ViewGroup) parentView.findViewById(R.id.actions_page_indicator);

        final ActionsPagerAdapter actionsPagerAdapter = new ActionsPagerAdapter(actionPanel, actions);
        actionPanel.setAdapter(actionsPagerAdapter);
        bindPager(pagerIndicator, actionsPagerAdapter.getCount(), actionPanel);
    }

    private static void bindPager(ViewGroup pageIndicator, int size, ViewPager actionPager) {
        // This setter holds one listener, replacing any set earlier on the same pager.
        actionPager.setOnPageChangeListener(new PageChangeListener(pageIndicator, size));

        drawIndicators(pageIndicator, size, 0);
    }

    static void drawIndicators(ViewGroup pageIndicator, int size, int selected) {
        // One page or none shows no dots.
        if (size <= 1) {
            pageIndicator.removeAllViews();
            return;
        }
        // Dots are rebuilt on every call; e.g. size 3, selected 1 gives unselected, selected,
        // unselected, with ids 0, 1 and 2.
        pageIndicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView actionIcon = new ImageView(pageIndicator.getContext());
            actionIcon.setId(i);
            if (i == selected) {
                actionIcon.setBackgroundResource(R.drawable.nim_moon_page_selected);
            } else {
                actionIcon.setBackgroundResource(R.drawable.nim_moon_page_unselected);
            }
            pageIndicator.addView(actionIcon);
        }
    }
}
