/*
 * Static helpers that build an Intent for each app screen, put the extras that screen reads under
 * fixed string keys, and start it from the caller's Context or Activity. Screens imported into
 * this package are targeted by class, the rest by fully qualified class-name strings that resolve
 * only at run time; if no activity of that name is declared, startActivity throws
 * ActivityNotFoundException. Helpers that use startActivityForResult pass a fixed request code,
 * which the calling Activity must match in onActivityResult. The bill-pay helpers all funnel into
 * openBillPay, filling the arguments they don't take with zero, false or null.
 */
package io.talvilia.client.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.talvilia.client.bean.Company;
import io.talvilia.client.bean.Industry;
import io.talvilia.client.bean.TagBean;
import io.talvilia.client.fragment.ImageListFragment;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.Util.activity.WebActivity;
import io.talvilia.client.module.integral.Activity.BuyIntegralActivity;
import io.talvilia.client.module.integral.Activity.MyIntegralActivity;
import io.talvilia.client.module.main.activity.ChooseSpacesActivity;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.module.main.activity.UserLoginActivity;
import io.talvilia.client.module.mettingRoom.activity.BillPayActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity 启动器
 */
public class ActivityLauncher {
    /**
     * Hosts a fragment of a part that is not in the build yet: like FragmentContainerActivity's
     * own start, with only the fragment's class name in the intent.
     */
    public static void startFragment(Activity activity, String fragmentClassName, Bundle args) {
        // Only the fragment's name is sent as a string, so a misspelt class name is not caught
        // when compiling.
        Intent intent = new Intent(activity, FragmentContainerActivity.class);
        intent.putExtra("FRAGMENT_CLASS_NAME", fragmentClassName);
        intent.putExtra("FRAGMENT_ARGUMENTS", args);
        activity.startActivity(intent);
    }


