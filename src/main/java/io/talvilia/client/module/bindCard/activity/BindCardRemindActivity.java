/*
 * Shows a reminder step before binding: a square image fitted to the screen width and a "next
 * step" title button that opens the binding-state screen with the lock extra it received. When
 * RESULT_OK comes back for request code 2, it also finishes with RESULT_OK, handing success back
 * to its own caller.
 */
package io.talvilia.client.module.bindCard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.ViewLayoutUtil;

public class BindCardRemindActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.iv_remind)
    ImageView iv_remind;

    private String lockId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_remind);
        ButterKnife.bind(this);
        // Holds the lock extra as a plain string; it is passed on as is and not parsed here.
        lockId=getIntent().getStringExtra("lock");
        setTitleWithLeftText(toolbar, "", CustomerApplication.getStringById(R.string.bing_remind_title),CustomerApplication.getStringById(R.string.next_step));
        ViewLayoutUtil.fitWidthSquare(this,iv_remind);
    }

    @Override
    public void onTitleTitleRightClick(View view) {
        super.onTitleTitleRightClick(view);
        ActivityLauncher.openBindCardState(this,lockId);
    }

    @Override
    public void onTitleTitleLeftClick(View view) {
        // Only delegates, keeping the base class behaviour for the left button.
        super.onTitleTitleLeftClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
