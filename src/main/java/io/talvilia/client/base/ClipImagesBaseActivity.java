/*
 * Base for image-cropping screens. It reads a source image path from the launching intent, shows a
 * downscaled preview, and adds a "完成" title action. On that action it writes the subclass's
 * clipped bitmap to a new JPEG file and returns that file's path as the activity result.
 * Subclasses supply the content view and the clipped bitmap.
 */
package io.talvilia.client.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import io.talvilia.client.R;
import io.talvilia.client.storage.StorageUtil;
import io.talvilia.client.util.BitmapUtil;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.module.Util.activity.PhotoMenuActivity;

import java.io.File;
import java.io.FileOutputStream;

public abstract class ClipImagesBaseActivity extends BaseFragmentActivity {

    protected String imagePath;
    protected ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Read before initContentView, because setupContent, which setContentView triggers,
        // decodes this path.
        imagePath = intent.getStringExtra(PhotoMenuActivity.EXTRA_PATH);
        initContentView();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setupContent() {
        setTitleWithRightText(toolbar, "裁剪", "完成", 0);
        imageView = (ImageView) findViewById(R.id.i_clip_images_iv_main);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        double ratio = (double) h / w;
        // midH scales the long screen side by the image's height/width ratio: a 1000×2000 image on
        // a 1080×1920 screen gives ratio 2.0, midH 3840 and a decode request of 540 by 1920.
        int midH = (int)(longSide*ratio);
        Bitmap bitmap = BitmapUtil.decodeScaledBitmap(imagePath, shortSide/2, midH/2);
        imageView.setImageBitmap(bitmap);
    }

    protected abstract void initContentView();

    protected abstract Bitmap getClippedBitmap();

    @Override
    protected void saveResult() {

        Bitmap bitmap = getClippedBitmap();
        // Named by the current timestamp inside the app storage directory, so each save writes a
        // new file.
        File imageFile = new File(StorageUtil.getStorageDir(context).getPath() + File.separator + DateHelper.currentTimestamp() + ".jpg");
        if (imageFile != null && imageFile.exists()) {
            imageFile.exists();
        }
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            Intent resultData = new Intent();
            resultData.putExtra(PhotoMenuActivity.EXTRA_PATH, imageFile.getAbsolutePath());
            setResult(RESULT_OK, resultData);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