    /**
     * MainActivity
     */
    public static void startMain(Context context, Intent intent) {
        // setClass replaces any component on the passed Intent but keeps its flags and extras, so
        // callers can add extras before calling.
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void startMainWithBundle(Context context, Intent intent, Bundle bundle) {
        intent.setClass(context, MainActivity.class);
        // The caller's Bundle is nested as one extra under the key bundle rather than merged into
        // the Intent's own extras.
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * 登录
     */
    public static void startUserLogin(Context context, Intent intent, Bundle bundle) {
        // As in startMainWithBundle, the whole Bundle travels nested under bundle.
        intent.setClass(context, UserLoginActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * 我的空间
     */
    public static void startChooseSpaces(Context context, Intent intent, Bundle bundle) {
        intent.setClass(context, ChooseSpacesActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * 服务提供商
     */
    public static void startServiceOrder(Context context, Intent intent) {
        // The target is named by string; any extras come from the caller's Intent.
        intent.setClassName(context, "io.talvilia.client.module.serviceProvider.activity.ServiceOrderActivity");
        context.startActivity(intent);
    }

    /**
     * 帖子列表
     */
    public static void startPostsList(Context context, Intent intent) {
        intent.setClassName(context, "io.talvilia.client.module.posts.activity.PostsListActivity");
        context.startActivity(intent);
    }

    /**
     * 个人主页
     */
    public static void startPersonalHomePage(Context context, Intent intent, String member_id) {
        intent.setClassName(context, "io.talvilia.client.module.my.activity.PersonalHomePageActivity");
        // The member_id argument is stored under the key user_id.
        intent.putExtra("user_id", member_id);
        context.startActivity(intent);
    }

    /**
     * 帖子详情
     */
    public static void startPostsDetails(Context context, Intent intent, String code) {
        intent.setClassName(context, "io.talvilia.client.module.posts.activity.PostsDetailsActivity");
        // The code argument is sent under posts_id.
        intent.putExtra("posts_id", code);
        context.startActivity(intent);
    }

    /**
     * 显示照片
     */
    public static void showImage(Activity activity, String imageUrl) {
        Bundle arguments = new Bundle();
        ArrayList<String> urls = new ArrayList<>();
        // A one-item list with index 0 lets ImageListFragment show a single image through the same
        // arguments that showImageList uses.
        urls.add(imageUrl);
        arguments.putStringArrayList("image_urls", urls);
        arguments.putInt("image_index", 0);

        FragmentContainerActivity.startWithArguments(activity, ImageListFragment.class, arguments);
    }

    /**
     * 显示照片,带来源
     *
     * @param source   图片来源
     */
    public static void showImageWithSource(Activity activity, String imageUrl, String source, int index) {
        Bundle arguments = new Bundle();
        ArrayList<String> urls = new ArrayList<>();
        urls.add(imageUrl);
        arguments.putStringArrayList("image_urls", urls);
        // index and source are passed through as given, alongside the one-URL list.
        arguments.putInt("image_index", index);
        arguments.putString("source", source);

        FragmentContainerActivity.startWithArguments(activity, ImageListFragment.class, arguments);
    }

    /**
     * 显示照片
     */
    public static void showImageList(Activity activity, ArrayList<String> imageUrls, int index) {
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("image_urls", imageUrls);
        // index picks which URL opens first: for example, index 2 of five URLs opens the third.
        arguments.putInt("image_index", index);

        FragmentContainerActivity.startWithArguments(activity, ImageListFragment.class, arguments);
    }

    /**
     * 锁的列表
     */
    public static void openBindCardLocklists(Activity activity, String jsonLocks) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.bindCard.activity.BindCardLocklistsActivity");
        // The locks arrive already as a JSON string and go under the plural key locks.
        intent.putExtra("locks", jsonLocks);
        activity.startActivity(intent);
    }

    /**
     * 绑卡提醒
     */
    public static void openBindCardRemind(Activity activity,LocksModel jsonLocks) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.bindCard.activity.BindCardRemindActivity");
        // The LocksModel is turned into JSON with Gson here, so the screen receives a string under
        // lock, the same key and form that openBindCardState takes ready-made from its caller.
        intent.putExtra("lock", new Gson().toJson(jsonLocks));
        activity.startActivity(intent);
    }

    /**
     * 绑卡状态
     */
    public static void openBindCardState(Activity activity, String jsonLocks) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.bindCard.activity.BindCardStateActivity");
        intent.putExtra("lock", jsonLocks);
        // Request code 2 identifies this screen's result in the caller's onActivityResult.
        activity.startActivityForResult(intent, 2);
    }

    public static void openBindCardResult(Activity activity, boolean isSuccess) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.bindCard.activity.BindCardResultActivity");
        // The bind outcome goes under bind_success, and the result comes back with request code 1.
        intent.putExtra("bind_success", isSuccess);
        activity.startActivityForResult(intent, 1);
    }

    public static void openInput(Activity activity, String title, int maxLenth, int inputType, String content) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.myTeam.activity.InputActivity");
        intent.putExtra("title", title);
        // maxLenth is stored under max_lines and inputType under edit_content_type.
        intent.putExtra("max_lines", maxLenth);
        intent.putExtra("edit_content_type", inputType);
        intent.putExtra("content", content);
        // 0X3 equals 3, the same request code openMyTeam uses, so a caller that launches both gets
        // the same code back from each.
        activity.startActivityForResult(intent, 0X3);
    }

    public static void openMyTeam(Activity activity) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.myTeam.activity.MyTeamActivity");
        activity.startActivityForResult(intent, 0X03);
    }

