/*
 * Forwards a tap on the apply form's submit button to ApplyForServiceFragment.submit. Extending
 * DebouncingOnClickListener drops further taps that arrive right after one, so a quick double tap
 * submits once.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import android.view.View;

  class SubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ApplyForServiceViewBinder binder;
    final ApplyForServiceFragment fragment;

    SubmitClickListener(ApplyForServiceViewBinder binder, ApplyForServiceFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.submit(view);
    }
  }
