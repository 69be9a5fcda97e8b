/*
 * RecyclerView adapter that lists meeting rooms; each row shows name, capacity, price and devices,
 * plus a nested horizontal strip of time slots. A new TimeSlotAdapter2 builds that strip on every
 * bind from the room's reservations and the chosen date. The adapter is also the slot-selection
 * listener: taps come back through onSlotSelected and drive a start/end selection kept in the slot
 * adapter's TimeItemBuilder. The result is written into the row's selected-time views. The reserve
 * button later forwards those displayed texts with the room to the MeetingRoomListener. Room
 * settings are read once from the user session in the constructor.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.MeetingRoomSetting;
import io.talvilia.client.bean.TimeItemBean;
import io.talvilia.client.listener.MeetingRoomListener;
import io.talvilia.client.listener.MeetingRoomSelectListener;
import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.CommonUtils;
import io.talvilia.client.util.TimeItemBuilder;
import io.talvilia.client.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingRoomAdapter extends RecyclerView.Adapter implements MeetingRoomSelectListener {
    private Activity activity;//activity类，需要用到
    MeetingRoomListener listener;
    /**
     * Passed to every slot adapter created in bindHolder.
     */
    private int[] date;

    private MeetingRoomSetting roomSetting;
    /**
     * Holds only the most recently created holder; bindHolder and updateSelection work on the
     * holder passed to them.
     */
    private MeetingRoomHolder holder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((MeetingRoomHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // A null room list yields zero rows instead of failing.
        return rooms == null ? 0 : rooms.size();
    }

    //数据
    private List<MeetingRoomModel> rooms = new ArrayList<>();//会议室数据


    public MeetingRoomAdapter(Activity activity, List<MeetingRoomModel> rooms, MeetingRoomListener listener, int[] date) {
        this.rooms = rooms;
        this.activity = activity;
        this.listener = listener;
        this.date = date;
        this.roomSetting = UserSession.getMeetingRoomSetting();
    }

    public void setDate(int[] date) {
        // Does not notify the adapter; rows already bound keep their old slot strip until they are
        // bound again.
        this.date = date;
    }

    //创建holder
    public MeetingRoomHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meeting_room_item, parent, false);
        holder = new MeetingRoomHolder(view);
        return holder;
    }

    public void bindHolder(final MeetingRoomHolder holder, int position) {
        MeetingRoomModel room = rooms.get(position);
        // 名字
        holder.nameView.setText(room.name);
        // 可容纳容量
        holder.capacityView.setText(room.capacity + CustomerApplication.getStringById(R.string.person1));
        // 价格
        if(room.listing_price == 0) {
            holder.priceView.setText(CustomerApplication.getStringById(R.string.free));
        } else {
            holder.priceView.setText(room.listing_price + CustomerApplication.getStringById(R.string.yuan));
        }
        // 会议设备
        CommonUtils.addDeviceViews(holder.deviceContainer, room.devices, activity);
        // 选中部分
        holder.selectedContainer.setVisibility(View.GONE);

        //预约记录
        List<ReservationModel> reservationModels = room.reservations;
        // A fresh slot adapter per bind; it gets this holder and this adapter, so slot taps return
        // to onSlotSelected with the right row.
        TimeSlotAdapter2 timeAdapter = new TimeSlotAdapter2(holder, this, reservationModels, date, roomSetting);
        // RecyclerView设置LayoutManager和Adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        holder.timeList.setLayoutManager(layoutManager);
        holder.timeList.setAdapter(timeAdapter);

        // 预定点击
        holder.reserveButton.setOnClickListener(new ReserveClickListener(this, holder, room));
        // Opens the strip at the first slot that is not yet past.
        scrollToSelected(holder.timeList, timeAdapter);

    }

    @Override
    public void onSlotSelected(MeetingRoomHolder holder, TimeSlotAdapter2 adapter, int position) {
        // Uses the slot adapter's own TimeItemBuilder, so each row keeps its own selection state.
        updateSelection(holder, adapter.timeGenerator, position, adapter);
    }

    /**
    * 更新选中信息<br>
    * 1，没有选中、已选完整区间或点击在起点之前时，重新选择起点<br>
    * 2，已经选中起点，再次点击起点，取消选择<br>
    * 3，已经选中起点，点击起点之后的位置，更新结束时间
    * */
    public void updateSelection(MeetingRoomHolder holder, TimeItemBuilder timeGenerator,
                                  int position, TimeSlotAdapter2 adapter) {
        final int state = timeGenerator.getState();
        final int start = timeGenerator.getStartIndex();
        holder.selectedContainer.setVisibility(View.VISIBLE);
        // Trace: with nothing picked (state 0), tapping 5 makes 5 the start. With start 5 (state
        // 1), tapping 3 lies before the start and restarts at 3. After a full range (state above
        // 1), any tap restarts.
        if(state==0 || state > 1 || position < start) {
            // 重新选择起点
            timeGenerator.startSelection(position);

            // Slots are redrawn before the texts change so the checked cells match the new start.
            adapter.notifyDataSetChanged();
            showTimeRange(holder, timeGenerator, false);

            // These two lines replace the texts showTimeRange just wrote; here the duration is
            // written without the hour unit string.
            holder.startTimeView.setText(timeGenerator.getStartItem().getTimeStr()+"-"+timeGenerator.getEndItem().getTimeStr());
            holder.endTimeView.setText(timeGenerator.getDurationText());

        } else if(state==1) {
            // 已经选中一个
            if(start==position) {
                // 再次选中,取消
                holder.startTimeView.setText("");//初始化为空
                holder.endTimeView.setText("");
                holder.selectedContainer.setVisibility(View.GONE);
                // The builder is reset after the texts are cleared. showTimeRange then runs on the
                // reset builder and clears them again when it finds no start or end item.
                timeGenerator.reset();

                showTimeRange(holder, timeGenerator, true);
                adapter.notifyDataSetChanged();
                // After a cancel, the strip scrolls back to the first future slot.
                scrollToSelected(holder.timeList, adapter);

            } else {
                // 选中结束时间
                if(position - start > timeGenerator.maxDuration) {
                    ToastUtils.showInfo(activity, CustomerApplication.getStringById(R.string.beyond_time));
                    return;
                }
                timeGenerator.setEndIndex(position);
                adapter.notifyDataSetChanged();
                showTimeRange(holder, timeGenerator, false);
                holder.startTimeView.setText(timeGenerator.getStartItem().getTimeStr()+"-"+timeGenerator.getEndItem().getTimeStr());
                holder.endTimeView.setText(timeGenerator.getDurationText());

            }
        }
    }

    private void scrollToSelected(RecyclerView timeList, TimeSlotAdapter2 adapter) {
        int first = adapter.findFirstFutureIndex();
        // An index of 0 is already in view, and a negative one leaves the scroll position as it
        // is.
        if(first > 0) {
            timeList.scrollToPosition(first);
        }
    }

    private void showTimeRange(MeetingRoomHolder holder, TimeItemBuilder timeGenerator, boolean clear) {
        TimeItemBean startItem = timeGenerator.getStartItem();
        TimeItemBean endItem = timeGenerator.getEndItem();
        // Writes "start-end" and the duration with the hour unit only when both ends exist;
        // otherwise both views are emptied.
        if(startItem != null && endItem != null) {
            holder.startTimeView.setText(startItem.getTimeStr()+"-"+endItem.getTimeStr());
            holder.endTimeView.setText(timeGenerator.getDurationText()+ CustomerApplication.getStringById(R.string.hour));
        }else{
            holder.startTimeView.setText("");
            holder.endTimeView.setText("");
        }
    }

    /**
     * 会议室条目holder
     */
    public class MeetingRoomHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView capacityView;
        private TextView priceView;
        private LinearLayout deviceContainer;
        private RecyclerView timeList;
        private LinearLayout selectedContainer;
        /**
         * Package-visible because ReserveClickListener reads their texts. After a selection,
         * endTimeView holds the duration text that updateSelection writes.
         */
        TextView startTimeView;
        TextView endTimeView;
        private Button reserveButton;


        public MeetingRoomHolder(View api) {
            super(api);
            nameView = (TextView) api.findViewById(R.id.tv_name);
            capacityView = (TextView)api.findViewById(R.id.tv_opacity);
            priceView = (TextView)api.findViewById(R.id.price);
            deviceContainer = (LinearLayout)api.findViewById(R.id.ll_device_container);
            timeList = (RecyclerView)api.findViewById(R.id.ryv_metting_times);
            selectedContainer = (LinearLayout)api.findViewById(R.id.ll_selected_time_container);
            startTimeView = (TextView)api.findViewById(R.id.tv_start_time);
            endTimeView = (TextView)api.findViewById(R.id.tv_end_time);
            reserveButton = (Button)api.findViewById(R.id.btn_reserve_red);
        }
    }


}
