/*
 * Shows a male row and a female row, marking the one given in the sex extra, and on a tap returns
 * RESULT_OK with the chosen value, then finishes.
 */
package io.talvilia.client.module.Util.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;

/**
 * Choosing one's sex: the current one ("sex", 0 male, 1 female) is checked, and a tap returns the
 * choice under the same key.
 */
public class SexActivity extends BaseCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex);
        setTitle((RelativeLayout) findViewById(R.id.toolbar), getString(R.string.sex));
        int sex = getIntent().getIntExtra("sex", 0);
        // Any value other than 1, including a missing extra read as 0, marks male; for example 2
        // shows the male check.
        findViewById(sex == 1 ? R.id.iv_female : R.id.iv_male).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_male).setOnClickListener(this);
        findViewById(R.id.rl_female).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the female row maps to 1; the male row, and any other view with this listener,
        // returns 0.
        setResult(RESULT_OK, new Intent().putExtra("sex", view.getId() == R.id.rl_female ? 1 : 0));
        finish();
    }
}
