package io.talvilia.client.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a view from the screen's width: to a width-to-height ratio, or square.
 */
public class ViewLayoutUtil {
    public static void setHeightByRatio(Activity activity, View view, double width, double height) {
        // The view must already have layout params.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // On a 1080-pixel-wide screen, width 16 and height 9 give 607 pixels (1080 * 9 / 16 =
        // 607.5, truncated).
        params.height = (int) (activity.getResources().getDisplayMetrics().widthPixels * height / width);
        view.setLayoutParams(params);
    }

    public static void fitWidthSquare(Activity activity, View view) {
        // Height equals the screen width.
        setHeightByRatio(activity, view, 1, 1);
    }
}
