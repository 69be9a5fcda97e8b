/*
 * Click handler that passes the clicked view on to the fragment's onTitleBarClick.
 */
package io.talvilia.client.base;

import android.view.View;

class FragmentRightTextClickListener implements View.OnClickListener {
	final CustomerBaseFragment fragment;

	FragmentRightTextClickListener(CustomerBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onTitleBarClick(v);
	}
}
