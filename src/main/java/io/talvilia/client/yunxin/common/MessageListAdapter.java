package io.talvilia.client.yunxin.common;

import android.widget.BaseAdapter;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * A list of a conversation's messages that voice messages can be played through one after another.
 */
public abstract class MessageListAdapter extends BaseAdapter {
    /**
     * The messages in the order shown, exposed so voice messages can be played in turn.
     */
    public abstract List<IMMessage> getItems();
}
