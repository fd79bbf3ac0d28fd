/*
 * Drives slide generation and then shows and exports the result. init wires the back and export
 * buttons and starts PptGenerator; a -1 result closes the page, and any other code calls
 * showResult, which swaps the loading view for the result views and hands them to a
 * PPTResultActivityUtils. That helper then handles export and receives EventRefresh events from
 * the bus through onRefresh. The destroyed flag, set at the top of onDestroy, drops generator
 * callbacks that arrive after teardown, and leaving on a first run posts CloseEvent so the outline
 * screen closes too.
 */
package com.cynemex.ai38_1.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chengjian.laopoppt.R
import com.cynemex.ai38_1.MyApplication
import com.cynemex.ai38_1.databinding.ActivityMainTwo3Binding
import com.cynemex.ai38_1.dialog.DialogPPTSave
import com.cynemex.ai38_1.dialog.PublicDialog
import com.cynemex.ai38_1.dialog.PublicDialogSingle
import com.cynemex.ai38_1.entity.CloseEvent
import com.cynemex.ai38_1.entity.EventRefresh
import com.cynemex.ai38_1.ext.ensureWriteAndReadPermission
import com.cynemex.ai38_1.util.PPTResultActivityUtils
import com.cynemex.ai38_1.util.PermissionHelper
import login.OneKeyLoginHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainTwoActivity3 : BaseActivity<ActivityMainTwo3Binding>() {

    var pptGenerator: PptGenerator? = null
    private var destroyed = false
    var mTag = 0
    var resultUtils: PPTResultActivityUtils? = null
    var oneKeyLoginUtils: OneKeyLoginHelper? = null

    companion object {
        @JvmStatic
        fun startIntent(context: Context, type: Int) {
            context.startActivity(
                Intent(context, MainTwoActivity3::class.java).putExtra(
                    "type",
                    type
                )
            )
        }
    }


    /**
     * Delivered on the main thread, so the helper can update views directly from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(data: EventRefresh?) {
        try {
            // This event path is ignored. Others go to resultUtils, which is created only in
            // showResult(); a null event or an earlier arrival throws here, and the catch hides the
            // loading dialog.
            if (data!!.path == EventRefresh.EVENTREFRESH15_FINISH2) {
                return
            }
            resultUtils!!.onDownloadEvent(data)
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoadDialog()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main_two3
    }

    override fun isUserEvent(): Boolean {
        return true
    }

    override fun init() {
        setCustomTitle("生成PPT")
        val titleLeftView: ImageView = findViewById(R.id.imgClickFinish)
        viewBinding.tvComple.setOnClickListener {
            onBackPressed()
        }
        titleLeftView.setOnClickListener {
            onBackPressed()
        }
        viewBinding.tvImport.setOnClickListener {
            val dialog = DialogPPTSave.createDialog()
            dialog.setCallback {
                // The chosen format is stored on the helper before permission is asked, so
                // export() can read it once access is granted.
                resultUtils!!.exportChoice = it
                // The hint layout stays visible while the permission request is pending and is
                // hidden on both grant, after export starts, and denial.
                viewBinding.visibleHintLayout.visibility = View.VISIBLE
                ensureWriteAndReadPermission({
                    resultUtils!!.export()
                    viewBinding.visibleHintLayout.visibility = View.GONE
                }, {
                    viewBinding.visibleHintLayout.visibility = View.GONE
                }, PermissionHelper.writeReadPermissionDescribe)
            }
            dialog.show(supportFragmentManager, "DialogPPTSave")
        }

        // The generator is created once; generate receives the result callback and this activity.
        if (pptGenerator == null) {
            pptGenerator = PptGenerator()
        }
        //生成PPT,返回-1时关闭页面
        pptGenerator!!.generate(
            { code ->
                if (!destroyed) {
                    // Callbacks after onDestroy are ignored; otherwise -1 finishes the page and
                    // any other code, for example 0, builds the result view.
                    if (code == -1) {
                        finish()
                    } else {
                        showResult()
                    }
                }
            }, this
        )
        // Glide.with(this) ties the GIF load to this activity's lifecycle.
        Glide.with(this).asGif()
            .load(R.drawable.load_ai_message)
            .into(viewBinding.imgLoading)
    }

    private fun showResult() {
        // Visibility is switched before the helper receives these views together with the web
        // view, progress text and export buttons.
        viewBinding.linLoad444.visibility = View.VISIBLE
        viewBinding.llViewVisible.visibility = View.GONE
        // Reused across calls, so a second successful result re-initialises the same helper
        // instead of creating another.
        if (resultUtils == null) {
            resultUtils = PPTResultActivityUtils()
        }
        resultUtils!!.init(
            viewBinding.tvComple,
            viewBinding.tvImport,
            viewBinding.llWebView,
            viewBinding.tvLoading,
            viewBinding.llViewVisible,
            this,
            viewBinding.tvProgress,
            viewBinding.linLoad444,
            viewBinding.forumContextWebview
        )

    }

    override fun onBackPressed() {
        // firstRun picks the exit path: false shows confirmation dialog 18 and only this page
        // finishes; true shows single-button dialog 16, whose callback also posts CloseEvent,
        // which MainTwoActivity2 answers by finishing.
        if (!MyApplication.getInstance().firstRun) {
            val detailDialog = PublicDialog.createWithType(18)
            detailDialog.setCallBack {
                finish()
            }
            detailDialog.show(supportFragmentManager, "PublicDialog12")
        } else {
            PublicDialogSingle.createSingle(16).apply {
                setCallBack {
                    EventBus.getDefault().post(CloseEvent())
                    finish()
                }
                show(supportFragmentManager, "PublicDialogSingle")
            }

        }
    }


    override fun onDestroy() {
        // Set first so generator callbacks during teardown are ignored; helper cleanup errors are
        // swallowed so super.onDestroy still runs.
        destroyed = true
        try {
            resultUtils?.onDestroy()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

}
