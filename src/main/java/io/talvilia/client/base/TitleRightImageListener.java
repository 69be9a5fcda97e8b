/*
 * Click handler that forwards the clicked view to the activity's onTitleTitleRightClick.
 */
package io.talvilia.client.base;

import android.view.View;

class TitleRightImageListener implements View.OnClickListener {
	final BaseCompatActivity activity;

	TitleRightImageListener(BaseCompatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onTitleTitleRightClick(v);
	}
}
