/*
 * Click handler that finishes the activity, ignoring the clicked view.
 */
package io.talvilia.client.base;

import android.view.View;

class TitleLeftIconClickListener implements View.OnClickListener {
	final BaseCompatActivity activity;

	TitleLeftIconClickListener(BaseCompatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
