/*
 * Shows an update prompt for a newer app version and downloads the package when the user accepts.
 * The constructor writes the update type, download URL, tip text and version into the preference
 * store, and checkVersion reads them back to decide whether and how to prompt. The click listener
 * classes call back into downloadApk or the UpdateListener, and download completion reaches the
 * listener through notifyDownloadComplete and the handler.
 */
package io.talvilia.client.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.VersionModel;
import io.talvilia.client.util.cache.PreferenceStore;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 程序更新类
 */
public class AppUpdater {
    private Context context;
    final String tag = this.getClass().getSimpleName();
    ProgressDialog progressDialog = null;
    Handler handler = new ProgressHandler(this);
    private PreferenceStore preferences;
    UpdateListener listener;

    /**
     * A null model logs and returns before anything is stored or shown, leaving context and
     * preferences unset.
     */
    public AppUpdater(Context context, VersionModel model) {
        if (model == null) {
            LogUtil.logError(tag, "升级返回null");
            return;
        }
        this.context = context;

        preferences = CustomerApplication.getCache();
        // Type 0 selects the dismissible prompt in checkVersion.
        preferences.put("VersionTypePref", 0);
        preferences.put("VersionUrlPref", model.android_update_url);
        preferences.put("UpdateTipPref", "发现最新版本，邀您体验");
        preferences.put("AppversionPref", model.version);
        checkVersion();
    }

    public interface UpdateListener {
        /**
         * 下载完成事件
         */
        void onDownloadComplete();

        /**
         * 跳过升级事件
         */
        void onUpdateSkipped();
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * 检测App版本
     */
    private void checkVersion() {
        int versionType = preferences.getInt("VersionTypePref");
        final String url = preferences.getString("VersionUrlPref");
        // No prompt appears unless AppVersionUtils reports the stored version as newer and a
        // download URL is present.
        if (!AppVersionUtils.isStoredVersionNewer(context) || TextUtils.isEmpty(url))
            return;
        String tip = preferences.getString("UpdateTipPref");
        //0为普通升级
        if (versionType == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(TextUtils.isEmpty(tip) ? context.getString(R.string.version_update) : tip);
            builder.setPositiveButton(R.string.new_confirm, new DownloadClickListener(this, url));
            builder.setNegativeButton(R.string.cancle_refresh, new DismissClickListener(this));
            builder.show();

        } else {
            // Any non-zero type shows a dialog that back or an outside touch cannot cancel; its
            // negative button reports a skip to the listener instead of just closing.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setTitle(TextUtils.isEmpty(tip) ? context.getString(R.string.version_update) : tip);
            builder.setPositiveButton(R.string.new_confirm, new ForceDownloadClickListener(this, url));
            builder.setNegativeButton(R.string.cancel, new SkipUpdateClickListener(this));
            builder.show();
        }
    }


    /**
     * 下载Apk
     */
    void downloadApk(String url) {
        // The progress dialog is built once and reused across downloads, on a 0 to 100 scale.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
        }
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        progressDialog.setTitle(R.string.down_apk);
        progressDialog.show();
        progressDialog.onStart();
        // The download runs asynchronously, and DownloadCallback receives this updater so it can
        // report back.
        client.newCall(request).enqueue(new DownloadCallback(this));
    }

    /**
     * Routes completion through handler instead of running DownloadCompleteRunnable on the
     * caller's thread.
     */
    final void notifyDownloadComplete() {
        handler.post(new DownloadCompleteRunnable(this));
    }
}
