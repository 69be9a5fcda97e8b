/*
 * Builds a feedback email from the text the user typed plus device and account details, and hands
 * it to a mail app through a chooser. On the send button, click looks up the newest entry in the
 * talvilia_log folder on external storage and, when one exists, attaches it through the app's
 * FileProvider with read permission granted to the receiving app. ButterKnife binding in
 * onCreateView must run before initToolbar, which reads the bound toolbar.
 */
package io.talvilia.client.module.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DeviceInfo;

import java.io.File;
import java.util.ArrayList;

public class FeedbackFragment extends CustomerBaseFragment {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.button)
    Button button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_fragment, container, false);
        ButterKnife.bind(this, view);
        initToolbar();
        initEmpty();
        return view;
    }

    private void initEmpty() {
    }

    @OnClick(R.id.button)
    public void click(View view) {
        // Its user id ends the message body below.
        UserModelInIf userModelInIf = UserSession.getUserModel();
        // Logs are looked for in a "talvilia_log" folder at the root of external storage.
        String path = new File(Environment.getExternalStorageDirectory(), "talvilia_log").getPath();
        // Null when the folder is missing, unreadable or empty; the mail then goes without an
        // attachment.
        String filePath = getLatestLogPath(path);


        // The recipient array, subject and body extras are read by the mail app; the
        // message/rfc822 type set below limits the chooser to apps that declare they handle email
        // messages.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, CustomerApplication.getStringById(R.string.feed_back));
        // Five newlines and a separator keep the device details below the typed text;
        // Build.VERSION.SDK is the API level as a string.
        intent.putExtra(Intent.EXTRA_TEXT, edit_text.getText().toString().trim() + "\n\n\n\n\n" + "================\n"
        + "手机型号：" + Build.MODEL + "\n"
        + "Android:" + Build.VERSION.RELEASE + "\n"
        + "SDK:" + Build.VERSION.SDK + "\n"
        + "当前版本:" + DeviceInfo.getVersionName(getActivity()) + "\n"
        + "UID:" + userModelInIf.user.id);
        if (filePath != null) {
            // a send-multiple intent takes its attachments as a list; the mail app reads the log
            // through the app's file provider
            ArrayList<Uri> attachments = new ArrayList<>();
            attachments.add(FileProvider.getUriForFile(getActivity(), "io.talvilia.client.fileprovider", new File(filePath)));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
            // FileProvider grants access per URI, so without this flag the receiving app could not
            // open the attached log.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setType("message/rfc822");
        // The chooser asks for a client each time, even when a default mail app is set.
        startActivity(Intent.createChooser(intent, "Choose Email Client"));
    }

    /**
     * Returns the last entry by name: the logger names its files by date, so that is the newest.
     * Returns null when the path is not a readable directory or has no entries.
     */
    public static String getLatestLogPath(String path) {
        File file = new File(path);
        File[] array = file.listFiles();
        if (array == null || array.length ==0) {
            return null;
        } else {
            // File sorts by path name as text: log_01 and log_12 put log_12 last, but log_9 would
            // sort after log_12; subfolders are entries too and can be picked.
            java.util.Arrays.sort(array);
            return array[array.length - 1].toString();
        }
    }

    public void initToolbar(){
        setTitle(this.toolbar, CustomerApplication.getStringById(R.string.feed_back));
    }

}
