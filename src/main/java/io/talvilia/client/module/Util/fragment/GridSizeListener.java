/*
 * Sizes the image grid once its layout is known. On a global layout pass it fits as many cells of
 * the desired size as the grid's width allows and shares the width left after the gaps among them.
 * It also sizes the folder popup from the grid's height, then unregisters itself so the sizing
 * runs only once.
 */
package io.talvilia.client.module.Util.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;

import io.talvilia.client.R;

class GridSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MultiImageSelectorFragment fragment;

    GridSizeListener(MultiImageSelectorFragment multiImageSelectorFragment) {
        fragment = multiImageSelectorFragment;
    }

    @TargetApi(16)
    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        int heightPixels = fragment.gridView.getHeight();
        int desireSize = fragment.getResources().getDimensionPixelOffset(R.dimen.image_size);
        Log.d("MultiImageSelector", "Desire Size = " + desireSize);
        // Until the grid has a width, wait for a later layout pass; a grid narrower than one
        // desired cell still gets one column.
        if (fragment.gridView.getWidth() <= 0) {
            return;
        }
        // With a 1080 px grid and a 240 px desired size this gives 4 columns; with an 8 px gap
        // each column is (1080 - 8*3) / 4 = 264 px.
        int numCount = Math.max(1, fragment.gridView.getWidth() / desireSize);
        Log.d("MultiImageSelector", "Grid Size = " + fragment.gridView.getWidth());
        Log.d("MultiImageSelector", "num count = " + numCount);
        int columnSpace = fragment.getResources().getDimensionPixelOffset(R.dimen.space_size);
        int columnWidth = (fragment.gridView.getWidth() - columnSpace * (numCount - 1)) / numCount;
        fragment.imageAdapter.setImageSize(columnWidth);
        if (fragment.folderPopupWindow != null) {
            // The popup takes five eighths of the grid height, for example 1000 px for a 1600 px
            // grid.
            fragment.folderPopupWindow.setHeight((heightPixels * 5) / 8);
        }

        // The early return above leaves the listener registered, so removal happens only after
        // sizes have been applied.
        if (Build.VERSION.SDK_INT >= 16) {
            fragment.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.gridView.getViewTreeObserver().removeGlobalOnLayoutListener(
                    this);
        }
    }
}
