/*
 * Holds, in final fields, the activity, session id, session type and listener of one chat session,
 * so they travel together as one value.
 */
package io.talvilia.client.base;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class SessionContext {
	public final Activity activity;
	public final String sessionId;
	public final SessionTypeEnum sessionType;
	public final SessionListener listener;

	public SessionContext(Activity activity, String sessionId, SessionTypeEnum sessionTypeEnum, SessionListener listener) {
		this.activity = activity;
		this.sessionId = sessionId;
		this.sessionType = sessionTypeEnum;
		this.listener = listener;
	}
}
