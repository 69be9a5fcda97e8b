/*
 * RecyclerView adapter listing integral purchase options: each row shows the amount and content
 * text, takes a selected or normal background from the item's isSelected flag, and reports taps to
 * an IntegralBoughtListener. The list is held by reference, so a caller that changes it must call
 * setIntegrals or a notify method before the rows reflect the change.
 */
package io.talvilia.client.module.integral.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.bean.BuyIntegral;
import io.talvilia.client.listener.IntegralBoughtListener;
import io.talvilia.client.util.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyIntegralAdapter extends RecyclerView.Adapter {
    /**
     * This initial list is replaced in the constructor by the caller's list, which may be null;
     * getItemCount treats null as zero rows.
     */
    private List<BuyIntegral> integrals = new ArrayList<>();
    private Activity activity;
    /**
     * Package-private so BuyIntegralClickListener can read it at click time; a null listener makes
     * taps do nothing.
     */
    IntegralBoughtListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds every holder this adapter returns.
        bindHolder((BuyIntegralViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createHolder(group, i);
    }

    public BuyIntegralAdapter(Activity activity, List<BuyIntegral> integrals, IntegralBoughtListener listener) {
        this.activity = activity;
        this.integrals = integrals;
        this.listener = listener;
    }

    public BuyIntegralViewHolder createHolder(ViewGroup group, int i) {
        // attachToRoot is false because RecyclerView attaches the row to the group itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_buy_integral, group, false);
        BuyIntegralViewHolder holder = new BuyIntegralViewHolder(view);
        return holder;
    }

    class BuyIntegralViewHolder extends RecyclerView.ViewHolder {
        private TextView integralText;
        private TextView contentText;
        private RelativeLayout itemLayout;

        public BuyIntegralViewHolder(View view) {
            super(view);
            integralText = (TextView) view.findViewById(R.id.tv_integral);
            contentText = (TextView) view.findViewById(R.id.tv_integral_conteng);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_buy_integral);
        }
    }

    //Set data source
    public void setIntegrals(List<BuyIntegral> integrals){
        this.integrals = integrals;
        notifyDataSetChanged();
    }

    //绑定item数据及点击事件
    public void bindHolder(BuyIntegralViewHolder holder, int position) {
        // A null entry is skipped, so the row keeps whatever its recycled views last showed.
        final BuyIntegral integral = integrals.get(position);
        if (integral != null) {
            TextViewUtils.setText(holder.integralText, String.valueOf(integral.getIntegral()));
            TextViewUtils.setText(holder.contentText, integral.getContent());
            // The background is set in both branches, so a recycled row never keeps the previous
            // item's selection look.
            if (integral.isSelected()) {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_buy_integral_selected);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.bg_buy_integral);
            }
            // A fresh listener per bind captures this row's item, so a recycled holder reports the
            // item it currently shows.
            holder.itemLayout.setOnClickListener(new BuyIntegralClickListener(this, integral));
        }
    }

    @Override
    public int getItemCount() {
        return integrals==null?0:integrals.size();
    }

}
