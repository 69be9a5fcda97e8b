/*
 * Wraps a MessageCustomModel for a card message; toJson nests the model's Gson form under "data"
 * beside the "share" type, the shape CustomAttachmentParser reads back.
 */
package io.talvilia.client.util.attachment;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import io.talvilia.client.model.MessageCustomModel;

/**
 * A card message's attachment: {"type": "share", "data": {title, subtitle, content, message, url}}.
 */
public class ShareAttachment implements MsgAttachment {
    private final MessageCustomModel model;

    public ShareAttachment(MessageCustomModel model) {
        this.model = model;
    }

    public MessageCustomModel getModel() {
        return model;
    }

    @Override
    public String toJson(boolean send) {
        // The send flag changes nothing here; a null model is written as data null.
        return "{\"type\":\"share\",\"data\":" + new Gson().toJson(model) + "}";
    }
}
