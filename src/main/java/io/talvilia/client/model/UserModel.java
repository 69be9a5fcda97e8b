/*
 * Holds a member's profile fields as read from server responses, with an isSelected flag, and
 * builds avatar URLs for a requested thumbnail size.
 */
package io.talvilia.client.model;

import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.Credit;
import io.talvilia.client.util.ImageUrlUtils;

import java.util.List;

/**
 * A member: name, avatar, title, the signed-in member's token and IM account, points and credits.
 */
public class UserModel extends BaseModel {
    public String name;
    public String avatar;
    public String gender;
    public String birthday;
    public String description;
    public String organization_title;
    public String jwt_token;
    public YunXinModel yunxin;
    public List<Credit> points;
    public List<Credit> credits;
    public String accid;
    public String phone_num;
    public boolean isSelected;

    /**
     * Passes the stored avatar and the requested size to ImageUrlUtils; MyActivity asks for SMALL
     * for its round header image.
     */
    public String getAvatar(ImageOptions.ImageSize imageSize) {
        return ImageUrlUtils.buildSizedThumbnailUrl(avatar, imageSize);
    }
}
