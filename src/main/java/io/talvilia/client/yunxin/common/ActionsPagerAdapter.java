/*
 * Lays out the chat's actions as pages of four: the page count is the action count divided by
 * four, rounded up, and each page is a row of equal-width buttons, each an icon above its title,
 * that calls the action's onClick on a tap. Each page is built when the pager asks for it and
 * removed when it lets it go.
 */
package io.talvilia.client.yunxin.common;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.talvilia.client.yunxin.actions.ChatAction;

/**
 * The "+" panel's pages, four actions a page, each an icon above its title.
 */
public class ActionsPagerAdapter extends PagerAdapter {
    private static final int PER_PAGE = 4;
    private final ViewPager pager;
    private final List<ChatAction> actions;

    public ActionsPagerAdapter(ViewPager pager, List<ChatAction> actions) {
        this.pager = pager;
        this.actions = actions;
    }

    @Override
    public int getCount() {
        // Division rounded up: 9 actions give (9 + 3) / 4 = 3 pages; no actions give none.
        return (actions.size() + PER_PAGE - 1) / PER_PAGE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int page) {
        LinearLayout row = new LinearLayout(container.getContext());
        // The actions of this page only: with 9 actions, page 2 runs i from 8 to min(9, 12), so it
        // holds a single button.
        for (int i = page * PER_PAGE; i < Math.min(actions.size(), (page + 1) * PER_PAGE); i++) {
            final ChatAction action = actions.get(i);
            TextView button = new TextView(container.getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(action.getTitleId());
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            // Zero width and weight 1 share the row equally among the page's buttons, so a page
            // with fewer than four spreads them wider.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(row);
        // The row itself is the page's key, which is why isViewFromObject compares the view with
        // it.
        return row;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
