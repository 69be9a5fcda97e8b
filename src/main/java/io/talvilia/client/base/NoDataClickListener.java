/*
 * Click handler that forwards any click to the activity's onNoDataRetry hook.
 */
package io.talvilia.client.base;

import android.view.View;

class NoDataClickListener implements View.OnClickListener {
	final BaseCompatActivity activity;

	NoDataClickListener(BaseCompatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onNoDataRetry();
	}
}
