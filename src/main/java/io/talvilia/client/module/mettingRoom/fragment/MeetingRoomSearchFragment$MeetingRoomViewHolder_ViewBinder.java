/*
 * ButterKnife view binder for the fragment's nested meeting room view holder: bind passes the
 * target, finder and source to a new MeetingRoomViewHolderBinding and returns it as the Unbinder.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeetingRoomSearchFragment$MeetingRoomViewHolder_ViewBinder implements ViewBinder<MeetingRoomSearchFragment.MeetingRoomViewHolder> {
    @Override
    public Unbinder bind(Finder finder, MeetingRoomSearchFragment.MeetingRoomViewHolder target,
        Object source) {
        return new MeetingRoomViewHolderBinding<>(target, finder, source);
    }
}
