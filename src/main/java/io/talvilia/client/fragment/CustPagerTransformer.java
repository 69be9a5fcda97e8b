package io.talvilia.client.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages beside the current one shrink and fade the further they are from it.
 */
public class CustPagerTransformer implements ViewPager.PageTransformer {
    public CustPagerTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        // Capped at 1, so pages further off stay at scale 0.9 and alpha 0.6. At position 0.5:
        // scale 0.95, alpha 0.8.
        float away = Math.min(1f, Math.abs(position));
        page.setScaleX(1f - 0.1f * away);
        page.setScaleY(1f - 0.1f * away);
        page.setAlpha(1f - 0.4f * away);
    }
}
