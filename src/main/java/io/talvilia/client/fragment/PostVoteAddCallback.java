package io.talvilia.client.fragment;

import io.talvilia.client.model.PostModel;

/**
 * A vote given: the member's posts load again.
 */
class PostVoteAddCallback extends PostCommentRefreshCallback<PostModel.Vote> {
    /**
     * Inherits the reload-on-success handling; only the body type is Vote.
     */
    PostVoteAddCallback(PersonalCenterPostFragment fragment) {
        super(fragment);
    }
}
