/*
 * Drives a combined login and registration screen: two tabs switch one form between modes, and a
 * submit button validates the fields before showing a blocking progress dialog and sending the
 * request. A cached config flag decides whether the account is a phone number that needs an SMS
 * code, fetched through tvGetCode and throttled by a 60-second countdown, or a plain username.
 * tabType is assigned only in selectTab, and it picks the layout, the validation rules and which
 * request sendRequest makes. Results come back in two ways. Register callbacks post EventRegister,
 * which onRegistered turns into an automatic login. AutoLoginEvent closes the dialog and finishes
 * the screen on success.
 */
package com.cynemex.ai38_1.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.chengjian.laopoppt.R
import com.mylhyl.circledialog.BaseCircleDialog
import com.mylhyl.circledialog.CircleDialog
import com.cynemex.ai38_1.databinding.ActivityLoginDaohang19Binding
import com.cynemex.ai38_1.dialog.PublicDialogSingle
import com.cynemex.ai38_1.ext.toast
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.net.HttpManager
import com.cynemex.ai38_1.net.NetManager
import com.cynemex.ai38_1.net.constants.SysConfigEnum
import com.cynemex.ai38_1.net.event.AutoLoginEvent
import com.cynemex.ai38_1.net.event.EventRegister
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.DebounceUtils
import toast.ToastUtils2

/**
 * 登录/注册页面
 */
class LoginActivity2 : BaseActivity<ActivityLoginDaohang19Binding>() {

    override fun isUserEvent(): Boolean {
        return true
    }

    /**
     * 注册标识(默认登录)  1: 登录   2:注册
     */
    var tabType = 0

    /**
     * //是否已经选择了
     */
    var mFlagIsCheck = false

