/*
 * Shows the payment screen for one order and sends the payment by the chosen method. The methods
 * are a WeChat or Alipay app payment through PayUtils, or a server call that charges an
 * organization's or user's hour balance or points. onCreate reads the order from Intent extras.
 * setupByPayType then uses supportPayType to decide which sections show, and for types 1 and 3 it
 * loads credits from the session and requests fresh user data. The chosen method lives in payMode:
 * click handlers set it, selectPayMode redraws the indicators and button label, and onClickPayBtn
 * dispatches on it. An optional countdown posts ticks to a handler, and a successful PayEvent from
 * EventBus closes the screen.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.Credit;
import io.talvilia.client.event.PayEvent;
import io.talvilia.client.model.UserModel;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.PayUtils;
import io.talvilia.client.util.TextViewUtils;
import io.talvilia.client.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillPayActivity extends BaseCompatActivity
        implements View.OnClickListener {

    // 支付方式
    private final int alipayType = 1, wechatType = 2, orgBalanceType = 3, userBalanceType = 4,
    orgIntegralType = 5, userIntegralType = 6;
    // 组织余额
    private Credit orgBalanceCredit;
    // 用户 credit
    private Credit userBalanceCredit;
    // 组织积分余额
    private Credit orgPointsCredit;
    // 用户积分余额
    private Credit userPointsCredit;

    private final int orgPayOption = 1, userPayOption = 2;
    /**
     * Holds the chosen method as one of the type codes above: 1 and 2 pay through an external app,
     * 3 and 4 spend hours from a balance credit, and 5 and 6 spend points. It starts at 1, which
     * equals alipayType, and setupByPayType changes it to orgIntegralType when supportPayType is
     * 1.
     */
    private int payMode = 1;

    // 订单小时数
    private double payHours;
    // 订单积分
    private double totalPoints;
    /**
     * Amount in the smallest currency unit. It is divided by 100 only for display, so 2550 shows
     * as 25.5, and it is passed unchanged to PayUtils.sendPayment.
     */
    private int totalFee;

    private String orderNumber;
    private String payNumber;
    private String orderDescription;
    private String organizationId;
    private String invoiceId;

    /**
     * Countdown length in seconds; startCountDown multiplies it by 1000.
     */
    private int outTime;
    /**
     * Read by setupByPayType: 0 shows no method, 1 shows balance and points only, 2 shows app
     * payment only, and 3 shows both. Any other value leaves every section hidden.
     */
    private int supportPayType = 0;

    @BindView(R.id.tv_pay_btn)
    TextView tv_pay_btn;

    @BindView(R.id.ll_out_pay)
    LinearLayout ll_out_pay;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.tv_count_down_remind)
    TextView tvCountDownRemind;

    @BindView(R.id.rl_tool_bar)
    RelativeLayout toolbar;

    /**
     * When false, neither the countdown nor the reminder text is shown.
     */
    private boolean openOutTime;

    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;

    @BindView(R.id.tv_lack_of_intergral)
    TextView tvlack_of_integral;

    @BindView(R.id.rl_org_balance)
    RelativeLayout rl_org_balance;
    @BindView(R.id.tv_org_balance)
    TextView tv_org_balance;
    @BindView(R.id.iv_org_balance)
    ImageView iv_org_balance;

    @BindView(R.id.rl_user_balance)
    RelativeLayout rl_user_balance;
    @BindView(R.id.tv_user_balance)
    TextView tv_user_balance;
    @BindView(R.id.iv_user_banlance)
    ImageView iv_user_banlance;

    @BindView(R.id.rl_org_integral)
    RelativeLayout rl_org_integral;
    @BindView(R.id.tv_org_integral)
    TextView tv_org_integral;
    @BindView(R.id.iv_org_integral)
    ImageView iv_org_integral;

    @BindView(R.id.rl_user_integral)
    RelativeLayout rl_user_integral;
    @BindView(R.id.tv_user_integral)
    TextView tv_user_integral;
    @BindView(R.id.iv_user_integral)
    ImageView iv_user_integral;

    @BindView(R.id.zfb_btn)
    ImageView zfn_btn;

    @BindView(R.id.wechat_btn)
    ImageView weChat_btn;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_pay);

        // Views must be bound before any later step touches them. Registering here lets payEvent
        // receive PayEvent posts until onDestroy unregisters it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitle(toolbar, CustomerApplication.getStringById(R.string.order_pay));

        // Must run before showOrderInfo and setupByPayType, which read orderNumber, totalFee,
        // openOutTime and supportPayType from the fields filled here.
        clearCache();

        PayUtils.registerWxApp(this);

        showOrderInfo();
        if (openOutTime) {
            startCountDown(outTime);
            tvCountDownRemind.setVisibility(View.VISIBLE);
        } else {
            tvCountDownRemind.setVisibility(View.GONE);
        }

        // Runs last, after supportPayType has been read, and may start the user-info request.
        setupByPayType();

    }

    private void clearCache() {
        // Missing extras become null strings, zero numbers and false. An Intent without
        // support_pay_type therefore gets type 0 and shows no payment option.
        orderNumber = getIntent().getStringExtra("order_number");
        totalFee = getIntent().getIntExtra("total_fee", 0);
        payNumber = getIntent().getStringExtra("pay_number");
        outTime = getIntent().getIntExtra("out_time", 0);
        orderDescription = getIntent().getStringExtra("order_description");
        openOutTime = getIntent().getBooleanExtra("open_out_time", false);
        payHours = getIntent().getDoubleExtra("pay_hours", 0);
        totalPoints = getIntent().getDoubleExtra("total_points", 0);
        invoiceId = getIntent().getStringExtra("invoice_id");
        organizationId = getIntent().getStringExtra("organization_id");
        supportPayType = getIntent().getIntExtra("support_pay_type", 0);
    }

    private void showOrderInfo() {
        // The fixed "9:50" fills the reminder, which only appears when openOutTime is true.
        showPayRemind("9:50");
        TextViewUtils.setText(tvOrderNumber, CustomerApplication.getStringById(R.string.order_number) +
                              orderNumber);
        // Casting to float before dividing keeps the fraction, so 1999 shows as 19.99 rather than
        // 19.
        TextViewUtils.setText(tv_pay_btn,  "支付￥" + (float) totalFee / 100);
    }

    /**
     * The label follows payMode: balance modes show payHours, points modes show totalPoints, and
     * app modes show the money amount. Because the values are doubles, 1.5 hours prints as 1.5 and
     * 300 points as 300.0.
     */
    private void updatePayButtonText() {
        switch (payMode) {
            case orgBalanceType: // 组织余额
            case userBalanceType: // 用户余额 type=4
                TextViewUtils.setText(tv_pay_btn, "支付" + payHours + "小时");
                break;
            case orgIntegralType: // 组织积分 type=5
            case userIntegralType: // 用户积分
                TextViewUtils.setText(tv_pay_btn, "支付" + totalPoints + "分");
                break;
            case alipayType: // 支付宝
            case wechatType: // 微信
                TextViewUtils.setText(tv_pay_btn, "支付￥" + (float) totalFee / 100);
                break;
            default:
                break;
        }
    }

    /**
     * Builds please_pay_1, then time, then please_pay_2, and passes time's length so that only the
     * time part gets the larger text style.
     */
    void showPayRemind(String time) {
        if (!TextUtils.isEmpty(time)) {
            StringBuilder sb = new StringBuilder();
            sb.append(CustomerApplication.getStringById(R.string.please_pay_1));
            sb.append(time);
            sb.append(CustomerApplication.getStringById(R.string.please_pay_2));
            if (openOutTime) {
                setRemindText(sb.toString(), time.length());
            }
        }
    }

    /**
     * The span starts at character 2, so it covers exactly the time only when please_pay_1 is two
     * characters long; for "9:50" it spans 2 to 6. An empty string or an offset below 1 clears the
     * reminder instead.
     */
    private void setRemindText(String str, int offset) {
        if (!TextUtils.isEmpty(str) && offset >= 1) {
            SpannableString msp = new SpannableString(str);
            msp.setSpan(new TextAppearanceSpan(this, R.style.style_text_22), 2, 2 + offset,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCountDownRemind.setText(msp, TextView.BufferType.SPANNABLE);
        } else {
            tvCountDownRemind.setText("");
        }
    }

    // 点击支付
    @OnClick(R.id.tv_pay_btn) public void onClickPayBtn() {
        // The description is cut to its first 16 characters before it goes to the app payment.
        // Null or shorter text passes through unchanged.
        String description = orderDescription;
        if (!TextUtils.isEmpty(description) && description.length() > 16) {
            description = description.substring(0, 16);
        }
        switch (payMode) {
            case wechatType: // 微信
                // The last argument is 1 for WeChat and 2 for Alipay, and its meaning is left to
                // PayUtils.
                PayUtils.sendPayment(BillPayActivity.this, totalFee, payNumber, description,
                1);
                break;
            case alipayType: // 支付宝
                PayUtils.sendPayment(BillPayActivity.this, totalFee, payNumber, description,
                2);
                break;
            case orgIntegralType: // 组织积分
                // "org" must match exactly the customer_type compared in loadCredits.
                payWithPoints(invoiceId, organizationId, "org");
                break;
            case userIntegralType: // 用户积分
                payWithPoints(invoiceId, organizationId, "user");
                break;
            case orgBalanceType: // 组织余额
                payWithBalance(invoiceId, organizationId, "org");
                break;
            case userBalanceType: // 用户余额
                payWithBalance(invoiceId, organizationId, "user");
                break;
            default:
                break;
        }
    }

    /**
     * Clears every indicator, lights only the one for payMode, and then refreshes the button
     * label. A payMode below 1 falls back to wechatType when supportPayType is 2 or 3, and to
     * orgIntegralType otherwise.
     */
    private void selectPayMode() {
        resetSwitches();
        if (payMode < 1) {
            if (supportPayType == 3 || 2 == supportPayType) {
                payMode = wechatType;
            } else {
                payMode = orgIntegralType;
            }
        }
        switch (payMode) {
            case alipayType:
                // 选择支付宝
                zfn_btn.setImageResource(R.mipmap.ic_righet_green);
                break;
            case wechatType:
                // 选择微信
                weChat_btn.setImageResource(R.mipmap.ic_righet_green);
                break;
            case orgBalanceType:
                // 选择组织余额
                setSwitchState(iv_org_balance, true);
                break;
            case userBalanceType:
                // 选择用户余额
                setSwitchState(iv_user_banlance, true);
                break;
            case orgIntegralType:
                // 选择组织积分
                setSwitchState(iv_org_integral, true);
                break;
            case userIntegralType:
                // 选择用户积分
                setSwitchState(iv_user_integral, true);
                break;
            default:
                break;
        }
        updatePayButtonText();
    }

    /**
     * Countdown messages arrive here. what 1 carries the seconds left in event_time, and what 2
     * marks the end.
     */
    private Handler messageHandler = new PayCountdownHandler(this);

    /**
     * At most one timer is kept, because startCountDown cancels the old one before replacing it.
     */
    private PayCountDownTimer countDownTimer;

    @Override protected void onDestroy() {
        super.onDestroy();
        // Matches the EventBus register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns true only when WeChat is installed and its API is supported. Each failing case shows
     * its own toast, and chooseWeChat then leaves payMode unchanged.
     */
    public boolean isWeChatInstalled(Activity context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        boolean isInstalled = api.isWXAppInstalled();
        if (!isInstalled) {
            ToastUtils.showInfo(this, CustomerApplication.getStringById(
            R.string.not_install_wechat), true);
        } else {
            isInstalled = api.isWXAppSupportAPI();
            if (!isInstalled) {
                ToastUtils.showInfo(context, CustomerApplication.getStringById(
                R.string.upload_wechat), true);
            } else {
                return true;
            }
        }
        return false;
    }

    private void startCountDown(long time) {
        cancelCountDown();
        // time is in seconds, so 600 gives a 600000 ms timer that ticks every second.
        countDownTimer = new PayCountDownTimer(time * 1000, 1000);
        countDownTimer.start();
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    class PayCountDownTimer extends CountDownTimer {

        private long interval;

        public PayCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            interval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            // Integer division gives whole intervals left, rounded down: with a 1000 ms interval,
            // 59500 ms becomes 59.
            bundle.putLong("event_time", millisUntilFinished / interval);
            message.setData(bundle);
            messageHandler.sendMessage(message);

        }

        @Override
        public void onFinish() {
            // The final message uses what 2 with event_time 0, so the receiver can tell the end
            // apart from a tick.
            Message message = new Message();
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putLong("event_time", 0L);
            message.setData(bundle);
            messageHandler.sendMessage(message);
        }
    }

    /**
     * A balance or points switch is accepted only when its credit exists and holds at least the
     * order amount. Hours are compared with balance credits and totalPoints with points credits.
     * With payHours 2.0 and a balance of 1.5, a toast shows and the method returns before
     * selectPayMode, keeping the previous choice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_org_balance: //组织余额
                if (orgBalanceCredit == null || payHours > orgBalanceCredit.getBalance()) {
                    ToastUtils.showInfo(BillPayActivity.this,
                                        CustomerApplication.getStringById(R.string.lack_of_balance),
                                        true);
                    return;
                } else {
                    payMode = orgBalanceType;
                }
                break;
            case R.id.iv_user_banlance:
                //用户余额
                if (userBalanceCredit == null || payHours > userBalanceCredit.getBalance()) {
                    ToastUtils.showInfo(BillPayActivity.this,
                                        CustomerApplication.getStringById(R.string.lack_of_balance),
                                        true);
                    return;
                } else {
                    payMode = userBalanceType;
                }
                break;
            case R.id.iv_org_integral:
                // 组织积分
                if (orgPointsCredit == null || totalPoints > orgPointsCredit.getBalance()) {
                    ToastUtils.showInfo(BillPayActivity.this,
                                        CustomerApplication.getStringById(R.string.lack_of_balance),
                                        true);
                    return;
                } else {
                    payMode = orgIntegralType;
                }
                break;
            case R.id.iv_user_integral:
                // 用户积分
                if (userPointsCredit == null || totalPoints > userPointsCredit.getBalance()) {
                    ToastUtils.showInfo(BillPayActivity.this,
                                        CustomerApplication.getStringById(R.string.lack_of_balance),
                                        true);
                    return;
                } else {
                    payMode = userIntegralType;
                }
                break;
            default:
                break;
        }
        selectPayMode();
    }

    /**
     * Unlike chooseWeChat, this needs no install check.
     */
    @OnClick(R.id.rl_zfb_pay)
    public void chooseZFB() {
        payMode = alipayType;
        selectPayMode();
    }

    @OnClick(R.id.rl_wechat_pay)
    public void chooseWeChat() {
        if (isWeChatInstalled(BillPayActivity.this)) {
            payMode = wechatType;
            selectPayMode();
        }
    }

    /**
     * Only the SUCCESS state closes the screen; any other state leaves it open.
     */
    @Subscribe public void payEvent(PayEvent event) {
        if (event == null) {
            LogUtil.logError(tag, tag + "payevent null ");
            return;
        }
        if (event.getPayState().ordinal() == PayEvent.PayState.SUCCESS.ordinal()) {
            finish();
        }
    }

    /**
     * Resets all four credits first, so nothing from an earlier call survives, and a null user
     * leaves them all null. A balance credit needs customer_type "org" or "user" plus
     * resource_type "booking"; a points credit needs only the customer type. When several entries
     * match, the last one in the list wins.
     */
    void loadCredits(UserModel user) {
        orgBalanceCredit = null;
        userBalanceCredit = null;
        orgPointsCredit = null;
        userPointsCredit = null;
        if (user == null) {
            return;
        }
        List<Credit> credits = user.credits;
        List<Credit> intergrals = user.points;
        // 解析 余额credit
        if (credits != null) {
            for (Credit intergral : credits) {
                if (intergral == null) {
                    continue;
                }
                if ("org".equals(intergral.getCustomer_type()) &&
                    "booking".equals(intergral.getResource_type())) {
                    // 获取组织
                    orgBalanceCredit = intergral;
                }
                if ("user".equals(intergral.getCustomer_type()) &&
                    "booking".equals(intergral.getResource_type())) {
                    // 获取用户
                    userBalanceCredit = intergral;
                }
            }
        }
        if (intergrals != null) {
            // 解析 积分credit
            for (Credit credit : intergrals) {
                if (credit == null) {
                    continue;
                }
                if ("org".equals(credit.getCustomer_type())) {
                    // 获取组织
                    orgPointsCredit = credit;
                }
                if ("user".equals(credit.getCustomer_type())) {
                    // 获取用户
                    userPointsCredit = credit;
                }
            }
        }
    }

    /**
     * Only acts for supportPayType 1 or 3; any other type hides the credits section and shows the
     * shortage text. With no credit at all, the section is hidden too. Otherwise each existing
     * credit gets its row shown, a click listener on its switch and its available amount, and
     * selectPayMode then redraws the choice.
     */
    final void refreshPayOptions() {
        if (supportPayType == 1 || supportPayType == 3) {
            ll_integral.setVisibility(View.VISIBLE);
            tvlack_of_integral.setVisibility(View.GONE);
            if (orgBalanceCredit == null && userBalanceCredit == null && orgPointsCredit == null &&
                userPointsCredit == null) {
                // 积分支付隐藏
                ll_integral.setVisibility(View.GONE);
                tvlack_of_integral.setVisibility(View.VISIBLE);
            } else {
                ll_integral.setVisibility(View.VISIBLE);
                tvlack_of_integral.setVisibility(View.GONE);
                if (orgBalanceCredit != null) {
                    rl_org_balance.setVisibility(View.VISIBLE);
                    iv_org_balance.setOnClickListener(this);
                    double balance = orgBalanceCredit.getBalance();
                    tv_org_balance.setText(("可用" + balance) +
                                           CustomerApplication.getStringById(R.string.hour));
                } else {
                    rl_org_balance.setVisibility(View.GONE);
                }
                if (userBalanceCredit != null) {
                    rl_user_balance.setVisibility(View.VISIBLE);
                    iv_user_banlance.setOnClickListener(this);
                    double balance = userBalanceCredit.getBalance();
                    tv_user_balance.setText(("可用" + balance) +
                                            CustomerApplication.getStringById(R.string.hour));
                } else {
                    rl_user_balance.setVisibility(View.GONE);
                }
                if (orgPointsCredit != null) {
                    tv_org_integral.setVisibility(View.VISIBLE);
                    iv_org_integral.setOnClickListener(this);
                    double balance = orgPointsCredit.getBalance();
                    // Shows the money value at 100 points per unit, so 250 points read as 250.0
                    // and 2.5.
                    tv_org_integral.setText("共" + balance + "积分,低" +
                                            balance / 100.0 + "元");
                } else {
                    rl_org_integral.setVisibility(View.GONE);
                }
                if (userPointsCredit != null) {
                    rl_user_integral.setVisibility(View.VISIBLE);
                    iv_user_integral.setOnClickListener(this);
                    double balance = userPointsCredit.getBalance();
                    tv_user_integral.setText("共" + balance + "积分,低" +
                                             balance / 100.0 + "元");
                } else {
                    rl_user_integral.setVisibility(View.GONE);
                }
            }
            selectPayMode();
        } else {
            ll_integral.setVisibility(View.GONE);
            tvlack_of_integral.setVisibility(View.VISIBLE);
        }
    }

    // 对规定的switcher设置状态
    private void setSwitchState(ImageView switcher, boolean on) {
        // A null switcher is ignored.
        if (switcher != null) {
            if (on) {
                switcher.setImageResource(R.mipmap.ic_on_off_green);
            } else {
                switcher.setImageResource(R.mipmap.ic_on_off_gray);
            }
        }
    }

    // 重置选项
    private void resetSwitches() {
        // Turns every switch gray and both app indicators unchecked, so that selectPayMode can
        // light exactly one.
        setSwitchState(iv_user_integral, false);
        setSwitchState(iv_org_integral, false);
        setSwitchState(iv_user_banlance, false);
        setSwitchState(iv_org_balance, false);
        // 支付宝与微信
        weChat_btn.setImageResource(R.mipmap.ic_righet_gray);
        zfn_btn.setImageResource(R.mipmap.ic_righet_gray);
    }

    /**
     * Shows the loading indicator and requests current user info; the reply goes to
     * UserInfoCallback.
     */
    private void loadBalanceData() {
        showLoading();
        getApiService().getUserBaseInfo().enqueue(new UserInfoCallback(BillPayActivity.this));
    }

    /**
     * 余额支付
     *
     * @param customeType : 用户 or 组织
     */
    private void payWithBalance(String invoiceId, String orgId, String customeType) {
        // The invoice id is passed apart from the parameters. customer_type tells the server whose
        // balance to charge, and PayCallback receives the result.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("customer_type", customeType);
        params.put("organization_id", orgId);
        getApiService().payInvoiceByCredit(invoiceId, params).enqueue(new PayCallback(BillPayActivity.this));
    }

    /**
     * 积分支付
     */
    private void payWithPoints(String invoiceId, String orgId, String customeType) {
        // Same request shape as payWithBalance, but sent to the points call and handled by
        // PaymentCallback.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("customer_type", customeType);
        params.put("organization_id", orgId);
        getApiService().payInvoiceByPoint(invoiceId, params).enqueue(new PaymentCallback(BillPayActivity.this));
    }

    private void setupByPayType() {
        // Hides every section first, so each case only shows what it needs.
        ll_integral.setVisibility(View.GONE);
        ll_out_pay.setVisibility(View.GONE);
        tv_pay_btn.setVisibility(View.GONE);
        tvlack_of_integral.setVisibility(View.GONE);
        switch (supportPayType) {
            case 0:
                tvlack_of_integral.setVisibility(View.VISIBLE);
                break;
            case 1:
                ll_integral.setVisibility(View.VISIBLE);
                ll_out_pay.setVisibility(View.GONE);
                tv_pay_btn.setVisibility(View.VISIBLE);
                // Type 1 offers no app payment, so the default choice becomes organization points.
                payMode = orgIntegralType;
                // Session credits fill the fields at once, and loadBalanceData then asks the
                // server for current data.
                loadCredits(UserSession.getUser());
                loadBalanceData();
                break;
            case 2:
                ll_integral.setVisibility(View.GONE);
                ll_out_pay.setVisibility(View.VISIBLE);
                tv_pay_btn.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll_integral.setVisibility(View.VISIBLE);
                ll_out_pay.setVisibility(View.VISIBLE);
                tv_pay_btn.setVisibility(View.VISIBLE);
                loadCredits(UserSession.getUser());
                loadBalanceData();
                break;
            default:
                break;
        }
    }
}
