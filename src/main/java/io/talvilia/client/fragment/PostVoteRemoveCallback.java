package io.talvilia.client.fragment;

import io.talvilia.client.model.PostModel;

/**
 * A vote taken back: the member's posts load again.
 */
class PostVoteRemoveCallback extends PostCommentRefreshCallback<PostModel.Vote> {
    /**
     * Inherits the reload-on-success handling; only the body type is Vote.
     */
    PostVoteRemoveCallback(PersonalCenterPostFragment fragment) {
        super(fragment);
    }
}
