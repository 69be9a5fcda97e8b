package io.talvilia.client.fragment;

import io.talvilia.client.model.PostModel;

/**
 * A comment deleted: the member's posts load again.
 */
class PostCommentCallback extends PostCommentRefreshCallback<PostModel.Comment> {
    /**
     * All the behaviour comes from PostCommentRefreshCallback; this class only fixes the body type
     * to Comment.
     */
    PostCommentCallback(PersonalCenterPostFragment fragment) {
        super(fragment);
    }
}
