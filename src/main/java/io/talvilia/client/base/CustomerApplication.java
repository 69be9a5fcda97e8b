/*
 * Application subclass that boots the app's SDKs and holds the currently selected space and
 * location. onCreate first sets up logging, then dialogs, Stetho, sharing, analytics, modules,
 * channel, session, payments and Bugtags. It initializes the NIM client in every process with any
 * saved login info, but runs the NIM UI kit and its initializer only in the main process. Static
 * accessors expose the shared PreferenceStore, string resources, and the current space and
 * location, whose setters also write through to SpacesCache.
 */
package io.talvilia.client.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.interceptor.BlacklistTagsFilterInterceptor;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.bugtags.library.Bugtags;
import com.facebook.stetho.Stetho;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.ContactProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.talvilia.client.R;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.AppForegroundTracker;
import io.talvilia.client.util.ChannelInitializer;
import io.talvilia.client.util.PayUtils;
import io.talvilia.client.util.ProcessNameUtils;
import io.talvilia.client.util.SpacesCache;
import io.talvilia.client.util.cache.PreferenceStore;
import io.talvilia.client.util.module.ModuleInitializer;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.module.main.activity.SetPasswordActivity;
import io.talvilia.client.yunx.NimInitializer;

import java.io.File;

import org.litepal.LitePalApplication;

public class CustomerApplication extends LitePalApplication {
    public static String sChannel;
    public Context appContext;
    /**
     * Static, so the selection is shared across the whole process and is lost when the process
     * ends.
     */
    private static SpacesModel currentSpace;
    private static SpacesModel.LocationModel currentLocation;
    private ContactProvider contactProvider;
    private UserInfoProvider userInfoProvider;

    /**
     * Providers are built in the constructor, before onCreate, so they already exist when
     * NimUIKit.init receives them.
     */
    public CustomerApplication() {
        contactProvider = new ContactProviderImpl(this);
        userInfoProvider = new UserInfoProviderImpl(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Logging is set up first so later initialization steps can log through XLog.
        initLogger();

        com.hss01248.dialog.StyledDialog.init(this);

        AppForegroundTracker.install(this);

        Stetho.initializeWithDefaults(this);

        UMShareAPI.get(this);
        MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //模块初始化
        ModuleInitializer.init(this, null);

        ChannelInitializer.init(this);
        //客户端初始化
        UserSession.init(this);

        PayUtils.initBeeCloud();
        appContext = this;
        //Bugtags初始化
        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 0);
        // Runs in every process; autoLogin() is evaluated first and may set the UIKit account
        // before NimUIKit.init.
        NIMClient.init(this, autoLogin(), createSdkOptions());
        // The main process is detected by matching the process name to the package name; other
        // processes skip the UI kit.
        if (isMainProcess()) {
            NimUIKit.init(this, userInfoProvider, contactProvider);
            //初始化云信
            NimInitializer.init();
        }
        initPush();
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }


    private PushAgent initPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);

        // The registration result goes to PushRegisterCallback, and notification taps go to the
        // click handler set below.
        mPushAgent.register(new PushRegisterCallback(this));

        mPushAgent.setDebugMode(false);
        mPushAgent.setNotificationClickHandler(new PushNotificationClickHandler(this));
        return mPushAgent;
    }

    public boolean isMainProcess() {
        return getPackageName().equals(ProcessNameUtils.getProcessName(this));
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate loads classes from secondary dex files.
        MultiDex.install(this);
    }

    private SDKOptions createSdkOptions() {
        SDKOptions options = new SDKOptions();

        // 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = SetPasswordActivity.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.mipmap.ic_launcher_customer;
        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        options.statusBarNotificationConfig = config;

        // 配置保存图片，文件，log等数据的目录
        String sdkPath = Environment.getExternalStorageDirectory() + "/" + getPackageName() + "/nim";
        // Resolves to a nim folder under a package-named directory on external storage.
        options.sdkStorageRootPath = sdkPath;

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // The NIM SDK resolves user details through SdkUserInfoProvider.
        options.userInfoProvider = new SdkUserInfoProvider(this);

        return options;
    }

    private LoginInfo autoLogin() {
        // Restores LoginInfo saved in the preference store under "yun_xin_login_info"; when none
        // was saved, no account is set and null is passed to NIMClient.init.
        LoginInfo info = getCache().getObject("yun_xin_login_info", LoginInfo.class);
        if (info != null) {
            NimUIKit.setAccount(info.getAccount());
            Log.i("CustomerApplication", "云信自动登录: " + info.getAccount());
        }
        return info;
    }

    /**
     * Logs go both to logcat and to date-named files in a talvilia_log folder on external storage,
     * and the three listed blacklist tags are filtered out.
     */
    private void initLogger() {
        // 1.基础配置及参数初始化
        XLog.init(new LogConfiguration.Builder()
                .logLevel(7) //设置日志开启级别
                .tag("talvilia_log")         //设置日志标识
                .addInterceptor(new BlacklistTagsFilterInterceptor("blacklist1", "blacklist2", "blacklist3")) //设置Logger黑名单
                .build(), new AndroidPrinter(), new FilePrinter.Builder(new File(Environment.getExternalStorageDirectory(), "talvilia_log").getPath())
                .fileNameGenerator(new DateFileNameGenerator()) //设置LogFormatter
                .flattener(new ClassicFlattener()) //设置LogPrinter
                .build());
    }

    public static SpacesModel getCurrentSpace() {
        return currentSpace;
    }

    /**
     * Writes to SpacesCache before updating the static field; null clears both, as logout2 does.
     */
    public static void setCurrentSpace(SpacesModel currentSpace) {
        PreferenceStore preferenceStore = getCache();
        SpacesCache.getInstance().setSpace(currentSpace);
        CustomerApplication.currentSpace = currentSpace;
    }

    public static SpacesModel.LocationModel getCurrentLocation() {
        return currentLocation;
    }

    public static void setCurrentLocation(SpacesModel.LocationModel currentLocation) {
        PreferenceStore preferenceStore = getCache();
        SpacesCache.getInstance().setLocation(currentLocation);
        CustomerApplication.currentLocation = currentLocation;
    }

    /**
     * Returns the PreferenceStore for the application context, the store that activities and
     * fragments keep as cache.
     */
    public static PreferenceStore getCache() {
        return PreferenceStore.getInstance(CustomerApplication.getContext());
    }

    /**
     * Uses the application context, so callers need no Context of their own.
     */
    public static String getStringById(int stringResId) {
        return CustomerApplication.getContext().getResources().getString(stringResId);
    }

}
