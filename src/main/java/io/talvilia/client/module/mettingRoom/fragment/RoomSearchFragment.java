package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.base.CustomerBaseFragment;

/**
 * 会议室搜索条件
 */
public class RoomSearchFragment extends CustomerBaseFragment {

}
