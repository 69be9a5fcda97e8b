/*
 * Crops the image in the rectangle clip view and scales the result to 1000 by 631. It fills in the
 * layout and bitmap hooks of ClipImagesBaseActivity.
 */
package io.talvilia.client.module.Util.activity;

import android.graphics.Bitmap;

import io.talvilia.client.R;
import io.talvilia.client.base.ClipImagesBaseActivity;
import io.talvilia.client.util.BitmapUtil;
import io.talvilia.client.view.ClipRectangleImageView;

public class ClipBgImagesActivity extends ClipImagesBaseActivity {

  @Override
  protected void initContentView() {
    setContentView(R.layout.m_clip_bg_images_activity);
  }

  @Override
  protected Bitmap getClippedBitmap() {
    return BitmapUtil.scaleBitmap(((ClipRectangleImageView) findViewById(R.id.i_clip_images_iv_main)).clip(), 1000.0, 631.0);
  }
}
