/*
 * Fills each @BindView field of a ReservationViewHolder by looking up its id in the source through
 * ButterKnife's Finder. unbind then drops the reference back to the holder.
 */
package io.talvilia.client.holder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class ReservationViewHolderUnbinder<T extends ReservationViewHolder> implements Unbinder {
  protected T target;

  /**
   * All binding happens here in the constructor; nothing needs to be called afterwards.
   */
  public ReservationViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when a view is missing or has
    // another type, so every listed id must exist in the layout.
    target.tvTimeSlot = finder.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
    target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.hours = finder.findRequiredViewAsType(source, R.id.hours, "field 'hours'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.mTotalAmount = finder.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
    target.state = finder.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.tvCountDownRemind = finder.findRequiredViewAsType(source, R.id.tv_countDown_remind, "field 'tvCountDownRemind'", TextView.class);
    target.mCancelOrder = finder.findRequiredViewAsType(source, R.id.text_cancel_order, "field 'mCancelOrder'", Button.class);
    target.mImmediatePayment = finder.findRequiredViewAsType(source, R.id.text_immediate_payment, "field 'mImmediatePayment'", Button.class);
    target.mLlReserved = finder.findRequiredViewAsType(source, R.id.ll_reserved, "field 'mLlReserved'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clears only the stored target; the holder's view fields keep their references.
    target = null;
  }
}
