/*
 * Runs the account screen: it shows whether someone is logged in and whether membership entries
 * apply, opens other screens on taps, and handles login, logout and account cancellation. The
 * screen is redrawn by updateData, which reads the cached user name, the payment switches and
 * access to the AI_TOOL feature. updateData runs on every resume, after a logout, and from the
 * EventBus subscribers for payments, auto-login and account deletion. onResume also runs
 * autoLoginConfig, which either refreshes the login token or clears an expired login. Every login
 * path starts the one-key helper or opens LoginActivity2, depending on
 * AppUtils.isOneKeyLoginEnabled.
 */
package com.cynemex.ai38_1.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.database.entity.CreationRecordInfo
import com.cynemex.ai38_1.databinding.ActivityMineMainBinding
import com.cynemex.ai38_1.dialog.DialogCancel
import com.cynemex.ai38_1.dialog.DialogCancelOks
import com.cynemex.ai38_1.dialog.PublicDialog
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.net.InterfaceManager.LoginNet
import com.cynemex.ai38_1.net.NetManager
import com.cynemex.ai38_1.net.constants.FeatureEnum
import com.cynemex.ai38_1.net.event.AutoLoginEvent
import com.cynemex.ai38_1.net.event.DeleteUserEvent
import com.cynemex.ai38_1.net.event.PayEvent
import com.cynemex.ai38_1.net.event.PayResultEvent
import com.cynemex.ai38_1.util.AppUtils
import member.MemberUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import login.OneKeyLoginHelper
import toast.ToastUtils2

class MineNewActivity : BaseActivity<ActivityMineMainBinding>() {

    /**
     * Created on the first login tap and kept, so later taps on any login path reuse the same
     * helper.
     */
    var oneKeyLoginUtils: OneKeyLoginHelper? = null
    var list: MutableList<CreationRecordInfo> = ArrayList()
    override fun init() {
        initViews()
    }

