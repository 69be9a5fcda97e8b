/*
 * Click handler that finishes the fragment's host activity, then calls the fragment's
 * onTitleBarReady with the clicked view.
 */
package io.talvilia.client.base;

import android.view.View;

class FragmentLeftIconListener implements View.OnClickListener {
	final CustomerBaseFragment fragment;

	FragmentLeftIconListener(CustomerBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().finish();
		fragment.onTitleBarReady(v);
	}
}
