/*
 * Click handler that finishes the activity hosting the fragment, whatever view was clicked.
 */
package io.talvilia.client.base;

import android.view.View;

class FragmentRightTextListener implements View.OnClickListener {
	final CustomerBaseFragment fragment;

	FragmentRightTextListener(CustomerBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
	}
}
