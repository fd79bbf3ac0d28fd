/*
 * Registers an account by username and password. init wires the back button, the agreement toggle,
 * the two agreement links and the register button. The register button runs a fixed chain of input
 * checks and reports only the first failure as a toast. Only when every check passes and
 * mFlagIsCheck is true does it show a progress dialog and call HttpManager.register, whose
 * callback closes that dialog and either shows the error or posts EventRegister and finishes.
 * mFlagIsCheck and circleDialog are shared by the listeners, the callback and the public getters
 * and setters.
 */
package com.cynemex.ai38_1.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.chengjian.laopoppt.R
import com.mylhyl.circledialog.BaseCircleDialog
import com.mylhyl.circledialog.CircleDialog
import com.cynemex.ai38_1.databinding.ActivityRegisterDaohang19Binding
import com.cynemex.ai38_1.dialog.PublicDialogSingle
import com.cynemex.ai38_1.net.HttpManager
import com.cynemex.ai38_1.net.event.EventRegister
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils2

class RegisterActivity : BaseActivity<ActivityRegisterDaohang19Binding>() {

    /**
     * Returns true if any one character of str is in the bracket class, which mixes ASCII and
     * full-width punctuation; find() needs a single match anywhere, so "abc!12" gives true and
     * "abc123" false. Letters, digits, spaces, underscores and the ASCII hyphen are not in the
     * class, so they pass.
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val p =
            Pattern.compile("[`~!@#\$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
        val m = p.matcher(str)
        return m.find()
    }

    val emptyUsernameMsg = "用户名不能为空"
    val emptyPasswordMsg = "密码不能为空"
    //是否同意协议
    private var mFlagIsCheck = false
    //数据加载中
    private var circleDialog: BaseCircleDialog? = null

    override fun getImmersionTag(): Int {
        return 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_register_daohang19
    }


    override fun init() {
        setCustomTitle("注册账号")
        //返回
        viewBinding.ivBack.setOnClickListener { finish() }
        //是否同意协议
        viewBinding.tvAgree.setOnClickListener {
            // tvAgree and ivCheck run the same toggle, so tapping either one flips the flag and
            // keeps the checkbox image in step with it.
            mFlagIsCheck = !mFlagIsCheck
            viewBinding.ivCheck.setImageResource(if (mFlagIsCheck) R.mipmap.check_c else R.mipmap.check_n)
        }
        //是否同意协议 1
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

        //立即注册
        viewBinding.tvRegister.setOnClickListener {
            // Checks run in this order: empty username, username length outside 3..11 (so "ab" and
            // a 12-character name both fail), empty password, password length outside 6..16, empty
            // confirmation, special character, then mismatch. The text is not trimmed, so spaces
            // count toward the lengths.
            if (TextUtils.isEmpty(viewBinding.etUsername.text.toString())) {
                ToastUtils2.showText(this, emptyUsernameMsg, Toast.LENGTH_SHORT)
            } else if (viewBinding.etUsername.text.toString().length < 3 || viewBinding.etUsername.text.toString().length > 11) {
                ToastUtils2.show(this, "请输入3-11位的用户名")
            } else if (TextUtils.isEmpty(viewBinding.etPassword.text.toString())) {
                ToastUtils2.showText(this, emptyPasswordMsg, Toast.LENGTH_SHORT)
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
                // The callback is empty, so the dialog only informs; the flag stays false until
                // the user taps the toggle.
                singleDialog.setCallBack { }
                singleDialog.show(supportFragmentManager, "PublicDialog")
            } else {
                // Cancelable and cancel-on-touch-outside are both false, so the user cannot close
                // this progress dialog; only the result callback below dismisses it.
                circleDialog =
                    CircleDialog.Builder().setWidth(0.5f).setCancelable(false).setCanceledOnTouchOutside(false)
                        .setProgressText("正在注册...").setProgressStyle(1)
                        .show(supportFragmentManager)
                // runOnUiThread runs its body at once if already on the main thread, and otherwise
                // posts it there, so the dialog and toasts are always touched from the main
                // thread.
                HttpManager.register(
                    viewBinding.etUsername.text.toString(),
                    viewBinding.etPassword.text.toString()
                ) { username, msg ->
                    runOnUiThread {
                        // The null check matters because setCircleDialog can replace the field
                        // with null while the request is running.
                        if (circleDialog != null) {
                            circleDialog!!.dismiss()
                        }
                        // An empty username means failure. msg is then shown as the message, or
                        // "注册失败" if msg is empty too.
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
     * Setting the flag here does not change ivCheck's image, so the checkbox can show the old
     * state until the next tap.
     */
    fun setMFlagIsCheck(mFlagIsCheck: Boolean) {
        this.mFlagIsCheck = mFlagIsCheck
    }

    /**
     * Used for the success message, shown before finish so it appears from this screen.
     */
    override fun sucToast(str: String) {
        ToastUtils2.showText(this, str, Toast.LENGTH_SHORT)
    }
}
