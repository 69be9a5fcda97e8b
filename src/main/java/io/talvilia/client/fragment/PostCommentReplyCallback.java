package io.talvilia.client.fragment;

import io.talvilia.client.model.PostModel;

/**
 * A post deleted: the member's posts load again.
 */
class PostCommentReplyCallback extends PostCommentRefreshCallback<PostModel.Comment> {
    /**
     * Same reload-on-success handling as PostCommentRefreshCallback, typed for a Comment body.
     */
    PostCommentReplyCallback(PersonalCenterPostFragment fragment) {
        super(fragment);
    }
}
