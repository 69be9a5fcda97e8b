/*
 * Streams an HTTP response body into talvilia.apk on external storage and reports progress to the
 * updater's handler as it goes. OkHttp calls either onFailure or onResponse, and both report
 * failure by sending what 2 to updater.handler. Each chunk that is read sends what 1, with the
 * percent in arg1 and the formatted total size in obj. After a full read, the updater is told
 * through notifyDownloadComplete.
 */
package io.talvilia.client.util;

import android.os.Environment;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class DownloadCallback implements Callback {
    final AppUpdater updater;
    DownloadCallback(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        updater.handler.sendEmptyMessage(2);
    }

    @Override
    public void onResponse(Call call, Response response) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        byte[] bytes = new byte[2048];
        int len;
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File downloadFile = new File(path, "talvilia.apk");
        try {
            ResponseBody body = response.body();
            // A non-2xx status is turned into an exception, so the catch below deletes the file
            // and reports failure the same way as a read error.
            if (!response.isSuccessful())
                throw new IOException("Unexpected response code " + response.code());
            inputStream = body.byteStream();
            long total = body.contentLength();
            long current = 0;
            fileOutputStream = new FileOutputStream(downloadFile);
            while ((len = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, len);
                current += len;
                Message msg = updater.handler.obtainMessage();
                msg.what = 1;
                msg.obj = FileSizeFormatter.formatFileSize(total);
                // Percent of bytes received, truncated to an int: 1024 of 4096 bytes gives 25.
                msg.arg1 = (int) (current * 1.00f / total * 100);
                updater.handler.sendMessage(msg);
            }
            fileOutputStream.flush();
            updater.notifyDownloadComplete();
        }
        catch (Exception e) {
            // the part that came is dropped, and the user is told
            downloadFile.delete();
            updater.handler.sendEmptyMessage(2);
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            try {
                if (inputStream != null)
                    inputStream.close();
            }
            catch (IOException e) {
                Log.e(updater.tag, "Failed to close download stream");
            }
            try {
                if (fileOutputStream != null)
                    fileOutputStream.close();
            }
            catch (IOException e) {
                Log.e(updater.tag, "Failed to close download stream");
            }
        }
    }
}
