/*
 * Dialog fragment with an email field and a confirm button, shown without a title over a
 * transparent window, with half dimming behind it. The confirm click goes to
 * ReplySendClickListener, which receives this fragment. replyListener, rootView and the input
 * views are public fields.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.talvilia.client.R;

public class ReplyDialogFragment extends DialogFragment {
    public View rootView;
    public ReplyListener replyListener;
    public LinearLayout determineButton;
    public EditText emailInput;

    private Context context;

    public void setReplyListener(ReplyListener listener) {
        replyListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme for STYLE_NORMAL.
        setStyle(DialogFragment.STYLE_NORMAL, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must come before content is set on the dialog, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Colour 0 is fully transparent, so only the layout's own backgrounds show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        rootView = inflater.inflate(R.layout.email_popwindow, container);
        determineButton = (LinearLayout) rootView.findViewById(R.id.determine);
        emailInput = (EditText) rootView.findViewById(R.id.email);
        determineButton.setOnClickListener(new ReplySendClickListener(this));

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        // Done in onStart because the dialog window exists by then; 0.5 dims what lies behind the
        // dialog by half.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
    }

    public interface ReplyListener {
        void onReply(String string);
    }
}
