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

/**
 * Shows one invoice by id and offers payment or email delivery.
 */
public class InvoiceDetailFragment extends CustomerBaseFragment implements ReplyDialogFragment.ReplyListener {
  public static final String modelName = InvoiceModel.class.getSimpleName();
  @BindView
  TextView tvSerialNumber;
  @BindView
  TextView tvCreatedAt;
  @BindView
  TextView tvDueDate;
  @BindView
  TextView tvContractNumber;
  @BindView
  LinearLayout llLineItemContainer;
  @BindView
  TextView tvTotalAmount;
  @BindView
  TextView tvPaidAmount;
  @BindView
  TextView tvUnpaidAmount;
  @BindView
  TextView tvTotalAmount2;
  @BindView
  TextView tvSurplusAmount;
  @BindView
  Button paymentButton;
  @BindView
  LinearLayout ll_pay;
  @BindView
  TextView tvStatus;
  @BindView
  RelativeLayout toolbar;
  @BindView
  TextView tv_expire;
  @BindView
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
    // The invoice id is passed as an argument keyed by the model's simple class name.
    invoiceId = (String) getArgument(modelName);
    LogUtil.logInfo(tag, "账单ID：" + invoiceId);
    // Starts the network load before setupViews; binding happens later when
    // InvoiceDetailSubscriber receives the response.
    loadInvoice();
    setupViews();
    return view;

  }

  private void loadInvoice() {
    showLoading();
    ApiClient.createRxService(ApiService.class)
        .getInvoice(invoiceId)
        .b(f.g.a_2.b())
        .a(f.a.b.a_2.a())
        .b(new InvoiceDetailSubscriber(this));
  }

  /**
   * 数据绑定
   */
  private void bindInvoice(InvoiceModel invoiceModel) {
    // For reservation invoices, remaining days are counted from created_at and decide whether
    // payment is still allowed.
    if ("reservation".equals(invoiceModel.invoice_type)) {
      isReservation = true;
      remainingDays = DateUtils.getRemainingDays(invoiceModel.created_at);
    }
    tvSerialNumber.setText(invoiceModel.serial_number);
    tvCreatedAt.setText(DateFormatUtils.formatDate(invoiceModel.created_at, "yyyy-MM-dd"));
    tvDueDate.setText(invoiceModel.due_date);
    tvContractNumber.setText(invoiceModel.serial_number);
    tvTotalAmount2.setText(String.valueOf(invoiceModel.total_amount));
    tvPaidAmount.setText(String.valueOf(invoiceModel.paid_amount));
    tvTotalAmount.setText(String.valueOf(invoiceModel.total_amount));
    tvSurplusAmount.setText(String.valueOf(invoiceModel.getUnpaidAmount()));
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
    // Hides payment when there is no status or the status is paid, cancelled or overdue, checked
    // against both the resource string and literal names.
    if (invoiceModel.status == null || invoiceModel.status.name.equals(CustomerApplication.getStringById(R.string.have_to_pay))
        || invoiceModel.status.name.equals("paid") || InvoiceModel.Status.cancelled.name.equals(invoiceModel.status.name)
        || InvoiceModel.Status.overdue.name.equals(invoiceModel.status.name)) {
      paymentButton.setVisibility(View.GONE);
      tv_expire.setVisibility(View.GONE);
    } else {
      // A reservation with zero or fewer remaining days shows the expiry notice instead of the pay
      // button.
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
   * Rebuilds the rows from invoice.line_items; removing views first stops repeated calls from
   * adding duplicates.
   */
  final void renderLineItems() {
    llLineItemContainer.removeAllViews();
    // Throws if invoice has not been set yet; an empty or null list leaves the container empty.
    if (invoice.line_items != null && invoice.line_items.size() != 0) {
      for (InvoiceModel.LineItemModel lineItemModel : invoice.line_items) {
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

  private View.OnClickListener clickListener = new InvoiceDetailClickListener(this);

  /**
   * 初始化控件的状态
   */
  public void setupViews() {
    setTitle(toolbar, CustomerApplication.getStringById(R.string.detaile));
    paymentButton.setOnClickListener(new PayClickListener(this));
  }

  /**
   * Returns early on an empty request id; otherwise it shows loading and PayCallback handles the
   * result.
   */
  private void requestPayment(String requestId, String channel, double amount, double discountAmount) {
    if (TextUtils.isEmpty(requestId)) {
      return;
    }
    showLoading();
    getApiService().getPayRequestInfo(requestId).a(new PayCallback(
            InvoiceDetailFragment.this, channel, amount, requestId, discountAmount));
  }

  /**
   * Sends only to a valid email, closing the dialog first; otherwise it shows an error and keeps
   * the dialog open.
   */
  @Override
  public void onReply(String reply) {
    if (EmailUtils.isValidEmail(reply)) {
      replyDialog.dismiss();
      sendInvoiceToEmail(reply);
    } else {
      ToastUtils.showInfo(getActivity(), CustomerApplication.getStringById(R.string.email_error));
    }
  }

  private void sendInvoiceToEmail(String email) {
    // The result goes to a silent subscriber.
    ApiClient.createRxService(ApiService.class).sendInvoiceReminder(invoiceId, email)
        .b(f.g.a_2.b())
        .a(f.a.b.a_2.a())
        .b(new InvoiceDetailSilentSubscriber(this));
  }
}
