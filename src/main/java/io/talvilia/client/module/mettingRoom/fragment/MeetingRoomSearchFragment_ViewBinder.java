/*
 * ButterKnife view binder for MeetingRoomSearchFragment: bind creates a
 * MeetingRoomSearchFragmentBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeetingRoomSearchFragment_ViewBinder implements ViewBinder<MeetingRoomSearchFragment> {
    @Override
    public Unbinder bind(Finder finder, MeetingRoomSearchFragment target,
        Object source) {
        return new MeetingRoomSearchFragmentBinding<>(target, finder, source);
    }
}
