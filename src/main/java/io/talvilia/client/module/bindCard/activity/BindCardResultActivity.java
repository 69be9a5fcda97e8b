/*
 * Shows the outcome of a card binding, choosing the success panel or the error panel from the
 * "bind_success" extra, which means failure when the extra is missing. Every way out goes through
 * clearCache: the rebind button, the toolbar back button and the hardware back key. clearCache
 * sets RESULT_OK and finishes, so the caller receives RESULT_OK whichever panel was shown.
 */
package io.talvilia.client.module.bindCard.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.main.MainUtil;

public class BindCardResultActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.ll_bind_error)
    LinearLayout llBindError;
    @BindView(R.id.rl_bind_success)
    RelativeLayout rlBindSuccess;
    @BindView(R.id.tv_rebind_btn)
    TextView tvReBindBtn;
    @BindView(R.id.iv_btn_bg)
    ImageView iv_btn_bg;
    @BindView(R.id.tv_lock_name)
    TextView tv_lock_name;
    @BindView(R.id.rl_error)
    RelativeLayout rl_error;
    private boolean bindSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindSuccess = getIntent().getBooleanExtra("bind_success", false);
        setContentView(R.layout.activity_bind_card_result);
        ButterKnife.bind(this);
        rlToolbar.setBackgroundResource(R.color.red);

        MainUtil.setStatusBarColor(this, R.color.red);
        showBindResult(bindSuccess);
    }

    @OnClick(R.id.tv_rebind_btn)
    public void OnClickBun() {
        clearCache();
    }

    @OnClick(R.id.backBtn)
    public void onClickBack() {
        clearCache();
    }


    /**
     * The Boolean is unboxed for the test; the success branch also swaps the button background and
     * hides the lock name.
     */
    private void showBindResult(Boolean connect) {
        if (connect) {
            rlBindSuccess.setVisibility(View.VISIBLE);
            llBindError.setVisibility(View.GONE);
            iv_btn_bg.setBackgroundResource(R.mipmap.ic_open_success);
            tv_lock_name.setVisibility(View.GONE);
        } else {
            rlBindSuccess.setVisibility(View.GONE);
            llBindError.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearCache();
        } else {
            return super.onKeyDown(keyCode, event);
        }

        // Returning false after handling back skips the default back handling, since clearCache
        // has already finished the activity; other keys go to the superclass.
        return false;
    }

    private void clearCache() {
        setResult(Activity.RESULT_OK);
        finish();
    }

}
