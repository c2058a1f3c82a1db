/*
 * Runs the app's one-time startup: preferences, file logging, dependency injection, install
 * channel lookup, analytics and crash-report setup, a foreground service and the database.
 * onCreate calls these steps in a fixed order because later steps read state that earlier ones
 * set: both analytics and crash reporting use the injected user and the channel read from manifest
 * meta-data. attachBaseContext installs MultiDex before onCreate runs. The built Dagger component
 * is kept and handed out through getAppComponent.
 */
package com.galvalix.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.multidex.MultiDex;

import cc.ralnenex.core.base.preferences.PreferenceHelper;
import cc.ralnenex.loc.service.ForegroundService;

import com.galvalix.app.di.AppComponent;
import com.galvalix.app.di.DaggerAppComponent;
import com.galvalix.app.injection.AppModule;
import com.galvalix.app.injection.NetModule;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.ui.activity.SplashActivity;
import com.galvalix.app.utils.LogUtil;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.isunnyapp.helper.LogHelper;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.LocGeneratedDatabaseHolder;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

public class APP extends Application {


    /**
     * Assigned by AppMembersInjector during initInjector. It is package-private so that the
     * injector, which is in the same package, can write to it.
     */
    User user;


    /**
     * Replaced in initChannel by the CHANNEL manifest meta-data value. It keeps this initial value
     * only if that lookup throws.
     */
    String channel = "未知";

    @Override
    public void onCreate() {
        super.onCreate();

        PreferenceHelper.init(this);

        //创建并保存日志至指定文件
        LogHelper.initialize(this, Environment.getExternalStorageDirectory().getPath() +
                "/LogQiRent.txt", false);

        // Must run before initGrowingIO and initBugly. Both call user.getSession(), and user stays
        // null until injection.
        initInjector();


        // Runs before the analytics and crash-report setup so that both receive the channel from
        // the manifest instead of the initial value.
        initChannel();

        initGrowingIO();
        initBugly();
        initNoop();
        initForegroundService();
        initDatabase();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so that classes in secondary dex files can load during
        // startup.
        MultiDex.install(this);
    }

    void initForegroundService(){

         ForegroundService.init(SplashActivity.class,
                R.string.service_title,//通知标题
                 R.string.service_content,//通知文字
                 R.string.service_tick,//通知tick
                 R.mipmap.ic_launcher,//icon
                  -1);
    }

    void initDatabase(){
        FlowManager.init(new FlowConfig.Builder(this).addDatabaseHolder(LocGeneratedDatabaseHolder.class).build());
    }


    void initNoop(){

    }

    void initChannel() {
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // If the key is absent, getString returns null and channel becomes null. If metaData
            // itself is null, the resulting exception is caught below and channel is left
            // unchanged.
            channel = appInfo.metaData.getString("CHANNEL");

        } catch (Exception e) {
            LogUtil.e("渠道获取失败", e);
        }
    }

    void initGrowingIO() {

        // These values are reported when there is no session.
        String userKey = "0";
        String userName = "";

        if(user.getSession()!=null){
            userKey = user.getSession().getUser_sequence();
            userName = user.getSession().getReal_name();
        }

        GrowingIO.startWithConfiguration(this, new Configuration()
                .useID()
                .trackAllFragments()
                .setChannel(channel)
        ).setCS1("UserId", userKey).setCS2("UserName", userName);
    }

    void initBugly() {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        CrashReport.setAppChannel(getApplicationContext(), channel);

        if(user.getSession()!=null){
            CrashReport.putUserData(getApplicationContext(), "userkey", user.getSession().getTelephone());
            CrashReport.setUserId(user.getSession().getTelephone());
        }
    }

    void initInjector() {
        this.appComponent = DaggerAppComponent
                .builder()
                .netModule(new NetModule())
                .appModule(new AppModule(this))
                .build();

        appComponent.inject(this);
    }


    /**
     * Null until initInjector runs from onCreate.
     */
    private AppComponent appComponent;

    public AppComponent getAppComponent() {
        return appComponent;
    }

}
