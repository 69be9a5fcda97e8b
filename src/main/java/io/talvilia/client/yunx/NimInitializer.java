package io.talvilia.client.yunx;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * IM set-up in the main process, after NIMClient and NimUIKit are initialized: no session is open
 * yet, so every incoming message notifies.
 */
public class NimInitializer {
    public static void init() {
        // The account NONE with SessionTypeEnum.None tells the SDK that no conversation is on
        // screen.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }
}