    public static void openMyTeamEdit(Activity activity, Company company) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.myTeam.activity.MyTeamEditActivity");
        intent.putExtra("company", company);
        // The result comes back with request code 7.
        activity.startActivityForResult(intent, 0X07);
    }

    public static void openSelectLabel(Activity activity, List<TagBean> selectedLabels) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.myTeam.activity.SelectLabelActivity");
        // The cast selects the Serializable overload of putExtra. It throws ClassCastException if
        // the List passed in does not implement Serializable; an ArrayList does. The result
        // returns with code 4.
        intent.putExtra("tags", (Serializable) selectedLabels);
        activity.startActivityForResult(intent, 0X04);
    }

    public static void openChooseIndustry(Activity activity, Industry industry) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.myTeam.activity.ChooseIndustryActivity");
        intent.putExtra("industry", industry);
        // The current industry goes under industry, and the result arrives with request code 5.
        activity.startActivityForResult(intent, 0X05);
    }

    public static void openWeb(Activity activity, String url, String title) {
        // A null or empty URL returns without opening anything.
        if (TextUtils.isEmpty(url)) return;
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public static void openMyInfo(Activity activity) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.my.activity.MyInfoActivity");
        activity.startActivity(intent);
    }

    public static void openSexSelect(Activity activity, int sex) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.Util.activity.SexActivity");
        intent.putExtra("sex", sex);
        // The current sex value goes under sex, and the result comes back with request code 9.
        activity.startActivityForResult(intent, 9);
    }

    public static void openCommonProblems(Activity activity) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.Util.activity.CommonProblemsActivity");
        activity.startActivity(intent);
    }

    public static void openBillPayDefault(Activity activity, String orderNumber, int totalFee, String payNumber,
                                          int outTime, String orderDescription, boolean openOutTime) {
        // Defaults used here: supportPayType 2, payHours 0, no invoice or organization, and
        // total_points 0.
        openBillPay(activity, orderNumber, totalFee, payNumber, outTime, orderDescription, openOutTime,
                2, 0, null, null, 0);

    }

    public static void openBillPayWithFlag(Activity activity, String orderNumber, int outTime, boolean openOutTime,
                                           int supportPayType, double payHours, String invoiceId, String organization_id, double total_points) {
        // totalFee is 0, while payNumber and orderDescription are null.
        openBillPay(activity, orderNumber, 0, null, outTime, null,
                openOutTime, supportPayType, payHours, invoiceId, organization_id, total_points);
    }

    public static void openBillPayWithHours(Activity activity, String orderNumber, int supportPayType, double payHours, String invoiceId, String organization_id, double total_points) {
        // Opens with no timeout: outTime is 0 and openOutTime is false.
        openBillPayWithFlag(activity, orderNumber, 0, false, supportPayType, payHours, invoiceId, organization_id, total_points);
    }

    public static void openBillPayWithPayNumber(Activity activity, String orderNumber, int totalFee, String payNumber, String orderDescription, int supportPayType, double payHours, String invoiceId, String organization_id, double total_points) {
        // Also has no timeout, but keeps the fee, pay number and description.
        openBillPay(activity, orderNumber, totalFee, payNumber, 0, orderDescription, false, supportPayType, payHours, invoiceId, organization_id, total_points);
    }

    public static void openBillPay(
            Activity activity,
            String orderNumber,
            int totalFee, String payNumber, int outTime, String orderDescription,
            boolean openOutTime, int supportPayType, double payHours, String invoiceId, String organization_id, double total_points) {
        // An empty or null order number is logged and nothing opens, for every helper that reaches
        // this method.
        if (TextUtils.isEmpty(orderNumber)) {
            LogUtil.logErrorDefaultTag("订单号 null ");
            return;
        }
        Intent intent = new Intent(activity, BillPayActivity.class);
        // Each argument becomes an extra, null strings included, so every key is present in the
        // Intent BillPayActivity receives.
        intent.putExtra("order_number", orderNumber);
        intent.putExtra("total_fee", totalFee);
        intent.putExtra("pay_number", payNumber);
        intent.putExtra("out_time", outTime);
        intent.putExtra("order_description", orderDescription);
        intent.putExtra("open_out_time", openOutTime);
        intent.putExtra("support_pay_type", supportPayType);
        intent.putExtra("pay_hours", payHours);
        intent.putExtra("total_points",total_points);
        intent.putExtra("invoice_id", invoiceId);
        intent.putExtra("organization_id", organization_id);
        activity.startActivity(intent);
    }

    public static void openLog(Activity activity) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.Util.activity.LogActivity");
        activity.startActivity(intent);
    }

    public static void openMeetingDetails(Activity context, String locationId, String meetingId) {
        Intent intent = new Intent().setClassName(context, "io.talvilia.client.module.mettingRoom.activity.MeetingDetailsActivity");
        // The location goes under location_id and the meeting id under meetings_id.
        intent.putExtra("location_id", locationId);
        intent.putExtra("meetings_id", meetingId);
        context.startActivity(intent);
    }

    public static void openMyIntegral(Activity context) {
        Intent intent = new Intent(context, MyIntegralActivity.class);
        context.startActivity(intent);
    }

    public static void openBuyIntegral(Activity context) {
        Intent intent = new Intent(context, BuyIntegralActivity.class);
        context.startActivity(intent);
    }

    public static void openMyPage(Activity context) {
        Intent intent = new Intent().setClassName(context, "io.talvilia.client.module.my.activity.MyActivity");
        context.startActivity(intent);
    }

    public static void openOrganizationTeamList(Activity context) {
        Intent intent = new Intent().setClassName(context, "io.talvilia.client.module.myTeam.activity.OrganizationTeamListActivity");
        context.startActivity(intent);
    }

    public static void openOrganizationTeamDetail(Activity activity, String organizationId) {
        Intent intent = new Intent().setClassName(activity, "io.talvilia.client.module.myTeam.activity.OrganizationTeamDetailActivity");
        // organizationId is sent under organization_id.
        intent.putExtra("organization_id", organizationId);
        activity.startActivity(intent);
    }
}
