/*
 * Builds search parameters from the fragment's chosen date and opens the searched room list with
 * them.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.bean.SearchParams;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.util.DateHelper;

class SearchClickListener implements View.OnClickListener {
  final MeetingRoomSearchFragment fragment;

  SearchClickListener(MeetingRoomSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    Bundle bundle = new Bundle();
    SearchParams searchParams = new SearchParams();
    searchParams.year = fragment.year;
    searchParams.month = fragment.month;
    searchParams.day = fragment.day;
    // The start and end times come from DateHelper at click time rather than from the fragment's
    // time views. Example: the same button pressed later in the day searches a later slot.
    searchParams.startTime = DateHelper.nextHalfHour();
    searchParams.endTime = DateHelper.nextSlotAfterHour();
    // The player count is fixed at 10 and does not read the selection in the player count list.
    searchParams.playerCount = 10;
    // The key must match the one SearchedRoomListFragment reads its SearchParams from.
    bundle.putSerializable("ARG_TAG_SEARCH_PARAMS", searchParams);
    FragmentContainerActivity.startWithArguments(fragment.getActivity(), SearchedRoomListFragment.class, bundle);
  }
}
