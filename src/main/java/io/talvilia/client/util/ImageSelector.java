package io.talvilia.client.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import io.talvilia.client.module.Util.activity.ImageSelectorActivity;

import java.util.ArrayList;

/**
 * Opens ImageSelectorActivity for a result with the options set here; the picked paths come back
 * under "select_result".
 */
public class ImageSelector {
    private boolean showCamera;
    /**
     * Up to 9 picks unless setMaxCount says otherwise.
     */
    private int maxCount = 9;
    /**
     * Stays 0 unless setMultiMode is called.
     */
    private int mode;
    private ArrayList<String> selected;

    /**
     * The context is not kept; each call gives a fresh selector with the defaults.
     */
    public static ImageSelector create(Context context) {
        return new ImageSelector();
    }

    public void showCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /** Mode 1 lets several images be picked, and is the mode that keeps the preselection. */
    public void setMultiMode() {
        mode = 1;
    }

    public void setSelected(ArrayList<String> selected) {
        this.selected = selected;
    }

    /**
     * The result goes to the fragment's onActivityResult; the activity is only used to build the
     * intent.
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("show_camera", showCamera);
        intent.putExtra("max_select_count", maxCount);
        intent.putExtra("select_count_mode", mode);
        // Without a preselection the extra is left out altogether.
        if (selected != null) {
            intent.putStringArrayListExtra("default_list", selected);
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
