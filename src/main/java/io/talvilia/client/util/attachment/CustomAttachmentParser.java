/*
 * Turns a custom message's JSON into an attachment: type "image" becomes an ImageAttachment2 built
 * from data.url, and every other type, or none, becomes a ShareAttachment with data's fields
 * mapped by Gson onto MessageCustomModel.
 */
package io.talvilia.client.util.attachment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import io.talvilia.client.model.MessageCustomModel;

/**
 * Reads the app's custom messages by their "type": a "share" card or an "image".
 */
public class CustomAttachmentParser implements MsgAttachmentParser {
    @Override
    public MsgAttachment parse(String json) {
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonObject data = object.getAsJsonObject("data");
        // A missing type reads as the empty string, which falls to the share branch below.
        String type = object.has("type") ? object.get("type").getAsString() : "";
        if ("image".equals(type)) {
            return new ImageAttachment2(data.get("url").getAsString());
        }
        return new ShareAttachment(new Gson().fromJson(data, MessageCustomModel.class));
    }
}
