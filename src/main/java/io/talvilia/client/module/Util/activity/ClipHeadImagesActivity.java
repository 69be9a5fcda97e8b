/*
 * Crops the image in the square clip view and scales the result to 256 by 256. It fills in the
 * layout and bitmap hooks of ClipImagesBaseActivity for a square crop.
 */
package io.talvilia.client.module.Util.activity;

import android.graphics.Bitmap;

import io.talvilia.client.R;
import io.talvilia.client.base.ClipImagesBaseActivity;
import io.talvilia.client.util.BitmapUtil;
import io.talvilia.client.view.ClipSquareImageView;

public class ClipHeadImagesActivity extends ClipImagesBaseActivity {

  @Override
  protected void initContentView() {
    setContentView(R.layout.m_clip_head_images_activity);
  }

  @Override
  protected Bitmap getClippedBitmap() {
    return BitmapUtil.scaleBitmap(((ClipSquareImageView) findViewById(R.id.i_clip_images_iv_main)).clip(), 256.0, 256.0);
  }
}
