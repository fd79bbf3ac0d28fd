/*
 * Shows the logo, holds startup until the user accepts the privacy policy, then logs in, loads a
 * splash ad and fills an empty creation-list table, and finally opens MainActivity. Every route to
 * the main screen goes through the handler: jumpDelay posts message 1, a 7000 ms fallback posts
 * message 2, and any message calls toMain. toMain waits while the activity is stopped by setting
 * isToMain, and onResume then repeats the jump. isClickAd makes a dismissed ad re-arm the fallback
 * instead of jumping at once.
 */
package com.cynemex.ai38_1.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import appinfo.LogoUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chengjian.laopoppt.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.cynemex.ai38_1.MyApplication
import com.cynemex.ai38_1.database.DatabaseSingle
import com.cynemex.ai38_1.database.entity.CreationListInfo
import com.cynemex.ai38_1.databinding.ActivitySplLaunchBinding
import com.cynemex.ai38_1.dialog.PublicDialog
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.net.InterfaceManager.LoginNet
import com.cynemex.ai38_1.net.NetManager
import com.cynemex.ai38_1.net.event.AutoLoginEvent
import com.cynemex.ai38_1.util.AppUtils
import common.GlideRoundTransform
import common.SplashAdListener
import config.AppConfig
import kotlinx.coroutines.launch
import login.OneKeyLoginHelper
import member.MemberUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import preference.PreferenceUtils
import privacy.PrivacyPolicyDialog
import utils.DebounceUtils
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : BaseActivity<ActivitySplLaunchBinding>() {
    /**
     * Set while the ad configuration thread runs, so a second initAds call returns early; that
     * thread clears it when it ends.
     */
    val isLoading = AtomicBoolean(false)
    /**
     * Failures 1 to 3 each start another ad load and the fourth one jumps, so at most four loads
     * are tried in all.
     */
    var failCount = 0
    /**
     * Records that a jump was asked for, so onResume can complete it if the request arrived while
     * the activity was stopped.
     */
    var isToMain = false
    var isOnStop = false // 是否跳转到后台
    var isClickAd = false // 是否点击广告
    /**
     * Passed to every loadSplashAd call, including the retries made from onAdFailed.
     */
    val listener: SplashAdListener = object : SplashAdListener {
        override fun onAdDismissed() {
            if (!isClickAd) {
                jumpDelay()
            } else {
                // After a click, the jump is not made here; the 7000 ms fallback is armed again,
                // and onResume also calls jumpDelay once the activity is visible again.
                handler.sendEmptyMessageDelayed(2, 7000)
            }
        }

        override fun onAdPresent() {
            // Cancels the 7000 ms fallback once an ad is showing, so the timer does not cut the ad
            // short.
            handler.removeMessages(2)
        }

        override fun onAdFailed(reason: String) {
            failCount++
            if (failCount > 3) {
                jumpDelay()
            } else {
                // Retries with the same container and this same listener.
                adControl.loadSplashAd(this@SplashActivity, viewBinding.industryActivity, null, this)
            }
        }

        override fun onAdTick(millisUntilFinished: Long) {}

        override fun onAdClick() {
            Log.i("RSplashActivity", "onAdClick")
            isClickAd = true
        }
    }
    var privacyPolicyDialog: PrivacyPolicyDialog? = null

    // 收到任意消息后跳转主页
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // The message number is ignored: both 1 and 2 lead to toMain.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            toMain()
        }
    }

    override fun getImmersionTag(): Int {
        return 9
    }

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_spl_launch
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // requestWindowFeature must be called before the content view is set, so the window setup
        // runs before super.onCreate.
        super.onCreate(savedInstanceState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: AutoLoginEvent?) {
        if (event?.isSuccess == true) {
        }
    }

    fun autoLogin() {
        // With no saved user name, only configs are loaded. With one-key login enabled, a valid
        // refresh token is refreshed; otherwise the login is cleared and configs are reloaded.
        // Without one-key login, the stored name and password are used.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            LoginNet.loadConfigs()
        } else {
            // 判断更换使用的token
            if (AppUtils.isOneKeyLoginEnabled()) {
                OneKeyLoginHelper().start()
                if (CacheUtils.isRefreshTokenValid()) {
                    try {
                        // Exceptions from the refresh are printed and swallowed, so startup goes
                        // on.
                        NetManager.refreshToken(CacheUtils.getLoginData().encryptedRefreshToken)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    CacheUtils.exitLogin()
                    LoginNet.loadConfigs()
                }
            } else {
                NetManager.logNet(
                    CacheUtils.getUserPassword().userName,
                    CacheUtils.getUserPassword().password
                )
            }
        }
    }

    override fun init() {
        val logoResId = LogoUtils.getLogoResId(this@SplashActivity)
        val requestOptions = RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.ALL) //磁盘缓存策略
            .transform(GlideRoundTransform(15))
        //请求数据
        Glide.with(this@SplashActivity).load(logoResId).apply(requestOptions).into(viewBinding.imgLogo)

        // On first run the dialog's consent callback calls initAll, so initAll runs only after
        // consent.
        val isRead = PreferenceUtils["isReadPrivacy", false] as Boolean
        if (!isRead) {
            showPrivacyDialog()
        } else {
            initAll()
        }
    }

    fun initAll() {
        // 启动一个倒计时，防止广告加载失败
        handler.sendEmptyMessageDelayed(2, 7000)
        MyApplication.getInstance().initUmeng()

        autoLogin()
        initAds()
        // 数据库为空时从 assets 导入默认创作列表
        lifecycleScope.launch {
            val count = DatabaseSingle.getInstance().getDb().creationListInfoDao().getCount()
            // Seeding happens only when the table is empty. A read or parse failure is ignored, so
            // the count stays 0 and the import is tried again on the next launch.
            if (count == 0) {
                val type: Type = object : TypeToken<List<CreationListInfo>>() {}.type
                try {
                    val data: List<CreationListInfo> = Gson().fromJson(
                        AppUtils.readStream(assets.open("creationList.json")).toString(), type
                    )
                    DatabaseSingle.getInstance().getDb().creationListInfoDao().inserts(data)
                } catch (e: Exception) {
                }
            }
        }
    }

    fun initAds() {
        if (isLoading.get()) return
        isLoading.set(true)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        // The ad config loads off the main thread. The ad load or jump is posted back to the UI
        // thread, and isLoading is cleared right after posting.
        Thread {
            MemberUtils.loadAdConfig(this@SplashActivity, "aitool", "AI_TOOL")
            runOnUiThread {
                if (MemberUtils.isAdEnabled()) {
                    adControl.loadSplashAd(this@SplashActivity, viewBinding.industryActivity, null, listener)
                } else {  //无广告设置
                    jumpDelay()
                }
            }
            isLoading.set(false)
        }.start()

        // The X5 web core may download without Wi-Fi; both init callbacks do nothing.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(MyApplication.getInstance(), object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
            }

            override fun onCoreInitFinished() {}
        })
    }

    fun jumpDelay() {
        val sp = getSharedPreferences("userinfo", MODE_PRIVATE)
        AppConfig.isGiveHaoping = sp.getBoolean("ISGiveHaoping", false)
        // Message 1 is posted only when DebounceUtils.canClick() returns true; otherwise a pending
        // 7000 ms fallback is still the way out.
        if (DebounceUtils.canClick()) handler.sendEmptyMessage(1)
    }

    // 展示隐私提醒弹框
    fun showPrivacyDialog() {
        // The dialog is created once and reused; its callback is replaced on each call.
        if (null == privacyPolicyDialog) {
            privacyPolicyDialog = PrivacyPolicyDialog(this@SplashActivity)
        }
        privacyPolicyDialog!!.setCallback(object : PrivacyPolicyDialog.Callback {
            override fun onConsent() {
                PreferenceUtils.put("isReadPrivacy", true)
                initAll()
            }

            override fun onReject() {
                this@SplashActivity.finish()
            }

            override fun onClose() {
                // Closing asks for confirmation with PublicDialog type 2: the reply "1" finishes
                // the activity, and any other reply reopens the privacy dialog.
                val dialog = PublicDialog.createWithType(2)
                dialog.setCallBack { content: String? ->
                    if (content == "1") {
                        this@SplashActivity.finish()
                    } else {
                        privacyPolicyDialog!!.show()
                    }
                }
                dialog.show(this@SplashActivity.supportFragmentManager, "PublicDialog2")
            }
        })
        privacyPolicyDialog!!.show()
    }

    fun toMain() {
        isToMain = true
        // While stopped, only the flag is set; onResume calls toMain again.
        if (isOnStop) {
            return
        }
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        isOnStop = false
        if (isToMain) {
            toMain()
        } else if (isClickAd) {
            jumpDelay()
        }
    }

    override fun onStop() {
        super.onStop()
        // Makes toMain hold the jump until the next onResume.
        isOnStop = true
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(1)
        handler.removeMessages(2)
        // Clears every pending jump, so nothing calls toMain after destroy.
        handler.removeCallbacksAndMessages(null)
    }
}
