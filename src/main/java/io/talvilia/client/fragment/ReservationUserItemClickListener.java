/*
 * Handles taps in the reservation's participant grid: the first cell opens the full participant
 * list for the reservation, and any other cell opens a one-to-one chat with that attendee unless
 * the attendee is the signed-in user.
 */
package io.talvilia.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.model.UserModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.session.fragment.SessionFragment;

class ReservationUserItemClickListener implements AdapterView.OnItemClickListener {
    final ReservationDetailFragment fragment;

    ReservationUserItemClickListener(ReservationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 never reads attendees.get(0); it sets the fragment's needsRefresh flag and
        // passes the reservation id to ReservationUserListFragment.
        if (position == 0) {
            fragment.needsRefresh = true;
            Bundle bundle = new Bundle();
            bundle.putSerializable("reservation_id", fragment.reservation.id);
            FragmentContainerActivity.startWithArguments(fragment.getActivity(), ReservationUserListFragment.class, bundle);
        } else {
            // Both ids are trimmed before comparing, so "7 " and "7" count as the same user and
            // tapping your own cell does nothing.
            if (!fragment.currentUser.user.id.trim().equals(((UserModel) fragment.attendees.get(position)).id.trim())) {
                Bundle bundle = new Bundle();
                bundle.putString("userName", ((UserModel) fragment.attendees.get(position)).accid);
                bundle.putString("userIcon", ((UserModel) fragment.attendees.get(position)).getAvatar(ImageOptions.ImageSize.THUMBNAIL));
                bundle.putString("name", ((UserModel) fragment.attendees.get(position)).name);
                FragmentContainerActivity.startWithArguments(fragment.getActivity(), SessionFragment.class, bundle);
                // The unread counter for this account's P2P session is cleared right after the
                // chat screen is launched.
                NIMClient.getService(MsgService.class).clearUnreadCount(((UserModel) fragment.attendees.get(position)).accid, SessionTypeEnum.P2P);
            }
        }
    }

}
