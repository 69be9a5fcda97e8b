package io.talvilia.client.util.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A custom message that carries a picture: {"type": "image", "data": {"url": ...}}.
 */
public class ImageAttachment2 implements MsgAttachment {
    private final String url;

    public ImageAttachment2(String url) {
        this.url = url;
    }

    @Override
    public String toJson(boolean send) {
        // The same shape parse() reads back; the send flag makes no difference.
        return "{\"type\":\"image\",\"data\":{\"url\":\"" + url + "\"}}";
    }
}