    private fun initViews() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.llFormula.setOnClickListener {
            startActivity(Intent(this, FormulaActivity::class.java))
        }
        viewBinding.llPrivacy3.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this@MineNewActivity, 3)
        }
        viewBinding.llPrivacy1001.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this@MineNewActivity, 1001)
        }
        viewBinding.llLogin.setOnClickListener {
            // An empty cached user name means nobody is logged in. For a logged-in user this tap
            // does nothing.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                if (AppUtils.isOneKeyLoginEnabled()) {
                    if (oneKeyLoginUtils == null) {
                        oneKeyLoginUtils = OneKeyLoginHelper()
                    }
                    oneKeyLoginUtils!!.startLogin(this@MineNewActivity)
                } else {
                    startActivity(Intent(this, LoginActivity2::class.java))
                }
            }
        }
        viewBinding.llOpenVip.setOnClickListener {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                if (AppUtils.isOneKeyLoginEnabled()) {
                    if (oneKeyLoginUtils == null) {
                        oneKeyLoginUtils = OneKeyLoginHelper()
                    }
                    oneKeyLoginUtils!!.startLogin(this@MineNewActivity)
                } else {
                    startActivity(Intent(this, LoginActivity2::class.java))
                }
            } else {
                startActivity(Intent(this, PayActivity::class.java))
            }
        }
        viewBinding.llShare.setOnClickListener {
            startActivity(Intent(this, ShareAppActivity::class.java))
        }
        viewBinding.llPrivacy2.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this@MineNewActivity, 2)
        }
        viewBinding.llFeedback.setOnClickListener {
            FeedCommitActivity.startIntent(this@MineNewActivity, 1)
        }
        viewBinding.llFeedback2.setOnClickListener {
            FeedCommitActivity222.startIntent(this@MineNewActivity, 2)
        }
        viewBinding.llAbout.setOnClickListener {
            startActivity(Intent(this, AboutMeActivity::class.java))
        }
        viewBinding.llPrivacy1.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this@MineNewActivity, 1)
        }

        // replaces the listener set on the same view above
        viewBinding.llOpenVip.setOnClickListener {
            // A logged-in user goes straight to payment. Otherwise a dialog is shown first, and
            // login starts only from its callback.
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
                startActivity(Intent(this, PayActivity::class.java))

            }else{
                val dialog = PublicDialog.createWithType(7)
                dialog.setCallBack {
                    if (AppUtils.isOneKeyLoginEnabled()) {
                        if (oneKeyLoginUtils == null) {
                            oneKeyLoginUtils = OneKeyLoginHelper()
                        }
                        oneKeyLoginUtils!!.startLogin(this@MineNewActivity)
                    } else {
                        startActivity(Intent(this, LoginActivity2::class.java))
                    }
                }
                dialog.show(supportFragmentManager, "PublicDialog")

            }
        }

        viewBinding.tvCancelAccount.setOnClickListener {
            // Passes 1 when one-key login is enabled and 0 otherwise, the same switch that later
            // chooses which logout call runs.
            val cancelDialog = DialogCancel.newInstance(if (AppUtils.isOneKeyLoginEnabled()) 1 else 0)
            cancelDialog.setCallback { value ->
                if (value.equals("-1!@")) {
                    //返回上一步
                } else {
                    // Empty input stops here with a toast, so the second confirmation dialog never
                    // opens.
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils2.show(this, "请输入内容")
                    } else {
                        //再次弹出提示框
                        val confirmDialog = DialogCancelOks.newInstance()
                        confirmDialog.setCallback {
                            //注销账号
                            showLoadDialog(false)
                            // One-key accounts are cancelled without the typed text. Other
                            // accounts pass the typed value to logoutAccount.
                            if (AppUtils.isOneKeyLoginEnabled()) {
                                LoginNet.logoutOneKeyAccount()
                            } else {
                                LoginNet.logoutAccount(value)
                            }
                        }
                        confirmDialog.show(supportFragmentManager, "PublicDialog")
                    }
                }
            }
            cancelDialog.show(supportFragmentManager, "DialogCancel")
        }

        viewBinding.tvLogout.setOnClickListener {
            val dialog = PublicDialog.createWithType(12)
            dialog.setCallBack {
                // Clearing the cached login makes the user name empty, so updateData then takes
                // its logged-out branch.
                CacheUtils.exitLogin()
                updateData()
            }
            dialog.show(supportFragmentManager, "PublicDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // Any exception is swallowed here. An exception thrown inside updateData also skips
        // autoLoginConfig for this resume.
        try {
            updateData()
            autoLoginConfig()
        } catch (e: Exception) {

        }
    }

    private fun updateData() {
        // Whether the AI tool is currently usable; for a logged-in user this decides which of the
        // two membership entries is shown.
        val res = CacheUtils.canUse(FeatureEnum.AI_TOOL)
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName)) {
            viewBinding.tvUserName.text = CacheUtils.getUserPassword().userName
            viewBinding.tvUserDesc.text = "AI赋能，PPT与写作一键搞定"
            // Example: logged in, payment enabled and res false gives llOpenVip VISIBLE and
            // llVipInfo GONE. With res true they swap. With both payment switches off, both are
            // hidden.
            if (MemberUtils.isPayEnabled() || CacheUtils.isNeedPay()) {
                viewBinding.llOpenVip.visibility = if (res) View.GONE else View.VISIBLE
                viewBinding.llVipInfo.visibility = if (res) View.VISIBLE else View.GONE
            } else {
                viewBinding.llOpenVip.visibility = View.GONE
                viewBinding.llVipInfo.visibility = View.GONE
            }
            viewBinding.llAccount.visibility = View.VISIBLE
        } else {
            // Logged out: the account section and membership info are hidden, and the
            // open-membership entry shows only when a payment switch is on.
            viewBinding.llAccount.visibility = View.GONE
            viewBinding.tvUserName.text = "登录 / 注册"
            viewBinding.tvUserDesc.text = "登录享受更多精彩操作"
            viewBinding.llVipInfo.visibility = View.GONE
            if (MemberUtils.isPayEnabled() || CacheUtils.isNeedPay()) {
                viewBinding.llOpenVip.visibility = View.VISIBLE
            } else {
                viewBinding.llOpenVip.visibility = View.GONE
            }
        }
    }

    fun autoLoginConfig() {
        // Acts only for a logged-in user with one-key login enabled; in every other case it does
        // nothing.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName) && AppUtils.isOneKeyLoginEnabled()) {
            // With a valid refresh token, the stored encrypted token is sent for a refresh.
            // Otherwise the login is cleared locally, the screen is redrawn and configs are
            // reloaded.
            if (CacheUtils.isRefreshTokenValid()) {
                try {
                    NetManager.refreshToken(CacheUtils.getLoginData().encryptedRefreshToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                CacheUtils.exitLogin()
                updateData()
                LoginNet.loadConfigs()
            }
        }
    }

    /**
     * onPayResult and onPay both redraw after a successful payment, one for each payment event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayResultEvent?) {
        try {
            if (event != null && event.isSuccess) {
                updateData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPay(payEvent: PayEvent) {
        try {
            if (payEvent.isSucceed()) {
                updateData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLogin(event: AutoLoginEvent?) {
        // Hides the loading dialog first, even when the event is null or failed.
        hideLoadDialog()
        if (event != null) {
            if (event.isSuccess) {
                try {
                    updateData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // A failed auto-login leaves the screen as it is and only shows the event message.
                ToastUtils2.show(this, event.msg + "")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteUser(event: DeleteUserEvent?) {
        hideLoadDialog()
        if (event != null) {
            if (event.isSuccess) {
                ToastUtils2.show(this, "注销成功")
                // Redraws after a successful cancellation so the screen matches whatever login
                // state is now cached.
                updateData()
            } else {
                // An empty or null message falls back to a fixed failure toast.
                if (!TextUtils.isEmpty(event.msg)) {
                    ToastUtils2.show(this, event.msg + "")
                } else {
                    ToastUtils2.show(this, "注销失败，请重试！")
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_mine_main

    override fun isUserEvent() = true
}
