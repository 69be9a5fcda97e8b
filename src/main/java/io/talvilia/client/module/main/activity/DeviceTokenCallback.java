package io.talvilia.client.module.main.activity;

import c.au;

/**
 * Device registration result; both success and failure are ignored.
 */
class DeviceTokenCallback implements e.d_2<au> {
  final UserLoginActivity activity;

  DeviceTokenCallback(UserLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void a(e.b_2<au> apiCall,
      e.u<au> apiResponse) {
  }

  @Override public void a(e.b_2<au> apiCall, Throwable throwable) {
  }
}
