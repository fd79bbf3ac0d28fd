/*
 * Registers an account with a phone number, an SMS code and a password. The send-code button needs
 * an 11-character phone and calls HttpManager.sendCode behind a cancelable progress dialog. A
 * reply of "---" starts countDownTimer, which relabels tvSendCode and keeps it unclickable for 60
 * seconds. The register button runs a chain of checks and, with the agreement flag set, calls
 * HttpManager.registerBySms, whose result is handled by toasting the error, or by posting
 * EventRegister and finishing. onDestroy cancels the timer so its callbacks stop touching the
 * views.
 */
package com.cynemex.ai38_1.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.chengjian.laopoppt.R
import com.mylhyl.circledialog.BaseCircleDialog
import com.mylhyl.circledialog.CircleDialog
import com.cynemex.ai38_1.databinding.ActivityRegisterSmsBinding
import com.cynemex.ai38_1.dialog.PublicDialogSingle
import com.cynemex.ai38_1.ext.toast
import com.cynemex.ai38_1.net.HttpManager
import com.cynemex.ai38_1.net.event.EventRegister
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils2

class RegisterSMSActivity : BaseActivity<ActivityRegisterSmsBinding>() {

    /**
     * Same test as the password check: true when any character of str is in the ASCII or
     * full-width punctuation class, e.g. "pass#1" gives true and "pass12" gives false.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val p =
            Pattern.compile("[`~!@#\$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
        val m = p.matcher(str)
        return m.find()
    }

    val emptyPhoneMsg = "手机号不能为空"
    val emptyPasswordMsg = "密码不能为空"
    //是否同意协议
    private var mFlagIsCheck = false
    //数据加载中
    private var circleDialog: BaseCircleDialog? = null

    override fun getImmersionTag(): Int {
        return 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_register_sms
    }


    override fun init() {
        //返回
        findViewById<View>(R.id.imgClickFinish).setOnClickListener { finish() }
        // Both imgClickFinish, looked up by id, and ivBack from the binding finish the activity.
        viewBinding.ivBack.setOnClickListener { finish() }
        //是否同意协议
        viewBinding.tvAgree.setOnClickListener {
            // tvAgree and ivCheck flip the same flag and update the same image, so either one acts
            // as the checkbox.
            mFlagIsCheck = !mFlagIsCheck
            viewBinding.ivCheck.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)
        }
        viewBinding.ivCheck.setOnClickListener {
            mFlagIsCheck = !mFlagIsCheck
            viewBinding.ivCheck.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)
        }
        //用户协议 1
        viewBinding.tvUserAgreement.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this, 1)
        }
        //隐私规范 2
        viewBinding.tvPrivacy.setOnClickListener {
            HttpPrivacy3Activity.startIntent(this, 2)
        }
        //发送验证码
        viewBinding.tvSendCode.setOnClickListener {
            // An empty string also fails the length test, so only the length of 11 decides; the
            // characters themselves are not checked.
            if (viewBinding.etPhone.text.toString() == "" || viewBinding.etPhone.text.toString().length != 11) {
                toast(this, "请输入正确的手机号码")
            } else {
                //数据加载中...
                circleDialog =
                    CircleDialog.Builder().setWidth(0.5f).setCancelable(true).setCanceledOnTouchOutside(true)
                        .setProgressText("正在发送验证码...").setProgressStyle(
                        1
                    ).show(supportFragmentManager)
                // This dialog can be closed by back or an outside touch. Its callback dismisses it
                // directly, with no runOnUiThread, and this activity is passed as the third
                // argument.
                HttpManager.sendCode(
                    viewBinding.etPhone.text.toString(),
                    { msg ->
                        //数据加载完成
                        if (circleDialog != null) {
                            circleDialog!!.dismiss()
                        }
                        // Only the exact reply "---" counts as sent: it starts the countdown and
                        // shows a fixed toast. Any other msg is shown as it is, and the button
                        // stays clickable for another try.
                        if (msg.equals("---")) {
                            countDownTimer.start()
                            toast(this, "验证码已发送")
                        } else {
                            toast(this, msg)
                        }
                    },
                    this
                )
            }
        }

        //立即注册
        viewBinding.tvRegister.setOnClickListener {
            // The first failure wins, in this order: empty phone, length not 11, empty code,
            // password length outside 6..16, empty confirmation, special character, mismatch. An
            // empty password is caught by the length test, and the code is sent as typed.
            if (TextUtils.isEmpty(viewBinding.etPhone.text.toString())) {
                ToastUtils2.showText(this, emptyPhoneMsg, Toast.LENGTH_SHORT)
            } else if (viewBinding.etPhone.text.toString().length != 11) {
                ToastUtils2.showText(this, getString(R.string.qsrzqdsjhm), Toast.LENGTH_SHORT)
            } else if (TextUtils.isEmpty(viewBinding.etCode.text.toString())) {
                ToastUtils2.showText(this, "请输入验证码", Toast.LENGTH_SHORT)
            } else if (viewBinding.etPassword.text.toString().length < 6 || viewBinding.etPassword.text.toString().length > 16) {
                ToastUtils2.show(this, "请输入6-16位的密码")
            } else if (TextUtils.isEmpty(viewBinding.etPasswordAgain.text.toString())) {
                ToastUtils2.showText(this, "密码不能为空", Toast.LENGTH_SHORT)
            } else if (hasSpecialCharacter(viewBinding.etPassword.text.toString())) {
                ToastUtils2.show(this, "密码只能输入字母和数字")
            } else if (viewBinding.etPassword.text.toString() != viewBinding.etPasswordAgain.text.toString()) {
                ToastUtils2.showRes(this, R.string.two_input_inconformity, Toast.LENGTH_SHORT)
            } else if (!mFlagIsCheck) {
                //同意协议
                var singleDialog = PublicDialogSingle.createSingle(3)
                singleDialog.setCallBack { }
                singleDialog.show(supportFragmentManager, "PublicDialog")
            } else {
                // Not cancelable, so the user cannot close it; only the result callback dismisses
                // it.
                circleDialog =
                    CircleDialog.Builder().setWidth(0.5f).setCancelable(false).setCanceledOnTouchOutside(false)
                        .setProgressText("正在注册...").setProgressStyle(1)
                        .show(supportFragmentManager)
                // The arguments go in the order phone, password, code. Success depends on the
                // callback's username argument, just as in the username registration.
                HttpManager.registerBySms(
                    viewBinding.etPhone.text.toString(),
                    viewBinding.etPassword.text.toString(),
                    viewBinding.etCode.text.toString()
                ) { username, msg ->
                    runOnUiThread {
                        if (circleDialog != null) {
                            circleDialog!!.dismiss()
                        }
                        // An empty username means failure. msg is then the message, or "注册失败" if
                        // msg is empty too.
                        if (TextUtils.isEmpty(username)) {
                            ToastUtils2.showText(
                                this,
                                if (TextUtils.isEmpty(msg)) {
                                    "注册失败"
                                } else {
                                    msg
                                },
                                Toast.LENGTH_SHORT
                            )
                        } else {
                            // On success both values go to the default EventBus through post before
                            // the screen closes.
                            EventBus.getDefault()
                                .post(EventRegister(username, msg))
                            sucToast("注册成功")
                            finish()
                        }
                    }
                }
            }
        }
    }

    //验证码发送，重复获取
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        // After 60000 ms the button gets its retry text, the selector1 background and its own
        // color back, and becomes clickable again.
        override fun onFinish() {
            viewBinding.tvSendCode.text = "重新获取验证码"
            viewBinding.tvSendCode.setBackgroundResource(R.drawable.sms_button_selector1)
            viewBinding.tvSendCode.setTextColor(Color.parseColor("#5FFFF6"))
            viewBinding.tvSendCode.isClickable = true
        }

        // Called about every 1000 ms. Integer division floors the rest, so 59400 ms shows 59.
        // Setting isClickable false on each tick keeps a second sendCode from starting while the
        // countdown runs.
        override fun onTick(millisUntilFinished: Long) {
            val second = millisUntilFinished / 1000
            viewBinding.tvSendCode.text =
                "$second S 后重新获取"
            viewBinding.tvSendCode.setBackgroundResource(R.drawable.sms_button_selector)
            viewBinding.tvSendCode.setTextColor(Color.parseColor("#383A76"))
            viewBinding.tvSendCode.isClickable = false
        }
    }

    /**
     * The timer is cancelled before super.onDestroy, so no pending tick or finish reaches the
     * views of a destroyed activity.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    fun getCircleDialog(): BaseCircleDialog? {
        return circleDialog
    }

    fun setCircleDialog(circleDialog: BaseCircleDialog?) {
        this.circleDialog = circleDialog
    }

    fun getMFlagIsCheck(): Boolean {
        return mFlagIsCheck
    }

    /**
     * Setting the flag does not update ivCheck's image, so the image and the flag can differ until
     * the next tap.
     */
    fun setMFlagIsCheck(mFlagIsCheck: Boolean) {
        this.mFlagIsCheck = mFlagIsCheck
    }

    override fun sucToast(str: String) {
        ToastUtils2.showText(this, str, Toast.LENGTH_SHORT)
    }

    /**
     * As a fun interface it can be given as a Kotlin lambda taking (uToken, strMsg); both
     * arguments are nullable.
     */
    fun interface IReCallBack {
        fun callBack(uToken: String?, strMsg: String?)
    }
}
