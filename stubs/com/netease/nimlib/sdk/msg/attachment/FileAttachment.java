// Stand-in for the NetEase IM SDK: a file sent with a message; once sent its url is where it lies.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    private final String path;
    private String url;

    public FileAttachment(File file) {
        path = file.getPath();
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    /** The IM cloud keeps the file: its address once the message is sent. */
    public void setUrl(String url) {
        this.url = url;
    }

    public String toJson(boolean send) {
        return "{\"path\":\"" + path + "\",\"url\":\"" + url + "\"}";
    }
}
