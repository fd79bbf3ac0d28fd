/*
 * Shows a generated PowerPoint deck in a web preview and lets the user save or open it as a file.
 * Without a "type" extra, it polls the generation service on a background thread, adds the
 * finished deck to the stored history list, and only then loads the preview. With "type" set to a
 * deck URL, it looks that URL up in the history and previews it at once. The preview uses the
 * QbSdk WebView first and falls back to an AgentWeb view on the first load error. Saving runs
 * through a dialog, a permission check, export() and a FileDownloadTask whose result comes back as
 * an EventRefresh to onRefresh(), which records the file path in history and then calls
 * openOrReport().
 */
package com.cynemex.ai38_1.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chengjian.laopoppt.R
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tencent.smtt.sdk.QbSdk
import com.cynemex.ai38_1.MyApplication
import com.cynemex.ai38_1.databinding.ActivityPptResultBinding
import com.cynemex.ai38_1.dialog.DialogPPTSave
import com.cynemex.ai38_1.dialog.PublicDialog
import com.cynemex.ai38_1.entity.EventRefresh
import com.cynemex.ai38_1.entity.PPTBean
import com.cynemex.ai38_1.entity.ProgressResponse
import com.cynemex.ai38_1.ext.ensureWriteAndReadPermission
import com.cynemex.ai38_1.net.AppExecutors
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.net.constants.SysConfigEnum
import com.cynemex.ai38_1.net.util.HttpUtil
import com.cynemex.ai38_1.util.AppUtils
import com.cynemex.ai38_1.util.PermissionHelper

import com.tencent.smtt.export.external.interfaces.WebResourceError as WebErrorInfo
import com.tencent.smtt.export.external.interfaces.WebResourceRequest as WebRequestInfo
import com.tencent.smtt.export.external.interfaces.WebResourceResponse as WebHttpErrorResponse

import java.io.File
import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tools.FileDownloadTask
import toast.ToastUtils2

import pptapi.PptSignBuilder
import pptapi.PptApiClient

/**
 * type doubles as the deck URL in history mode. Empty or null selects the fresh-generation path in
 * init(), export(), openOrReport(), onRefresh() and onBackPressed().
 */
class PPTResultActivity : BaseActivity<ActivityPptResultBinding>() {

    /**
     * Last parsed status reply from polling. Its data.pptUrl is the key for finding the fresh
     * deck's entry in historyList. It stays null in history mode, so code that dereferences it is
     * reached only when type is empty, or inside try blocks.
     */
    var progressResponse: ProgressResponse? = null
    var type: String? = null
    /**
     * Target of the download and of openOrReport(). In history mode it comes from the matching
     * entry's downFilePath in init(). In fresh mode the save dialog callback creates a new output
     * file on each save.
     */
    var file: File? = null
    /**
     * Title from the launch intent, used until a history entry supplies title2, title or a file
     * name.
     */
    var mName: String? = null
    var exportChoice: String? = null
    /**
     * Set only in onDestroy(). The polling loop, its handler and both progress callbacks check it,
     * so no view work runs on a closed screen.
     */
    @JvmField
    var destroyed: Boolean = false
    /**
     * Set by the AgentWeb client on a resource error and cleared at each page start. While it is
     * true, reaching 100 percent still shows the page but keeps the save button hidden.
     */
    var agentWebError: Boolean = false
    /**
     * Tracks whether the screen is between onResume and onPause; onRefresh reads it.
     */
    private var resumed = false
    /**
     * Errors seen by the X5 view since its last page start. The X5 progress callback reveals the
     * save button and hides the loader only while this is zero.
     */
    var x5ErrorCount: Int = 0

