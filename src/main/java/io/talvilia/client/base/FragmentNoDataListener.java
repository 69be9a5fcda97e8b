/*
 * Click handler that forwards any click to the fragment's onNoDataRetry, ignoring the view.
 */
package io.talvilia.client.base;

import android.view.View;

class FragmentNoDataListener implements View.OnClickListener {
	final CustomerBaseFragment fragment;

	FragmentNoDataListener(CustomerBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onNoDataRetry();
	}
}
