/*
 * Click handler that forwards the clicked view to the activity's onTitleTitleLeftClick.
 */
package io.talvilia.client.base;

import android.view.View;

class TitleLeftImageListener implements View.OnClickListener {
	final BaseCompatActivity activity;

	TitleLeftImageListener(BaseCompatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onTitleTitleLeftClick(v);
	}
}
