/*
 * Click handler that hands the clicked view to the activity's onTitleTitleLeftClick.
 */
package io.talvilia.client.base;

import android.view.View;

class TitleLeftTextClickListener implements View.OnClickListener {
	final BaseCompatActivity activity;

	TitleLeftTextClickListener(BaseCompatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onTitleTitleLeftClick(v);
	}
}
