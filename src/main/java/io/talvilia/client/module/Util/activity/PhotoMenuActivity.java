/*
 * Runs the pick-and-crop flow. The user takes a photo or picks one from the album, the file goes
 * to a clip screen chosen by type, and the clip screen's result is passed back to the caller.
 * Request code 1 is the camera, 2 the album selector and 3 the clip screen, and onActivityResult
 * moves from one step to the next. Type 0 opens ClipBgImagesActivity and type 1 opens
 * ClipHeadImagesActivity.
 */
package io.talvilia.client.module.Util.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import io.talvilia.client.R;
import io.talvilia.client.storage.StorageUtil;
import io.talvilia.client.util.DateHelper;
import io.talvilia.client.util.ToastUtils;

import java.io.File;
import java.util.List;

public class PhotoMenuActivity extends PhotoMenuBaseActivity {
  public static String EXTRA_PATH = "path";
  public static String EXTRA_TYPE = "type";
  private int type;
  private File cameraFile;//照相图片路径

  /**
   * The caller gets the clip screen's result back under its own requestCode.
   */
  public static void start(Activity activity, int type, int requestCode) {
    Intent intent = new Intent(activity, PhotoMenuActivity.class);
    intent.putExtra(EXTRA_TYPE, type);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    type = getIntent().getIntExtra(EXTRA_TYPE, 0);
  }

  @Override
  protected void saveResult() {

  }

  @Override
  protected void initViews() {
  }

  @Override
  protected void onCancel() {
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override
  protected void openAlbum() {
    Intent intent = getIntent();
    // Reuses this screen's own intent, so every extra it carries, type included, reaches
    // ImageSelectorActivity.
    intent.setClass(this.context, ImageSelectorActivity.class);
    startActivityForResult(intent, 2);
  }

  @Override
  protected void takePhoto() {
    // The photo goes to a file named by the current timestamp in the storage dir. The camera
    // writes to it through EXTRA_OUTPUT, and case 1 reads the path back.
    cameraFile = new File(StorageUtil.getStorageDir(this.context).getPath() + File.separator + DateHelper.currentTimestamp() + ".jpg");
    Uri uri = Uri.fromFile(cameraFile);
    try {
      Intent intent = new Intent();
      intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
      startActivityForResult(intent, 1);
    } catch (Exception ex) {
      ToastUtils.showInfoById(this, R.string.msg_no_camera_permissions);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 1:
        if (resultCode == RESULT_OK) {
          String fileName = cameraFile.getAbsolutePath();
          openClipActivity(type, fileName);
        } else if (resultCode == RESULT_CANCELED) {
          // On cancel, any file the camera left at the reserved path is removed.
          if (cameraFile != null && cameraFile.exists()) {
            cameraFile.delete();
          }
          setResult(RESULT_CANCELED);
          finish();
        }
        break;
      case 2:
        if (resultCode == RESULT_OK) {
          List<String> files = data.getStringArrayListExtra("select_result");
          // Only the first selected path is cropped; an empty list is treated as a cancel.
          if (files.size() > 0) {
            String path = files.get(0);
            openClipActivity(type, path);
          } else {
            setResult(RESULT_CANCELED);
            finish();
          }
        } else {
          setResult(RESULT_CANCELED);
          finish();
        }
        break;
      case 3:
        if (resultCode == RESULT_OK) {
          if (data != null) {
            String path = data.getStringExtra(EXTRA_PATH);
            // The clip screen's result intent is forwarded unchanged.
            setResult(RESULT_OK, data);
          }
          finish();
        } else {
          setResult(RESULT_CANCELED);
          finish();
        }
        break;
    }
  }

  public void openClipActivity(int type, String fileName) {
    Intent intent = new Intent();
    // Any type other than 0 or 1 starts no clip screen.
    switch (type) {
      case 0:
        intent.setClass(context, ClipBgImagesActivity.class);
        intent.putExtra(EXTRA_PATH, fileName);
        startActivityForResult(intent, 3);
        break;
      case 1:
        intent.setClass(context, ClipHeadImagesActivity.class);
        intent.putExtra(EXTRA_PATH, fileName);
        startActivityForResult(intent, 3);
        break;
    }
  }
}