    companion object {
        @JvmStatic
        fun startIntent(context: Context, type: String, name: String) {
            val intent = Intent(context, PPTResultActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }

    /**
     * True until a preview finishes without a recorded error. onBackPressed() picks which
     * confirmation dialog to show from it.
     */
    private var mLoading: Boolean? = true
    override fun isUserEvent(): Boolean = true

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_ppt_result
    }

    /**
     * The loading dialog shown here is hidden by onRefresh() when the EVENTREFRESH26 or
     * EVENTREFRESH25 event arrives, or when that handler throws.
     */
    private fun downFile(url: String, path: String) {
        FileDownloadTask(this).execute(url, path)
        showLoadDialog(false, "正在加载中...")
    }

    /**
     * In fresh mode, a history entry with the current deck URL and a saved path short-circuits to
     * opening that file. Otherwise it downloads into the file the dialog callback just created. In
     * history mode, a file found during init() is opened directly, and only a missing one triggers
     * a download from the URL held in type. Fresh mode requires historyList to be non-null, which
     * holds once polling has stored it.
     */
    fun export() {
        if (destroyed) return
        if (TextUtils.isEmpty(type)) {
            for (bean in historyList!!) {
                if (bean.pptUrl == progressResponse!!.data.pptUrl) {
                    if (!TextUtils.isEmpty(bean.downFilePath)) {
                        file = File(bean.downFilePath)
                        openOrReport()
                        return
                    }
                }
            }
            // No saved copy exists yet, so the download goes to the file created by the save
            // dialog callback just before export() ran.
            downFile(progressResponse!!.data.pptUrl, file!!.absolutePath)
        } else {
            if (file != null) {
                openOrReport()
            } else {
                // History entry without a saved path: a new file is created once here and kept, so
                // the next save opens it instead of downloading again.
                file = AppUtils.createOutputFile(this@PPTResultActivity, "PPT__", ".ppt")
                downFile(type!!, file!!.absolutePath)
            }
        }
    }

    /**
     * Stores the URL in previewUrl so the AgentWeb fallback can load the same address. It starts
     * X5 core setup if needed, configures the QbSdk WebView, loads the page and attaches the
     * clients.
     */
    fun loadWebView(path: String) {
        previewUrl = path
        // The setup callbacks are empty, so nothing here waits for core setup to finish.
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.setDownloadWithoutWifi(true)
            QbSdk.initX5Environment(MyApplication.getInstance(), object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {}
                override fun onViewInitFinished(b: Boolean) {}
            })
        }


        val webView = findViewById<com.tencent.smtt.sdk.WebView>(R.id.forumContextWebview)
        val mWebSettings = webView.settings
        mWebSettings.setSupportMultipleWindows(false)
        mWebSettings?.setJavaScriptEnabled(java.lang.Boolean.TRUE)
        mWebSettings?.setDisplayZoomControls(false)
        mWebSettings?.setDomStorageEnabled(java.lang.Boolean.TRUE)
        mWebSettings?.setDefaultTextEncodingName("utf-8")
        mWebSettings?.setAppCacheEnabled(java.lang.Boolean.TRUE)
        // 1024 * 1024 * 8 gives 8,388,608 bytes of app cache.
        mWebSettings?.setAppCacheMaxSize(1024 * 1024 * 8L)
        webView.settings.setAppCachePath(applicationContext.cacheDir.absolutePath)
        mWebSettings?.setUseWideViewPort(java.lang.Boolean.TRUE)
        mWebSettings?.setLoadWithOverviewMode(java.lang.Boolean.TRUE)
        mWebSettings?.setAllowFileAccess(java.lang.Boolean.TRUE)
        mWebSettings?.setMixedContentMode(0)


        webView.loadUrl(previewUrl)
        webView.setWebViewClient(object : com.tencent.smtt.sdk.WebViewClient() {
            override fun onPageStarted(webView: com.tencent.smtt.sdk.WebView?, url: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, url, bitmap)
                // Resetting on each page start means an error on an earlier load does not keep the
                // save button hidden for a later one.
                x5ErrorCount = 0
            }

            fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }


            fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler, sslError: SslError?) {
                sslErrorHandler.cancel()
            }


            // Fall back to the AgentWeb view when the X5 view fails to load, built once however
            // many errors follow
            override fun onReceivedError(webView: com.tencent.smtt.sdk.WebView?, request: WebRequestInfo?, error: WebErrorInfo?) {
                super.onReceivedError(webView, request, error)
                x5ErrorCount++
                if (mAgentWeb == null) loadAgentWeb(previewUrl)

            }


            override fun onReceivedHttpError(webView: com.tencent.smtt.sdk.WebView?, request: WebRequestInfo?, errorResponse: WebHttpErrorResponse?) {
                super.onReceivedHttpError(webView, request, errorResponse)

                // HTTP errors are only logged. They neither count toward x5ErrorCount nor start
                // the AgentWeb fallback.
                Log.e("url", "onReceivedHttpError  " + errorResponse!!.statusCode + "   " + "")

            }

            fun onPageFinished(webView: WebView?, url: String?) {

            }
        })

        webView.setWebChromeClient(object : com.tencent.smtt.sdk.WebChromeClient() {
            override fun onProgressChanged(p0: com.tencent.smtt.sdk.WebView?, p1: Int) {
                super.onProgressChanged(p0, p1)
                if (destroyed) return
                // Progress of 99 or more counts as finished. The destroyed check is repeated
                // because this callback can arrive late.
                if (p1 >= 99) {
                    if (destroyed) return
                    if (x5ErrorCount == 0) {
                        viewBinding.tvClear.visibility = View.VISIBLE
                        viewBinding.rootLoading.visibility = View.GONE
                        viewBinding.relNetTwo.visibility = View.VISIBLE
                        mLoading = false
                    }
                }
            }

            override fun getVideoLoadingProgressView(): View {
                val video = super.getVideoLoadingProgressView()
                return video
            }
        })

    }

    /**
     * Hides the X5 view and builds an AgentWeb inside llWebView, using the clients below and an
     * error layout for main-frame failures. Caching, database and DOM storage are switched off
     * after the load has already been issued by go(path).
     */
    private fun loadAgentWeb(path: String) {
        viewBinding.webView.visibility = View.GONE
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(viewBinding.llWebView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(Color.WHITE, 0)
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebClient)
            .setMainFrameErrorView(R.layout.layout_error_webs, -1)
            .createAgentWeb()
            .ready()
            .go(path)
        val ws = mAgentWeb!!.getWebCreator().getWebView().getSettings()
        ws.setAppCacheEnabled(false)
        ws.setDatabaseEnabled(false)
        ws.setDomStorageEnabled(false)
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE)

    }

    /**
     * Keeps the loading indicator visible while an AgentWeb page loads. It records errors in
     * agentWebError for the chrome client to read.
     */
    private val mWebClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            agentWebError = false
            viewBinding.llWebView.visibility = View.GONE
            viewBinding.rootLoading.visibility = View.VISIBLE
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            agentWebError = true
        }

    }

    /**
     * At exactly 100 percent it always shows the page and the clear action. The save button
     * appears and mLoading drops to false only when agentWebError is false.
     */
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (destroyed) return
            if (newProgress == 100) {
                if (destroyed) return
                viewBinding.llWebView.visibility = View.VISIBLE
                viewBinding.rootLoading.visibility = View.GONE
                viewBinding.tvClear.visibility = View.VISIBLE
                if (!agentWebError) {
                    viewBinding.relNetTwo.visibility = View.VISIBLE
                    mLoading = false
                }
            }

            super.onProgressChanged(view, newProgress)

        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
        }

        override fun onShowCustomView(view: View, callback: android.webkit.WebChromeClient.CustomViewCallback) {
            super.onShowCustomView(view, callback)
        }
    }

    /**
     * Null until the first X5 load error. Once set, the fallback is built and later X5 errors do
     * not rebuild it.
     */
    private var mAgentWeb: AgentWeb? = null

    /**
     * Last URL passed to loadWebView(); the X5 error handler loads this same URL into AgentWeb.
     */
    var previewUrl: String = ""

    /**
     * Runs on the network executor. The timestamp and signature are computed once from the cached
     * app id and secret and reused for every request. A nonzero reply code ends the loop. A parse
     * exception leaves progress unchanged, so the loop tries again after the pause. The outcome is
     * handed to the main thread through a one-shot Handler message.
     */
    private fun pollProgress() {
        AppExecutors.runNetworkIO {
            val curTime = System.currentTimeMillis() / 1000;
            val timeStamp = curTime.toString()
            val signatureObject = PptSignBuilder()
            val signature = signatureObject.buildSignature(
                CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.keyName, ""),
                CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.keyName, ""),
                curTime
            )
            client = PptApiClient("https://zwapi.xfyun.cn")
            // Reset so that a "done" left over from an earlier run cannot skip the loop.
            progress = ""
            // Poll the generation status every 4 seconds until it is done, failed or refused
            while (progress != "done" && progress != "build_failed" && !destroyed) {
                // The request uses the sid from MyApplication's lastCreateResponse, which must be
                // present before this screen starts in fresh mode.
                val response = client!!.checkProgress(
                    CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.keyName, ""), timeStamp, signature, MyApplication.getInstance().lastCreateResponse.data.sid
                )
                try {
                    progressResponse = com.alibaba.fastjson.JSON.parseObject(response, ProgressResponse::class.java)
                    // A service error ends polling with progress unchanged, so the handler below
                    // shows the failure toast with this code.
                    if (progressResponse!!.code != 0) break
                    progress = progressResponse!!.data.pptStatus

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only the "building" state updates the percentage text. Example: donePages 4 of
                // totalPages 12 gives 33.33, which ceil turns into "34 %".
                runOnUiThread {
                    try {
                        if ("building" == progress) {
                            if (progressResponse!!.data != null) {

                                val mProgress = progressResponse!!.data.donePages * 100.0 / progressResponse!!.data.totalPages
                                Log.e("url", "progress=" + progress.toString() + "  " + progressResponse!!.data!!.donePages + "    " + progressResponse!!.data!!.totalPages + "     " + mProgress)
                                viewBinding.tvNetTwoText.text = "" + Math.ceil(mProgress.toDouble()).toInt() + " %"
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
                // There is no pause after "done". A "build_failed" status still waits 4 seconds
                // before the loop condition ends polling.
                if (progress != "done") {
                    Thread.sleep(4000)
                }
            }
            // If the screen has closed, nothing is posted to the main thread.
            if (destroyed) return@runNetworkIO
            // An anonymous Handler on the main looper runs handleMessage once for this message;
            // the message's what value is not read.
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // Success needs code 0 and a "done" status. A done reply with an empty pptUrl
                    // returns without a toast or a history change.
                    if (progressResponse != null && progressResponse!!.code == 0 && progress == "done") {
                        if (!TextUtils.isEmpty(progressResponse!!.data.pptUrl)) {
                            // Starts from the stored history, or an empty list when none exists,
                            // and appends one entry for each completed generation.
                            var mHistoryList: LinkedList<PPTBean>? = AppUtils.loadRouteHistory()
                            if (mHistoryList == null) {
                                mHistoryList = LinkedList()
                            }
                            val bean = PPTBean()
                            bean.pptUrl = progressResponse!!.data.pptUrl

                            val mApplication = MyApplication.getInstance()
                            // The cover comes from lastCreateResponse first and createResponse
                            // second; when neither has one, coverUrl stays unset.
                            if (mApplication.lastCreateResponse != null && mApplication.lastCreateResponse.data != null && !TextUtils.isEmpty(mApplication.lastCreateResponse.data.coverImgSrc)) {
                                bean.coverUrl = mApplication.lastCreateResponse.data.coverImgSrc
                            } else if (mApplication.createResponse != null && mApplication.createResponse.data != null && !TextUtils.isEmpty(mApplication.createResponse.data.coverImgSrc)) {
                                bean.coverUrl = mApplication.createResponse.data.coverImgSrc
                            }
                            if (destroyed) return
                            // title comes from MyApplication's pending title and title2 from the
                            // outline title in createResponse.
                            bean.title = mApplication.pendingTitle
                            bean.title2 = mApplication.createResponse.data.outlineFormat.title
                            bean.sid = mApplication.createResponse.data.sid
                            bean.time = System.currentTimeMillis()
                            mHistoryList.add(bean)
                            // Must be set before loadWebView below. The save button only becomes
                            // visible after the page loads, and export() and onRefresh() iterate
                            // historyList with !! in the fresh-generation path.
                            historyList = LinkedList(mHistoryList)
                            AppUtils.saveRouteHistory(historyList)
                            EventBus.getDefault().post(EventRefresh(EventRefresh.EVENTREFRESH24_FINISH))
                            viewBinding.tvNetTwoText.visibility = View.GONE
                            // The preview URL is the viewer prefix plus the UTF-8 encoded deck
                            // URL, the same form that history mode uses in init().
                            loadWebView(PptApiClient.viewUrl("https://view.xdocin.com/view?src=") + HttpUtil.toUtf8(bean.pptUrl))
                        }
                        return
                    }
                    // This is reached on an error code, on a reply that never parsed, or on a
                    // "build_failed" status. The last two show the generic toast. The save button
                    // is hidden in all three cases.
                    if (progressResponse != null && progressResponse!!.code != 0) {
                        ToastUtils2.show(this@PPTResultActivity, "PPT生成失败 code=" + progressResponse!!.code)
                    } else {
                        ToastUtils2.show(this@PPTResultActivity, "PPT生成失败")
                    }
                    viewBinding.relNetTwo.visibility = View.GONE
                }
            }.sendEmptyMessage(1)
        }
    }

    /**
     * exportChoice comes from the save dialog. "1" opens the downloaded file, any other value only shows
     * where it was saved.
     */
    private fun openOrReport() {
        // In fresh mode, a saved path on the matching history entry takes priority over file. Any
        // exception from the lookup, such as a null list, falls through to opening file.
        if ("1" == exportChoice) {
            if (TextUtils.isEmpty(type)) {
                try {
                    for (bean in historyList!!) {
                        if (bean.pptUrl == progressResponse!!.data.pptUrl) {
                            if (!TextUtils.isEmpty(bean.downFilePath)) {
                                AppUtils.openFile(this@PPTResultActivity, File(bean.downFilePath), "application/vnd.ms-powerpoint")
                                return
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AppUtils.openFile(this@PPTResultActivity, file, "application/vnd.ms-powerpoint")
            } else {
                AppUtils.openFile(this@PPTResultActivity, file, "application/vnd.ms-powerpoint")
            }
        } else {
            // Any other choice only shows the absolute path of file.
            ToastUtils2.show(this@PPTResultActivity, "保存成功,位置：" + file!!.absolutePath)
        }

    }

    /**
     * Handles download results on the main thread. EVENTREFRESH26 stores file's path on every
     * history entry matching the current deck, saving history once per match, and then opens or
     * reports the file. EVENTREFRESH25 shows the failure toast. Any exception, including a null
     * event, historyList or progressResponse, is caught and hides the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: EventRefresh?) {
        try {
            if (destroyed) return
            if (event!!.path == EventRefresh.EVENTREFRESH26) {
                hideLoadDialog()
                if (TextUtils.isEmpty(type)) {
                    historyList!!.forEach() {
                        if (it.pptUrl == progressResponse!!.data.pptUrl) {
                            it.downFilePath = file!!.absolutePath
                            AppUtils.saveRouteHistory(historyList)
                        }
                    }
                } else {
                    historyList!!.forEach() {
                        if (it.pptUrl == type) {
                            it.downFilePath = file!!.absolutePath
                            AppUtils.saveRouteHistory(historyList)
                        }
                    }
                }
                openOrReport()
            } else if (EventRefresh.EVENTREFRESH25 == event.path) {
                ToastUtils2.show(this@PPTResultActivity, "下载PPT失败")
                hideLoadDialog()
            } else if (event.path == EventRefresh.EVENTREFRESH15_FINISH2 && !resumed) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoadDialog()
        }
    }

    /**
     * Kept in a field so onDestroy() can cancel its in-flight call.
     */
    private var client: PptApiClient? = null
    /**
     * Latest pptStatus. It is written on the network thread and read by the UI runnable and the
     * handler.
     */
    private var progress: String? = null

    /**
     * Reads the extras, starts the loading animation and wires the save button. It then either
     * starts polling or, in history mode, restores the title, file and preview from history and
     * wires the clear action.
     */
    override fun init() {
        if (intent != null) {
            type = intent.getStringExtra("type")
            mName = intent.getStringExtra("name")
        }

        Glide.with(this).asGif()
            .load(R.drawable.load_ai_message)
            .into(viewBinding.imgLoading)


        // Save flow: dialog choice, visible hint, permission request, then export(). The hint is
        // hidden again whether permission is granted or refused.
        viewBinding.relNetTwo.setOnClickListener() {
            var dialog = DialogPPTSave.createDialog()
            dialog.setCallback() {
                exportChoice = it
                viewBinding.llVisibleHint.visibility = View.VISIBLE
                ensureWriteAndReadPermission(this@PPTResultActivity, {
                    // A fresh generation gets a new output file on every save, unless export() finds
                    // one already saved. The history path keeps the file found in init().
                    if (TextUtils.isEmpty(type)) {
                        file = AppUtils.createOutputFile(this@PPTResultActivity, "PPT__", ".ppt")
                    }
                    export()
                    viewBinding.llVisibleHint.visibility = View.GONE
                }, { viewBinding.llVisibleHint.visibility = View.GONE }, PermissionHelper.writeReadPermissionDescribe3)

            }
            dialog.show(supportFragmentManager, "DialogPPTSave")

        }

        if (TextUtils.isEmpty(type)) {
            pollProgress()
        } else {
            setCustomTitle(mName)
            historyList = AppUtils.loadRouteHistory()
            if (historyList != null) {
                // Every entry with this URL and a saved path is visited, so the last match decides
                // file and title. The title preference is title2, then title, then the file name
                // if the file exists.
                for (bean in historyList!!) {
                    if (bean.pptUrl == type) {
                        if (!TextUtils.isEmpty(bean.downFilePath)) {
                            file = File(bean.downFilePath)
                            if (!TextUtils.isEmpty(bean.title2)) {
                                setCustomTitle(bean.title2)
                            } else if (!TextUtils.isEmpty(bean.title)) {
                                setCustomTitle(bean.title)
                            } else if (!TextUtils.isEmpty(bean.downFilePath) && File(bean.downFilePath).exists()) {
                                setCustomTitle(File(bean.downFilePath).name)
                            }
                        }
                    }
                }
            }

            viewBinding.tvNetTwoText.visibility = View.GONE
            loadWebView(PptApiClient.viewUrl("https://view.xdocin.com/view?src=") + HttpUtil.toUtf8(type))

            // Clear removes the first history entry with this URL, saves the list and leaves the
            // screen. The break right after remove stops iteration over the changed list. With no
            // match, the screen stays open.
            viewBinding.tvClear.setOnClickListener() {
                val dialog = PublicDialog.createWithType(23)
                dialog.setCallBack() {
                    var mHistoryList = AppUtils.loadRouteHistory()
                    for (bean in mHistoryList) {
                        if (bean.pptUrl == type) {
                            mHistoryList.remove(bean)
                            AppUtils.saveRouteHistory(mHistoryList)
                            onBackPressed()
                            break
                        }
                    }
                }
                dialog.show(supportFragmentManager, "PublicDialog")
            }
        }
        val btnBack: ImageView = findViewById(R.id.imgClickFinish)
        val linClearInvisible: TextView = findViewById(R.id.linClearInvisible)
        linClearInvisible.visibility = View.INVISIBLE
        btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Fresh mode always asks through a dialog, built with type 6 while loading and 16 after, and
     * it finishes only from that dialog's callback. History mode goes back at once.
     */
    override fun onBackPressed() {
        if (TextUtils.isEmpty(type)) {
            val dialog = PublicDialog.createWithType(if (mLoading == true) 6 else 16)
            dialog.setCallBack() {
                this@PPTResultActivity.finish()
            }
            dialog.show(supportFragmentManager, "PublicDialog8")
        } else {
            super.onBackPressed()
        }

    }


    /**
     * Cancels any status request in flight and tears down AgentWeb before setting destroyed. The
     * polling loop then stops at its next condition check, after any current pause.
     */
    override fun onDestroy() {
        if (client != null && client!!.call != null) {
            client!!.call.cancel()
        }

        if (mAgentWeb != null && mAgentWeb!!.webLifeCycle != null) {
            this.mAgentWeb!!.webLifeCycle.onDestroy()
        }

        destroyed = true
        super.onDestroy()
    }

    /**
     * Shared history snapshot. In fresh mode it is null until polling succeeds, and in history
     * mode it is null when nothing is stored.
     */
    var historyList: LinkedList<PPTBean>? = null

    public override fun onPause() {
        super.onPause()
        resumed = false
    }

    public override fun onResume() {
        super.onResume()
        resumed = true
    }
}
