/*
 * Static helpers that each log one UMeng event under a fixed event id through
 * MobclickAgent.onEvent. They keep no state, and each needs a Context. The ids are strings that
 * reports match on, so renaming one splits that event's history.
 */
package io.talvilia.client.bean;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The app's UMeng analytics events.
 */
public class MobclickManager {
    public static void ignorePasscode(Context context) {
        MobclickAgent.onEvent(context, "ignore_passcode");
    }

    public static void shakeOpenDoor(Context context) {
        MobclickAgent.onEvent(context, "shake_open_door");
    }

    public static void manualOpenDoor(Context context) {
        MobclickAgent.onEvent(context, "manual_open_door");
    }

    public static void sendMessage(Context context) {
        MobclickAgent.onEvent(context, "send_message");
    }

    public static void billPay(Context context) {
        MobclickAgent.onEvent(context, "bill_pay");
    }

    public static void doorAccess(Context context) {
        MobclickAgent.onEvent(context, "door_access");
    }

    public static void applyService(Context context) {
        MobclickAgent.onEvent(context, "apply_service");
    }

    /**
     * CommentCopyClickListener also sends this event when a comment is copied, so its count
     * includes those copies.
     */
    public static void billCopyAddress(Context context) {
        MobclickAgent.onEvent(context, "bill_copy_address");
    }

    public static void billSendEmail(Context context) {
        MobclickAgent.onEvent(context, "bill_send_email");
    }

    public static void repairReport(Context context) {
        MobclickAgent.onEvent(context, "repair_report");
    }

    public static void moduleService(Context context) {
        MobclickAgent.onEvent(context, "module_service");
    }
}
