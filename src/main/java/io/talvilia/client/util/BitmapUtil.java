package io.talvilia.client.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a picture file no larger than it is shown, and scales a bitmap to a size.
 */
public class BitmapUtil {
    /** The file's picture, subsampled by powers of two while it stays at least the size asked. */
    public static Bitmap decodeScaledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles while half the size still covers both requested sides. For example, 4000x3000
        // asked at 1000x700 gives 4, which is 1000x750.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, double width, double height) {
        // The casts truncate, so 99.9 becomes 99.
        return Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, true);
    }
}
