/*
 * Receives the push registration result. On success the device token is stored in the static
 * CustomerApplication.sChannel; on failure only an error is logged and sChannel keeps its old
 * value.
 */
package io.talvilia.client.base;

import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;

class PushRegisterCallback implements IUmengRegisterCallback {
	final CustomerApplication application;

	PushRegisterCallback(CustomerApplication application) {
		this.application = application;
	}

	@Override
	public void onSuccess(String deviceToken) {
		CustomerApplication.sChannel = deviceToken;
		Log.i("CustomerApplication", "UMeng push token registered");
	}

	@Override
	public void onFailure(String s, String s1) {
		Log.e("CustomerApplication", "Failed to get UMeng push token");
	}
}
