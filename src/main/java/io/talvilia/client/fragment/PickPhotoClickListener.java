/*
 * Forwards taps on the task form's photo button to the fragment's pickPhoto; the debouncing base
 * class drops further taps arriving right after one is handled.
 */
package io.talvilia.client.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickPhotoClickListener extends DebouncingOnClickListener {
    final TaskCreateFragmentUnbinder binder;
    final TaskCreateFragment fragment;

    PickPhotoClickListener(TaskCreateFragmentUnbinder binder, TaskCreateFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.pickPhoto(v);
    }

}
