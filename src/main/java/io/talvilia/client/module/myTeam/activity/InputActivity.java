/*
 * Generic one-field text editor that is started for a result. clearCache reads title, max_lines
 * (default 1), edit_content_type (default 0) and content from the launching intent. onCreate must
 * call it before it configures the toolbar and EditText, because both use those values. Save trims
 * the text, rejects empty input with a toast, and otherwise returns the text with the unchanged
 * edit_content_type so the caller knows which field it belongs to.
 */
package io.talvilia.client.module.myTeam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.ToastUtils;

public class InputActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.et_content)
    EditText etContent;

    private int editContentType;//1：团队名字；2：团队全称；3：团队简介；4：团队详情；

    private String content;
    /**
     * The default of 1 is overwritten in clearCache with the "max_lines" extra, which also
     * defaults to 1.
     */
    private int maxLines=1;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        ButterKnife.bind(this);
        clearCache();
        setTitleWithLeftText(toolbar, null, title, CustomerApplication.getStringById(R.string.save));
        // Min and max are both set to the same value, which gives the box a fixed height; passing
        // 5, for example, shows exactly five lines.
        etContent.setMinLines(maxLines);
        etContent.setMaxLines(maxLines);
        etContent.setHint(CustomerApplication.getStringById(R.string.please_input)+title);
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
            // Puts the cursor after the existing text so typing continues at the end.
            etContent.setSelection(content.length());
        }
    }

    @Override
    public void onTitleTitleRightClick(View view) {
        super.onTitleTitleRightClick(view);
        // Because of the trim, input made only of whitespace counts as empty and is rejected.
        String contentStr = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentStr)) {
            ToastUtils.showInfo(this, CustomerApplication.getStringById(R.string.please_input_edit_content));
        } else {
            Intent data = new Intent();
            data.putExtra("content", contentStr);
            data.putExtra("edit_content_type", editContentType);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private void clearCache() {
        title = getIntent().getStringExtra("title");
        maxLines = getIntent().getIntExtra("max_lines",1);
        editContentType = getIntent().getIntExtra("edit_content_type", 0);
        content = getIntent().getStringExtra("content");
    }
}
