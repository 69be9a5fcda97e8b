/*
 * RecyclerView adapter for the integral history: each row shows the note, the creation time
 * formatted as yyyy-MM-dd HH:mm:ss, and a signed, colored amount. Rows with positive incomings
 * count as income; every other row is shown as spending with its invoice serial number. The list
 * is kept by reference, and setIntegrals swaps it and redraws every row.
 */
package io.talvilia.client.module.integral.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.bean.Integral;
import io.talvilia.client.util.DateFormatUtils;
import io.talvilia.client.util.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralAdapter extends RecyclerView.Adapter {
    /**
     * Replaced in the constructor by the caller's list, which may be null; getItemCount then
     * reports zero rows.
     */
    private List<Integral> integrals = new ArrayList<>();
    private Activity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is sound because createHolder builds every holder this adapter returns.
        bindHolder((MyIntegralViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createHolder(group, i);
    }

    public MyIntegralAdapter(Activity activity, List<Integral> integrals) {
        this.activity = activity;
        this.integrals = integrals;
    }

    public MyIntegralViewHolder createHolder(ViewGroup group, int i) {
        // The row is not attached to the group here, since RecyclerView adds it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_my_integral, group, false);
        MyIntegralViewHolder holder = new MyIntegralViewHolder(view);
        return holder;
    }

    class MyIntegralViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView dateText;
        private TextView countText;
        private TextView orderNumberText;

        public MyIntegralViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            dateText = (TextView) view.findViewById(R.id.tv_date);
            countText = (TextView) view.findViewById(R.id.tv_count);
            orderNumberText = (TextView) view.findViewById(R.id.tv_order_number);
        }
    }

    //设置数据源
    public void setIntegrals(List<Integral> integrals){
        this.integrals = integrals;
        notifyDataSetChanged();
    }

    //绑定item数据
    public void bindHolder(MyIntegralViewHolder holder, final int position) {
        // A null entry leaves the row's recycled content unchanged.
        Integral integral = integrals.get(position);
        if (integral != null) {
            TextViewUtils.setText(holder.dateText, DateFormatUtils.formatDate(integral.getCreated_at(), "yyyy-MM-dd HH:mm:ss"));
            // Example: incomings 50 shows "+50" in green with no order number; incomings 0 and
            // outgoings 30 shows "-30" in red plus the invoice serial number.
            if (integral.getIncomings() > 0) {
                // The order number is only shown on spending rows, so it is cleared here for
                // recycled rows.
                TextViewUtils.setText(holder.nameText, integral.getNote());
                holder.orderNumberText.setText("");
                // The amount color is set in both branches, so a recycled row never keeps the
                // other branch's color.
                holder.countText.setTextColor(activity.getResources().getColor(R.color.default_green));
                TextViewUtils.setText(holder.countText, "+" + integral.getIncomings());
            } else {
                TextViewUtils.setText(holder.nameText, integral.getNote());
                TextViewUtils.setText(holder.orderNumberText, "订单号：" + integral.getInvoice_serial_number());
                holder.countText.setTextColor(activity.getResources().getColor(R.color.default_red));
                TextViewUtils.setText(holder.countText, "-" + integral.getOutgoings());
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot and not the record when rows shift.
        return position;
    }

    @Override
    public int getItemCount() {
        return integrals==null?0:integrals.size();
    }

}
