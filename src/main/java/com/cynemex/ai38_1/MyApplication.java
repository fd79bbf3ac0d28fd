/*
 * Application subclass that installs MultiDex in attachBaseContext and, in onCreate, sets
 * sInstance before initializing the utility, cache, member and preference helpers, each given this
 * application. Its public fields are mutable state that any code can read and write through
 * getInstance(). initUmeng is not called from onCreate and runs only when invoked.
 */
package com.cynemex.ai38_1;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.NetApplication;
import com.cynemex.ai38_1.util.AppUtils;

import java.io.File;

import member.MemberUtils;

import preference.PreferenceUtils;

public class MyApplication extends NetApplication {

    /**
     * Null until onCreate runs, so getInstance() called earlier, for example from
     * attachBaseContext, returns null.
     */
    public static MyApplication sInstance;

    public static MyApplication getInstance() {
        return sInstance;
    }

    public boolean firstRun;
    public String currentName;

    public File rootDir;
    public File tempDir;
    public String languageName = "中文(简体)";
    public int selectedIndex;
    public String content;
    public com.cynemex.ai38_1.entity.OutlineVo outline;
    public com.cynemex.ai38_1.entity.CreateResponse createResponse;
    public String pendingTitle;
    public com.cynemex.ai38_1.entity.CreateResponse lastCreateResponse;
    public com.cynemex.ai38_1.net.common.dto.ThemeDto selectedTheme;
    public int pageCount;
    public String styleFilter = "全部风格";
    public String colorFilter = "全部颜色";
    public String industryFilter = "全部行业";
    public java.util.List<com.cynemex.ai38_1.net.common.dto.ThemeDto> themes;

    public static void enableStrictMode() {
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs right after the base context is attached, before onCreate and the helper
        // initializations.
        MultiDex.install(this);

    }
    public void initUmeng() {
        boolean DEBUG = false;
        // A channel value of exactly "360" is passed on as "c360"; any other value, including
        // null, goes to UMConfigure.init unchanged.
        String channel = AppUtils.getMetaDataString("UMENG_CHANNEL");
        //umeng360渠道
        if ("360".equals(channel)) {
            channel = "c360";
        }
        UMConfigure.init(getApplicationContext(), AppUtils.getMetaDataString("UMENG_APPKEY"), channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(DEBUG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the helper inits below, so any of them that calls getInstance() gets
        // this object rather than null.
        sInstance = this;
        /**
         * 配置 Utilcode
         */
        Utils.init(this);
        /**
         * 初始化缓存
         */
        CacheUtils.init(this);
        MemberUtils.init(this);
        enableStrictMode();
        PreferenceUtils.init(this);
    }
}
