/*
 * Click handler that finishes the wrapped activity on any click.
 */
package io.talvilia.client.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final BaseCompatActivity activity;

	FinishClickListener(BaseCompatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
