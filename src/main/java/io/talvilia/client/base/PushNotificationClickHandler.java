/*
 * Handles taps on push notifications. A message extra with the key post_id opens the welcome
 * screen with jump extras that carry the post id. Default open handling then runs in every case.
 * Custom-action notifications do nothing.
 */
package io.talvilia.client.base;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import io.talvilia.client.module.main.activity.WelcomePageActivity;

import java.util.Map;

class PushNotificationClickHandler extends UmengNotificationClickHandler {
	final CustomerApplication application;

	PushNotificationClickHandler(CustomerApplication application) {
		this.application = application;
	}

	@Override
	public void dealWithCustomAction(Context context, UMessage msg) {
	}

	@Override
	public void openActivity(Context context, UMessage msg) {
		for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			// Map keys are unique, so each message starts at most one intent.
			if (key.equals("post_id")) {
				Intent intent = new Intent(context, WelcomePageActivity.class);
				intent.putExtra("is_jump", true);
				intent.putExtra("type", "posts");
				intent.putExtra("posts_id", value);
				// NEW_TASK is required because the activity is started from the application
				// context rather than from an activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				application.startActivity(intent);
			}
		}
		// Runs whether or not a post intent was started above.
		super.openActivity(context, msg);
	}
}
