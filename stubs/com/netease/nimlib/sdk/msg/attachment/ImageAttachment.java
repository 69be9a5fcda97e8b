// Stand-in for the NetEase IM SDK: a picture sent with a message.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class ImageAttachment extends FileAttachment {
    public ImageAttachment(File file) {
        super(file);
    }
}
