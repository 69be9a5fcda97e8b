/*
 * Shows one invoice. Its id comes from the fragment argument keyed by InvoiceModel's simple class
 * name, and a reactive request fetches it on the io scheduler and delivers the result on the main
 * thread to an InvoiceDetailSubscriber. bindInvoice fills the text fields and the status badge,
 * and chooses between the pay button and the expiry notice; renderLineItems draws one row per line
 * item from the invoice field. The title bar opens a popup whose clicks go to an
 * InvoiceActionClickListener, the pay button goes to a PayClickListener, and a valid email reply
 * from the reply dialog sends the invoice.
 */
package io.talvilia.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.model.InvoiceModel;
import io.talvilia.client.util.DateFormatUtils;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.EmailUtils;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.view.ReplyDialogFragment;

public class InvoiceDetailFragment extends CustomerBaseFragment implements ReplyDialogFragment.ReplyListener {
  /**
   * Argument key for the invoice id: the simple class name of InvoiceModel.
   */
  public static final String modelName = InvoiceModel.class.getSimpleName();
  @BindView(R.id.tv_serial_number)
  TextView tvSerialNumber;
  @BindView(R.id.tv_created_at)
  TextView tvCreatedAt;
  @BindView(R.id.tv_due_date)
  TextView tvDueDate;
  @BindView(R.id.tv_contract_number)
  TextView tvContractNumber;
  @BindView(R.id.ll_line_item_container)
  LinearLayout llLineItemContainer;
  @BindView(R.id.tv_total_amount)
  TextView tvTotalAmount;
  @BindView(R.id.tv_paid_amount)
  TextView tvPaidAmount;
  @BindView(R.id.tv_unpaid_amount)
  TextView tvUnpaidAmount;
  @BindView(R.id.tv_total_amount_2)
  TextView tvTotalAmount2;
  @BindView(R.id.tv_surplus_amount)
  TextView tvSurplusAmount;
  @BindView(R.id.payment_button)
  Button paymentButton;
  @BindView(R.id.ll_pay)
  LinearLayout ll_pay;
  @BindView(R.id.tv_status)
  TextView tvStatus;
  @BindView(R.id.toolbar)
  RelativeLayout toolbar;
  @BindView(R.id.tv_expire)
  TextView tv_expire;
  @BindView(R.id.linear_layout)
  LinearLayout linearLayout;
  private String invoiceId;
  io.talvilia.client.view.ProgressDialog progressDialog;
  InvoiceModel invoice;
  private int remainingDays;
  boolean isReservation = false;
  ReplyDialogFragment replyDialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.invoice_detail_fragment, container, false);
    ButterKnife.bind(this, view);
    invoiceId = (String) getArgument(modelName);
    LogUtil.logInfo(tag, "账单ID：" + invoiceId);
    loadInvoice();
    // setupViews only touches the views bound above and does not wait for the invoice request,
    // which completes later.
    setupViews();
    return view;

  }

  private void loadInvoice() {
    showLoading();
    ApiClient.createRxService(ApiService.class)
        .getInvoice(invoiceId)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new InvoiceDetailSubscriber(this));
  }

  /**
   * 数据绑定
   */
  void bindInvoice(InvoiceModel invoiceModel) {
    if ("reservation".equals(invoiceModel.invoice_type)) {
      isReservation = true;
      // Days are counted from created_at, not from due_date.
      remainingDays = DateUtils.getRemainingDays(invoiceModel.created_at);
    }
    tvSerialNumber.setText(invoiceModel.serial_number);
    // Only the creation date is reformatted to yyyy-MM-dd; due_date is shown as received.
    tvCreatedAt.setText(DateFormatUtils.formatDate(invoiceModel.created_at, "yyyy-MM-dd"));
    tvDueDate.setText(invoiceModel.due_date);
    tvContractNumber.setText(invoiceModel.serial_number);
    tvTotalAmount2.setText(String.valueOf(invoiceModel.total_amount));
    tvPaidAmount.setText(String.valueOf(invoiceModel.paid_amount));
    tvTotalAmount.setText(String.valueOf(invoiceModel.total_amount));
    // The surplus and unpaid views both show getUnpaidAmount; the unpaid one adds the 元 suffix at
    // the end of this method.
    tvSurplusAmount.setText(String.valueOf(invoiceModel.getUnpaidAmount()));
    // A null status hides the badge; otherwise the badge takes its background, text colour and
    // label from the status.
    if (invoiceModel.status != null) {
      tvStatus.setVisibility(View.VISIBLE);
      tvStatus.setBackgroundResource(invoiceModel.status.bgRes);
      tvStatus.setTextColor(invoiceModel.status.textColor);
      tvStatus.setText(invoiceModel.status.name);
    } else {
      tvStatus.setVisibility(View.GONE);
    }
    LogUtil.logInfo(tag, "InvoiceModel.Status.cancelled.name()" + InvoiceModel.Status.cancelled.name);
    if (invoiceModel.status != null) {
      LogUtil.logInfo(tag, "invoiceModel.status.name" + invoiceModel.status.name);
    }
    // Paying is hidden when the status is null, or its name equals the have_to_pay string, "paid",
    // or the cancelled or overdue names. Otherwise a reservation shows the button only while
    // remainingDays is above zero: with remainingDays 0 it shows the expiry notice instead. When
    // isReservation is false, the button is shown.
    if (invoiceModel.status == null || invoiceModel.status.name.equals(CustomerApplication.getStringById(R.string.have_to_pay))
        || invoiceModel.status.name.equals("paid") || InvoiceModel.Status.cancelled.name.equals(invoiceModel.status.name)
        || InvoiceModel.Status.overdue.name.equals(invoiceModel.status.name)) {
      paymentButton.setVisibility(View.GONE);
      tv_expire.setVisibility(View.GONE);
    } else {
      if (isReservation) {
        if (remainingDays > 0) {
          paymentButton.setVisibility(View.VISIBLE);
          tv_expire.setVisibility(View.GONE);
        } else {
          paymentButton.setVisibility(View.GONE);
          tv_expire.setVisibility(View.VISIBLE);
        }
      } else {
        paymentButton.setVisibility(View.VISIBLE);
        tv_expire.setVisibility(View.GONE);
      }
    }
    tvUnpaidAmount.setText(invoiceModel.getUnpaidAmount() + "元");
  }

  /**
   * Reads the invoice field rather than a parameter, so that field must hold the loaded invoice
   * before this runs.
   */
  final void renderLineItems() {
    // Clearing first means a repeat call replaces the rows instead of adding a second set; a null
    // or empty line_items leaves the container empty.
    llLineItemContainer.removeAllViews();
    if (invoice.line_items != null && invoice.line_items.size() != 0) {
      for (InvoiceModel.LineItemModel lineItemModel : invoice.line_items) {
        // Inflated with the container as parent but not attached, so the row's layout parameters
        // take effect when addView attaches it.
        View item = LayoutInflater.from(getActivity()).inflate(R.layout.line_item_item,
                llLineItemContainer, false);
        TextView tvName = (TextView) item.findViewById(R.id.tv_name);
        TextView tvValue = (TextView) item.findViewById(R.id.tv_value);
        tvName.setText(lineItemModel.description);
        tvValue.setText(String.valueOf(lineItemModel.total_amount));
        llLineItemContainer.addView(item);
      }
    }
  }

  /**
   * Built once when the fragment is constructed, and reused by every popup opened from the title
   * bar.
   */
  private View.OnClickListener clickListener = new InvoiceActionClickListener(this);

  /**
   * 初始化控件的状态
   */
  public void setupViews() {
    setTitleWithRightText(toolbar, CustomerApplication.getStringById(R.string.detaile), CustomerApplication.getStringById(R.string.more));
    paymentButton.setOnClickListener(new PayClickListener(this));
  }

  /**
   * The title bar's right text opens the popup that copies the pay link or sends the reminder.
   */
  @Override
  public void onTitleBarClick(View view) {
    // A new popup is made on each click and shown below the clicked view, with the activity dimmed
    // to 0.6 alpha behind it.
    progressDialog = new io.talvilia.client.view.ProgressDialog(getActivity(), clickListener);
    progressDialog.showAsDropDown(view);
    progressDialog.setBackgroundAlpha(getActivity(), 0.6f);
  }

  void requestPayment(String requestId, String channel, double amount, double discountAmount) {
    // With no request id the method returns before showing loading, so nothing is sent.
    if (TextUtils.isEmpty(requestId)) {
      return;
    }
    showLoading();
    // The callback receives the channel, amount, request id and discount, so they are at hand when
    // the pay request info returns.
    getApiService().getPayRequestInfo(requestId).enqueue(new PayCallback(
            InvoiceDetailFragment.this, channel, amount, requestId, discountAmount));
  }

  @Override
  public void onReply(String reply) {
    // replyDialog must already be assigned. An invalid address leaves the dialog open and shows
    // the email_error toast, so the user can try again.
    if (EmailUtils.isValidEmail(reply)) {
      replyDialog.dismiss();
      sendInvoiceToEmail(reply);
    } else {
      ToastUtils.showInfo(getActivity(), CustomerApplication.getStringById(R.string.email_error));
    }
  }

  private void sendInvoiceToEmail(String email) {
    // Sends the invoice named by invoiceId to the given address; the result is handled on the main
    // thread by an InvoiceDetailSilentSubscriber.
    ApiClient.createRxService(ApiService.class).sendInvoiceReminder(invoiceId, email)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new InvoiceDetailSilentSubscriber(this));
  }
}
