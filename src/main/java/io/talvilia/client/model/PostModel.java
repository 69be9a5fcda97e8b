/*
 * Holds one community post with its author, counters, location and organisation ids, images,
 * comments and votes. Both the post and each vote expose getAvatar, which turns the stored
 * user_avatar into a thumbnail URL through ImageUrlUtils at the size an ImageOptions.ImageSize
 * gives.
 */
package io.talvilia.client.model;

import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.util.ImageUrlUtils;

import java.util.Date;
import java.util.List;

public class PostModel extends BaseModel {

    public String user_avatar;
    /**
     * Ids here are strings, unlike the int ids used by several other models in this package.
     */
    public String user_id;
    public int post_collects_count;
    public String title;
    public String content;
    public int post_comments_count;
    public String space_name;
    public String location_id;
    public String organization_name;
    public YunXinModel yunxin;
    public boolean is_voted;
    public Date created_at;
    public Date updated_at;
    public int post_votes_count;
    public String user_name;
    public String status;
    public String create_address;
    public String category;
    public String organization_id;
    public String space_id;
    public String notes;
    public String rank;
    public boolean prioritized;
    public List<String> images;
    public List<Comment> comments;
    public List<Vote> votes;
    public String location_name;

    /**
     * Besides its own author and content, a comment stores a second set of parent_ fields holding
     * content and user data.
     */
    public static class Comment extends BaseModel {
        public String user_name;
        public String post_comment_id;
        public String post_id;
        public String user_id;
        public String content;
        public String user_avatar;
        public String parent_content;
        public String parent_user_id;
        public String parent_user_name;
        public String parent_user_avatar;

    }

    public static class Vote extends BaseModel {
        public String user_name;
        public String post_id;
        public String user_avatar;
        public String user_id;

        public String getAvatar(ImageOptions.ImageSize imageSize) {
            // The same size value is passed as both width and height.
            return ImageUrlUtils.buildThumbnailUrl(user_avatar, imageSize.getSize(), imageSize.getSize());
        }


    }


    public String getAvatar(ImageOptions.ImageSize imageSize) {
        return ImageUrlUtils.buildThumbnailUrl(user_avatar, imageSize.getSize(), imageSize.getSize());
    }

}
