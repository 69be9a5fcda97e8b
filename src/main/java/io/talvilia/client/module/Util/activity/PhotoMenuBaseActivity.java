/*
 * Lays out a three-choice photo menu and routes each tap to an abstract hook that a subclass
 * implements: take a photo, open the album, or cancel.
 */
package io.talvilia.client.module.Util.activity;

import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseFragmentActivity;

/**
 * The photo menu: take a picture, pick one from the album, or cancel.
 */
public abstract class PhotoMenuBaseActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupContent finds the buttons by id, so it only works once this layout has been set.
        setContentView(R.layout.photo_menu_activity);
    }

    @Override
    protected void setupContent() {
        findViewById(R.id.take_photo).setOnClickListener(this);
        findViewById(R.id.open_album).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.take_photo) {
            takePhoto();
        } else if (view.getId() == R.id.open_album) {
            openAlbum();
        } else {
            // Any other clicked view, not only the cancel button, goes to onCancel.
            onCancel();
        }
    }

    protected abstract void onCancel();

    protected abstract void openAlbum();

    protected abstract void takePhoto();
}
