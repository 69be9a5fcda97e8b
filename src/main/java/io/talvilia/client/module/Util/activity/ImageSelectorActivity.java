/*
 * Hosts MultiImageSelectorFragment and turns its callbacks into an activity result that holds a
 * list of picked file paths under "select_result". onCreate reads the caller's extras and passes
 * them to the fragment in a bundle. The picked paths are kept in selectedPaths. In mode 1, paths
 * are gathered until the Done title button calls saveResult. A single pick or a camera shot
 * appends its path and returns at once.
 */
package io.talvilia.client.module.Util.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseFragmentActivity;
import io.talvilia.client.module.Util.fragment.MultiImageSelectorFragment;
import io.talvilia.client.main.MainUtil;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorActivity extends BaseFragmentActivity implements MultiImageSelectorFragment.OnImageSelectListener {
    /**
     * Read from "max_select_count", defaulting to 9 when the caller sets none, and handed on to
     * the fragment.
     */
    private int maxSelectCount;
    private ArrayList<String> selectedPaths = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_image_selector_activity);
        MainUtil.setStatusBarColor(this, R.color.calendar_bg_color);
        initFragment();
    }

    /** Done, in the several-picture mode: the picked paths go back. */
    @Override protected void saveResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override protected void initViews() {}

    @Override protected void setupContent() {
        // Only mode 1 gets the right-hand Done text; any other mode shows just the title.
        if (getIntent().getIntExtra("select_count_mode", 0) == 1) {
            setTitleWithRightText(toolbar, getResources().getString(R.string.choose_image), getResources().getString(R.string.done), 0);
        } else {
            setTitle(toolbar, getResources().getString(R.string.choose_image));
        }
    }

    private void initFragment() {
        Intent intent = getIntent();
        maxSelectCount = intent.getIntExtra("max_select_count", 9);
        int selectedMode = intent.getIntExtra("select_count_mode", 0);
        boolean showCamera = intent.getBooleanExtra("show_camera", false);

        // Earlier picks are restored only in mode 1, where they seed both this list and the
        // fragment's "default_result".
        if (selectedMode == 1 && intent.hasExtra("default_list")) {
            selectedPaths = intent.getStringArrayListExtra("default_list");
        }

        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", maxSelectCount);
        bundle.putInt("select_count_mode", selectedMode);
        bundle.putBoolean("show_camera", showCamera);
        bundle.putStringArrayList("default_result", selectedPaths);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.image_grid, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle))
                .commit();

    }

    @Override public void onSingleImageSelected(String str) {
        Intent intent = new Intent();
        // The path is appended to whatever selectedPaths already holds, so the result lists
        // earlier entries first and this path last.
        selectedPaths.add(str);
        intent.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override public void onImageSelected(String str) {
        // The check keeps a path from being listed twice when it is picked again.
        if (!selectedPaths.contains(str)) {
            selectedPaths.add(str);
        }
    }

    @Override public void onImageUnselected(String str) {
    }

    @Override public void onCameraShot(File file) {
        if (file != null) {
            Intent intent = new Intent();
            selectedPaths.add(file.getAbsolutePath());
            intent.putStringArrayListExtra("select_result", selectedPaths);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
