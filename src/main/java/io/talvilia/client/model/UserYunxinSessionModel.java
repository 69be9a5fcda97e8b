/*
 * Data holder for a session entry whose icon getter returns a resized thumbnail URL.
 */
package io.talvilia.client.model;

import io.talvilia.client.util.ImageUrlUtils;

public class UserYunxinSessionModel extends BaseModel {

    public String content;
    public String icon;
    public String name;
    public long time;
    public int unreadCount;
    public String accid;

    /**
     * Passes icon to ImageUrlUtils with a width and height of 128.
     */
    public String getIcon() {
        return ImageUrlUtils.buildThumbnailUrl(icon, 128, 128);
    }
}
