/*
 * Lets the user buy points from a fixed list of six packages shown in a three-column grid, and
 * choose whether the order is for the user account or the organization account. Tapping a package
 * marks it selected and creates an order on the server. BuyIntegralCallback then calls
 * requestPayment with the returned invoice, and BeeCloudPayCallback opens the payment screen.
 */
package io.talvilia.client.module.integral.Activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.BuyIntegral;
import io.talvilia.client.listener.IntegralBoughtListener;
import io.talvilia.client.module.integral.adapter.BuyIntegralAdapter;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyIntegralActivity extends BaseCompatActivity implements IntegralBoughtListener {
   @BindView(R.id.toolbar)
   RelativeLayout toolbar;
   @BindView(R.id.iv_user_account)
   ImageView iv_user_account;
   @BindView(R.id.iv_org_account)
   ImageView iv_org_account;
   @BindView(R.id.rlv_integral)
   RecyclerView rlvIntegral;
   @BindView(R.id.ll_user_account)
   LinearLayout llUserAccount;
   @BindView(R.id.tv_showintegral)
   TextView tvShowintegral;
   @BindView(R.id.tv_org_name)
   TextView tv_org_name;
   @BindView(R.id.rl_org_account)
   RelativeLayout rlOrgAccount;
   private BuyIntegralAdapter adapter;
   /**
    * buildIntegrals reads integralValues and prices by index, so the two arrays must keep the same
    * length and order; entry 0 pairs 10000 points with 100.0.
    */
   private int[] integralValues = new int[]{10000, 20000, 50000, 100000, 200000, 500000};
   private double[] prices = new double[]{100.0, 200.0, 500.0, 1000.0, 2000.0, 5000.0};
   private String[] priceLabels;
   private final String userType;
   private final String orgType;
   private String accountType;
   private String orgName;
   private String orgId;
   private List<BuyIntegral> integrals;

   public BuyIntegralActivity() {
      // Each label is a fixed prefix followed by the price as a double, so the first label ends in
      // "100.0".
      this.priceLabels = new String[]{"\u552e\u4ef7" + this.prices[0], "\u552e\u4ef7" + this.prices[1], "\u552e\u4ef7" + this.prices[2], "\u552e\u4ef7" + this.prices[3], "\u552e\u4ef7" + this.prices[4], "\u552e\u4ef7" + this.prices[5]};
      this.userType = "user";
      this.orgType = "org";
      this.accountType = "user";
      // Organization name and id are read once, when the activity object is constructed.
      this.orgName = UserSession.getOrganizationName();
      this.orgId = UserSession.getOrganizationId();
      this.integrals = new ArrayList<>();
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_buy_integral);
      // Binding must come after setContentView, because the annotated fields are looked up in the
      // inflated layout and the following lines use them.
      ButterKnife.bind(this);
      this.setTitle(this.toolbar, CustomerApplication.getStringById(R.string.buy_integral));
      this.rlvIntegral.setLayoutManager(new GridLayoutManager(this, 3));
      this.integrals = this.buildIntegrals();
      this.clearCache();
      this.refreshList();
      this.updateAccountSelection();
   }

   /**
    * This only writes the organization name into its text view.
    */
   private void clearCache() {
      TextViewUtils.setText(this.tv_org_name, this.orgName);
   }

   @OnClick({R.id.ll_user_account})
   public void onClickUserAccount() {
      this.accountType = "user";
      this.updateAccountSelection();
   }

   @OnClick({R.id.rl_org_account})
   public void onClickOrgAccount() {
      this.accountType = "org";
      this.updateAccountSelection();
   }

   @OnClick({R.id.tv_showintegral})
   public void onClickShowintegral() {
      ActivityLauncher.openMyIntegral(this);
   }

   private void refreshList() {
      // The first call creates the adapter with this activity as the purchase listener; later
      // calls give the existing adapter the same list.
      if(this.adapter == null) {
         this.adapter = new BuyIntegralAdapter(this, this.integrals, this);
         this.rlvIntegral.setAdapter(this.adapter);
      } else {
         this.adapter.setIntegrals(this.integrals);
      }

   }

   public void onIntegralBought(BuyIntegral buyIntegral) {
      // With an empty list or a null package, the tap does nothing.
      if(this.integrals != null && this.integrals.size() > 0) {
         if(buyIntegral != null) {
            for(BuyIntegral buyIntegral1 : this.integrals) {
               // Packages are matched by point count. The six values are distinct, so each tap
               // selects at most one entry and creates at most one order.
               if(buyIntegral1.getIntegral() == buyIntegral.getIntegral()) {
                  buyIntegral1.setSelected(true);
                  // The entry's amount is truncated to an int and sent as item_count.
                  this.createOrder(this.orgId, (int)buyIntegral1.getAmount());
               } else {
                  buyIntegral1.setSelected(false);
               }
            }

            this.refreshList();
         }
      }
   }

   private List<BuyIntegral> buildIntegrals() {
      List<BuyIntegral> list = new ArrayList<>();

      for(int i = 0; i < this.integralValues.length; ++i) {
         BuyIntegral integral = new BuyIntegral(this.integralValues[i], this.prices[i], this.priceLabels[i]);
         list.add(integral);
      }

      return list;
   }

   private void updateAccountSelection() {
      // Only "user" and "org" change the indicators; any other value leaves both images as they
      // are.
      switch(this.accountType) {
         case "user":
            this.iv_user_account.setImageResource(R.drawable.ic_circle_green);
            this.iv_org_account.setImageResource(R.drawable.ic_circle_choosed_gray);
            break;
         case "org":
            this.iv_org_account.setImageResource(R.drawable.ic_circle_green);
            this.iv_user_account.setImageResource(R.drawable.ic_circle_choosed_gray);
      }

   }

   /**
    * The organization id is sent for both account types. The request runs asynchronously, and the
    * loading indicator stays up until the callback dismisses it.
    */
   private void createOrder(String orgId, int amount) {
      this.showLoading();
      Map<String, String> params = new HashMap<>();
      params.put("customer_type", this.accountType);
      params.put("organization_id", orgId);
      params.put("item_count", String.valueOf(amount));
      this.getApiService().buyPointPlan(params).enqueue(new BuyIntegralCallback(this));
   }

   final void requestPayment(String invoiceId, String orderNum, String createdAt) {
      // A null or empty invoice id skips the request, and no loading indicator is shown.
      if(!TextUtils.isEmpty(invoiceId)) {
         this.showLoading();
         // The callback keeps the creation time and serial number because it needs them once the
         // payment details arrive.
         this.getApiService().getPayRequestInfo(invoiceId).enqueue(new BeeCloudPayCallback(this, createdAt, orderNum));
      }

   }
}