    /**
     * Returns true as soon as the text contains any one character from the bracketed set of ASCII
     * and full-width punctuation, since find() looks for a match anywhere rather than a full
     * match. A password made only of characters outside that set passes.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val p =
            Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
        val m = p.matcher(str)
        return m.find()
    }

    /**
     * 登录或注册请求
     */
    private fun sendRequest() {
        // tabType 1 sends a login. Any other value, including 2, takes the registration path,
        // which then splits on the same SMS config flag that selectTab and the submit handler
        // read.
        if (tabType == 1) {
            NetManager.logNet(viewBinding.etAccount.text.toString(), viewBinding.etPassword.text.toString())
        } else {
            if (CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false)) {
                // Each register callback moves to the main thread with runOnUiThread before
                // touching views and dismisses the dialog the caller showed. A non-empty username
                // counts as success; otherwise the server message is shown, or a fixed failure
                // text when that message is empty.
                HttpManager.registerBySms(viewBinding.etAccount.text.toString(), viewBinding.etPassword.text.toString(), viewBinding.etCode.text.toString()) { username, msg ->
                    runOnUiThread {
                        circleDialog?.dismiss()
                        if (!TextUtils.isEmpty(username)) {
                            // Switching to the login tab without clearing keeps the typed account
                            // and password on screen.
                            selectTab(1, false)
                            // If this activity is subscribed to the bus, posting EventRegister
                            // reaches its own onRegistered, which fills the form and logs in.
                            EventBus.getDefault().post(EventRegister(username, msg))
                            ToastUtils2.showText(this@LoginActivity2, "注册成功", Toast.LENGTH_SHORT)
                        } else {
                            ToastUtils2.showText(this@LoginActivity2, if (TextUtils.isEmpty(msg)) "注册失败" else msg, Toast.LENGTH_SHORT)
                        }
                    }
                }
            } else {
                HttpManager.register(viewBinding.etAccount.text.toString(), viewBinding.etPassword.text.toString()) { username: String?, msg: String? ->
                    runOnUiThread {
                        circleDialog?.dismiss()
                        if (!TextUtils.isEmpty(username)) {
                            EventBus.getDefault().post(EventRegister(username, msg))
                            ToastUtils2.showText(this@LoginActivity2, "注册成功", Toast.LENGTH_SHORT)
                        } else {
                            ToastUtils2.showText(this@LoginActivity2, if (TextUtils.isEmpty(msg)) "注册失败" else msg, Toast.LENGTH_SHORT)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the most recently shown progress dialog. The submit handler, onRegistered and the code
     * button each replace it, and callbacks dismiss whichever dialog it points to at that moment.
     * It is null until the first dialog is shown.
     */
    var circleDialog: BaseCircleDialog? = null

    /**
     * 设置按钮状态
     * @param type  1 登录 2注册
     * @param clearFields 是否清空数据
     */
    private fun selectTab(type: Int, clearFields: Boolean) {
        // Reselecting the current tab does nothing, not even clearing fields. For example, tapping
        // the login tab while tabType is 1 keeps every input.
        if (tabType == type) {
            return
        }

        viewBinding.tvForgetPassword.visibility = if (type == 1) View.VISIBLE else View.GONE

        if (clearFields) {
            viewBinding.etAccount.setText("")
            viewBinding.etPassword.setText("")
            viewBinding.etConfirmPassword.setText("")
            viewBinding.etCode.setText("")
        }

        // This is the only assignment of tabType in the shown code, so the mode always matches the
        // layout applied below.
        tabType = type

        viewBinding.tvLoginTab.setTextColor(
            if (type == 1) Color.parseColor("#ffffff") else Color.parseColor("#99ffffff")
        )
        viewBinding.tvRegisterTab.setTextColor(
            if (type == 2) Color.parseColor("#ffffff") else Color.parseColor("#99ffffff")
        )
        viewBinding.loginIndicator.visibility = if (type == 1) View.VISIBLE else View.INVISIBLE
        viewBinding.registerIndicator.visibility = if (type == 2) View.VISIBLE else View.INVISIBLE

        if (type == 2) {
            //注册
            viewBinding.btnSubmit.text = "注册"
            // The code field and its button appear only in register mode with the SMS flag on. The
            // login branch hides both regardless of the flag.
            if (CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false)) {
                viewBinding.layoutCode.visibility = View.VISIBLE
                viewBinding.tvGetCode.visibility = View.VISIBLE
            } else {
                viewBinding.layoutCode.visibility = View.GONE
                viewBinding.tvGetCode.visibility = View.GONE
            }
            viewBinding.etConfirmPassword.visibility = View.VISIBLE
            viewBinding.lineConfirmPassword.visibility = View.VISIBLE
        } else {
            viewBinding.tvGetCode.visibility = View.GONE
            //登录
            viewBinding.btnSubmit.text = "登录"
            viewBinding.layoutCode.visibility = View.GONE
            viewBinding.etConfirmPassword.visibility = View.GONE
            viewBinding.lineConfirmPassword.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegistered(event: EventRegister) {
        // A null name skips the whole handler silently. An empty name or empty password shows a
        // toast and stops before any request.
        event.name?.let {
            if (TextUtils.isEmpty(it)) {
                ToastUtils2.showText(this, emptyAccountMsg, Toast.LENGTH_SHORT)
                return
            }
            if (TextUtils.isEmpty(event.password)) {
                ToastUtils2.showText(this, emptyPasswordMsg, Toast.LENGTH_SHORT)
                return
            }

            //自动调用登录
            selectTab(1, false)

            // selectTab(1, false) above switches to login without clearing the fields. These calls
            // then load the credentials from the event, because sendRequest reads them back from
            // the fields.
            viewBinding.etAccount.setText(event.name)
            viewBinding.etPassword.setText(event.password)
            // tabType was set to 1 just above, so this always yields "正在登录...".
            val msg: String = if (tabType == 1) "正在登录..." else "正在注册..."
            // This non-cancelable dialog blocks the screen until a callback or onAutoLogin
            // dismisses it.
            circleDialog = CircleDialog.Builder()
                .setWidth(0.5f)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setProgressText(msg)
                .setProgressStyle(1)
                .show(supportFragmentManager)
            //登录实现
            sendRequest()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoLogin(event: AutoLoginEvent?) {
        // Dismisses the current progress dialog even when the event is null. A failed result is
        // shown as a toast and the screen stays open for another try.
        circleDialog?.dismiss()
        if (event != null) {
            if (!event.isSuccess) {
                sucToast(event.msg + "")
            } else {
                //登陆成功直接关闭
                this.finish()
            }
        }
    }

    override fun sucToast(str: String) {
        ToastUtils2.showText(this, str, Toast.LENGTH_SHORT)
    }

    /**
     * This is filled in init() from the SMS setting, either the phone-number message or the
     * username one. Both submit and onRegistered use it for an empty account.
     */
    var emptyAccountMsg = ""
    /**
     * Only onRegistered uses this message. The submit handler checks password length instead, so
     * an empty password there gets the 6-16 message.
     */
    val emptyPasswordMsg = "密码不能为空"

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_login_daohang19


    /**
     * Wires every listener and chooses the account mode from the SMS config flag before the final
     * selectTab call applies the initial layout.
     */
    override fun init() {
        //重置密码
        viewBinding.tvForgetPassword.setOnClickListener {
            val intent = Intent(this, ResetPassWordActivity::class.java)
            startActivity(intent)
        }

        //是否手机号注册
        if (CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false)) {
            emptyAccountMsg = "手机号不能为空"

            //手机号登录
            viewBinding.etAccount.inputType = InputType.TYPE_CLASS_PHONE
            // In SMS mode the account field gets a phone keyboard and a phone hint; otherwise it
            // keeps its layout defaults.
            viewBinding.etAccount.hint = "请输入手机号"
        } else {
            emptyAccountMsg = this@LoginActivity2.resources.getString(R.string.yhmbnwk)
        }

        findViewById<View>(R.id.imgReturn).setOnClickListener { this@LoginActivity2.finish() }

        // Tab taps pass clearFields true, so switching modes wipes the account, password,
        // confirmation and code fields.
        viewBinding.layoutRegisterTab.setOnClickListener {
            selectTab(2, true)
        }
        viewBinding.layoutLoginTab.setOnClickListener {
            selectTab(1, true)
        }
        viewBinding.tvUserAgreement.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this, 1)
        }
        viewBinding.tvPrivacyPolicy.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this, 2)
        }
        //获取验证码
        viewBinding.tvGetCode.setOnClickListener {
            val phone = viewBinding.etAccount.text.toString()
            // Requires exactly 11 characters. For example, a 10-digit entry gets the
            // invalid-number toast and no request is sent.
            if (!TextUtils.isEmpty(phone) && phone.length == 11) {
                //显示进度
                circleDialog = CircleDialog.Builder()
                    .setWidth(0.5f)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setProgressText("正在发送验证码...")
                    .setProgressStyle(1)
                    .show(supportFragmentManager)
                // Only a reply equal to the marker string compared below starts the countdown. Any
                // other reply is shown as a toast, and the button stays usable.
                HttpManager.sendCode(viewBinding.etAccount.text.toString(), fun(msg) {

                    circleDialog?.dismiss()
                    if (msg == "---") {
                        //验证码已发送
                        countDownTimer.start()
                        toast(this, "验证码已发送")
                    } else {
                        toast(this, msg)
                    }
                }, this)
            } else {
                toast(this, "请输入正确的手机号码")
            }
        }

        //是否同意内容
        viewBinding.layoutAgree.setOnClickListener {
            // The row and the checkbox icon run the same toggle, so a tap on either flips
            // mFlagIsCheck and swaps the image to match.
            this.mFlagIsCheck = !this.mFlagIsCheck
            viewBinding.ivAgree.setImageResource(if (mFlagIsCheck) R.mipmap.boxselected else R.mipmap.boxselected_n)
        }
        viewBinding.ivAgree.setOnClickListener {
            this.mFlagIsCheck = !this.mFlagIsCheck
            viewBinding.ivAgree.setImageResource(if (mFlagIsCheck) R.mipmap.boxselected else R.mipmap.boxselected_n)
        }


        //进入，登录或者注册
        viewBinding.btnSubmit.setOnClickListener {

            // The checks run in a fixed order, and each failure returns early with its own toast.
            // The empty-account check comes before the debounce, so that toast is never throttled.
            if (TextUtils.isEmpty(viewBinding.etAccount.text.toString())) {

                ToastUtils2.showText(this, emptyAccountMsg, Toast.LENGTH_SHORT)
                return@setOnClickListener
            }

            //防止多次点击
            if (!DebounceUtils.canClick()) {
                return@setOnClickListener
            }

            if (CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false)) {
                // SMS mode needs exactly 11 characters, while username mode accepts 3 to 11. For
                // example, "ab" fails and "abc" passes.
                if (viewBinding.etAccount.text.toString().length != 11) {
                    ToastUtils2.showText(this, getString(R.string.qsrzqdsjhm), Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }
            } else {
                if (viewBinding.etAccount.text.toString().length < 3 || viewBinding.etAccount.text.toString().length > 11) {
                    ToastUtils2.show(this, "请输入3-11位的用户名")
                    return@setOnClickListener
                }
            }

            // Length counts UTF-16 chars and must be 6 to 16 inclusive, so 5 or 17 characters are
            // rejected.
            if (viewBinding.etPassword.text.toString().length < 6 || viewBinding.etPassword.text.toString().length > 16) {
                ToastUtils2.show(this, "请输入6-16位的密码")
                return@setOnClickListener
            }

            if (hasSpecialCharacter(viewBinding.etPassword.text.toString())) {
                ToastUtils2.show(this, "密码只能输入字母和数字")
                return@setOnClickListener
            }

            // These checks apply only to registration: a code must be present when SMS is on, the
            // confirmation must be within the same length range, and it must then match the
            // password exactly.
            if (tabType == 2) {

                if (CacheUtils.getConfigBoolean(SysConfigEnum.NEED_SMS_VERIFICATION_CODE.keyName, false)) {
                    if (TextUtils.isEmpty(viewBinding.etCode.text.toString())) {
                        ToastUtils2.showText(this, "请输入验证码", Toast.LENGTH_SHORT)
                        return@setOnClickListener
                    }
                }
                if (viewBinding.etConfirmPassword.text.toString().length < 6 || viewBinding.etConfirmPassword.text.toString().length > 16) {
                    ToastUtils2.show(this, "请输入6-16位的密码")
                    return@setOnClickListener
                }
                if (viewBinding.etPassword.text.toString() != viewBinding.etConfirmPassword.text.toString()) {
                    ToastUtils2.showRes(this, R.string.two_input_inconformity, Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }
            }
            //是否已同意隐私
            if (!mFlagIsCheck) {
                // If the agreement is not ticked, a dialog is shown and no request is sent. Its
                // callback is empty, so the flag stays false until the user taps the checkbox.
                val msgDialog = PublicDialogSingle.createSingle(3).apply {
                    setCallBack {
                    }
                }
                msgDialog.show(supportFragmentManager, "PublicDialog")
                return@setOnClickListener
            }

            // This is reached only after every check has passed, and the dialog text follows the
            // current tab.
            val msg: String = if (tabType == 1) "正在登录..." else "正在注册..."
            circleDialog = CircleDialog.Builder()
                .setWidth(0.5f)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setProgressText(msg)
                .setProgressStyle(1)
                .show(supportFragmentManager)
            //登录实现
            sendRequest()
        }

        // tabType starts at 0, so this first call gets past the equality guard and applies the
        // login layout with empty fields.
        selectTab(1, true)
    }

    /**
     * Counts down 60 seconds in 1-second ticks. One instance lives with the activity and is reused
     * for every successful code send.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 45300 ms left shows as "45 S".
            val seconds = millisUntilFinished / 1000
            viewBinding.tvGetCode.text = "$seconds S 后再获取"
            viewBinding.tvGetCode.setBackgroundResource(R.drawable.shape_bg_sms_bg_n)
            viewBinding.tvGetCode.setTextColor(Color.parseColor("#99ffffff"))
            // The button refuses taps while the countdown runs; onFinish restores its text, style
            // and clickability.
            viewBinding.tvGetCode.isClickable = false
        }

        override fun onFinish() {
            viewBinding.tvGetCode.text = "获取验证码"
            viewBinding.tvGetCode.setBackgroundResource(R.drawable.seleterbg_sms_bg_s)
            viewBinding.tvGetCode.setTextColor(Color.parseColor("#ffffff"))
            viewBinding.tvGetCode.isClickable = true
        }
    }

    override fun onDestroy() {
        // Cancelling first stops pending ticks from writing to the binding after the activity is
        // gone.
        countDownTimer.cancel()
        super.onDestroy()
    }

}
