/*
 * Shows a generated outline for editing and gates the step to slide generation behind login and
 * usage checks. On init an OutlineEditPresenter is bound once to the list, scroll and button views
 * and asked to load the outline, and its result code either closes the screen or reveals the theme
 * and continue buttons. The continue button passes a debounce check, then either opens a login
 * prompt or runs the chain getAiUseCount, ensureUsePay, MainTwoActivity3. The destroyed flag, set
 * first in onDestroy, keeps late presenter callbacks from touching views, and a CloseEvent on the
 * bus closes this screen from elsewhere.
 */
package com.cynemex.ai38_1.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import utils.DebounceUtils
import com.bumptech.glide.Glide
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.MyApplication
import com.cynemex.ai38_1.databinding.ActivityMainTwo2Binding
import com.cynemex.ai38_1.dialog.PublicDialog
import com.cynemex.ai38_1.entity.CloseEvent
import com.cynemex.ai38_1.ext.ensureUsePay
import com.cynemex.ai38_1.ext.getAiUseCount
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.util.AppUtils
import login.OneKeyLoginHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainTwoActivity2 : BaseActivity<ActivityMainTwo2Binding>() {
    private var destroyed = false
    var outlinePresenter: OutlineEditPresenter? = null
    var oneKeyLoginUtils: OneKeyLoginHelper? = null

    companion object {
        @JvmStatic
        fun startIntent(context: Context, type: Int) {
            context.startActivity(
                Intent(
                    context,
                    MainTwoActivity2::class.java
                ).putExtra("type", type)
            )
        }
    }


    /**
     * Runs on the main thread so finish() is called from the UI thread; MainTwoActivity3 posts
     * CloseEvent when leaving on a first run, so both screens close together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(data: CloseEvent?) {
        finish()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main_two2
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    override fun init() {
        setCustomTitle("生成大纲")

        val titleLeftView: ImageView = findViewById(R.id.imgClickFinish)
        // The title bar's left image routes through onBackPressed, so leaving this way also goes
        // through the confirmation dialog below.
        titleLeftView.setOnClickListener {
            onBackPressed()
        }

        viewBinding.relativeLayout.setOnClickListener {
            // Rapid repeat taps are dropped so neither the prompt nor the next activity opens
            // twice.
            if (!DebounceUtils.canClick()) return@setOnClickListener
            // An empty user name counts as not logged in: prompt dialog type 7 is shown, and its
            // callback starts one-key login when enabled or opens LoginActivity2.
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                val detailDialog = PublicDialog.createWithType(7)
                detailDialog.setCallBack { clickType ->
                    if (AppUtils.isOneKeyLoginEnabled()) {
                        // The helper is created lazily and kept in the field, so later prompts
                        // reuse the same instance.
                        if (oneKeyLoginUtils == null) {
                            oneKeyLoginUtils = OneKeyLoginHelper()
                        }
                        oneKeyLoginUtils!!.startLogin(this)
                    } else {
                        startActivity(Intent(this, LoginActivity2::class.java))
                    }
                }
                detailDialog.show(supportFragmentManager, "PublicDialog")

            } else {
                //使用次数
                getAiUseCount {
                    // The slide screen opens only if ensureUsePay runs its block after the use
                    // count is fetched, and it receives the application's pageCount as the type
                    // extra.
                    ensureUsePay {
                        MainTwoActivity3.startIntent(this, MyApplication.getInstance().pageCount)
                    }
                }
            }

        }
        viewBinding.textViewTwo.setOnClickListener {
            ThemeSelectActivity.startIntent(this)

        }

        Glide.with(this).asGif()
            .load(R.drawable.load_ai_message)
            .into(viewBinding.imageView)

        bindOutlineEditor()
    }

    private fun bindOutlineEditor() {
        // Creation and view binding happen only once, while loadOutline runs on every call.
        if (outlinePresenter == null) {
            outlinePresenter = OutlineEditPresenter()
            outlinePresenter!!.bindViews(
                this,
                viewBinding.recyclerView,
                viewBinding.linearLayout,
                viewBinding.nestedScrollView,
                viewBinding.relativeLayout,
                viewBinding.textViewOne,
            )

        }
        //返回-1时关闭页面,否则显示按钮
        outlinePresenter!!.loadOutline { code ->
            if (!destroyed) {
                // Results that arrive after onDestroy are dropped by the check above, since
                // finishing or changing views would act on a torn-down activity.
                if (code == -1) {
                    finish()
                } else {
                    viewBinding.textViewTwo.visibility = View.VISIBLE
                    viewBinding.relativeLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Back is intercepted: the page finishes only when the callback of confirmation dialog type 18
     * fires.
     */
    override fun onBackPressed() {
        val detailDialog = PublicDialog.createWithType(18)
        detailDialog.setCallBack {
            finish()
        }
        detailDialog.show(supportFragmentManager, "PublicDialog12")
    }


    override fun onDestroy() {
        // Set before stopping the presenter so callbacks fired during or after stop are ignored;
        // errors from stop are swallowed so super.onDestroy still runs.
        destroyed = true
        try {
            outlinePresenter?.stop()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

}
