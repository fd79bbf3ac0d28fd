/*
 * Runs the result screen for a generated presentation. init binds the activity's views and starts
 * pollProgress, which on a network thread keeps asking PptApiClient for the build status and posts
 * page percentages to tvProgress. When the status reaches done with a URL, the main thread records
 * a history entry and calls loadWebView. That method previews the file in the X5 WebView and, on
 * the first X5 error, builds an AgentWeb view inside llWebView instead. export goes to
 * shareOrSave, which downloads through FileDownloadTask and continues in onDownloadEvent;
 * onDestroy sets destroyed, which the poll loop, progress callbacks and download callback check.
 */
package com.cynemex.ai38_1.util

import android.graphics.Bitmap
import android.net.http.SslError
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.chengjian.laopoppt.R
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tencent.smtt.sdk.QbSdk
import com.cynemex.ai38_1.MyApplication
import com.cynemex.ai38_1.entity.EventRefresh
import com.cynemex.ai38_1.entity.PPTBean
import com.cynemex.ai38_1.entity.ProgressResponse
import com.cynemex.ai38_1.net.AppExecutors
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.net.constants.SysConfigEnum
import com.cynemex.ai38_1.net.util.HttpUtil
import com.cynemex.ai38_1.ui.MainTwoActivity3

import com.tencent.smtt.export.external.interfaces.WebResourceError as WebErrorInfo
import com.tencent.smtt.export.external.interfaces.WebResourceRequest as WebRequestInfo
import com.tencent.smtt.export.external.interfaces.WebResourceResponse as WebHttpErrorResponse

import java.io.File
import java.util.LinkedList

import tools.FileDownloadTask
import tools.FileOpenUtils
import toast.ToastUtils2
import pptapi.PptApiClient
import pptapi.PptSignBuilder

/**
 * PPT生成结果页工具类（带WebView预览）
 *
 * - 使用讯飞 PPT API (PptApiClient / PptSignBuilder) 轮询生成进度
 * - 使用 FileDownloadTask 下载 PPT 文件
 * - 使用 QbSdk (腾讯TBS X5内核) 在线预览PPT，加载出错时改用 AgentWeb
 * - 支持分享PPT到微信 / 保存PPT到本地
 * - 历史记录: AppUtils.saveRouteHistory / AppUtils.loadRouteHistory
 */
class PPTResultActivityUtils {
    /**
     * Null until the first X5 load error; once set, it also stops later X5 errors from building a
     * second fallback view.
     */
    private var mAgentWeb: AgentWeb? = null
    /**
     * Copy of the route history, taken when a finished build is recorded; onDownloadEvent writes
     * download paths into its entries and saves it again.
     */
    var historyList : LinkedList<PPTBean>? = null
    /**
     * Replaced with a new instance on each pollProgress run; cancelRequest only reaches the call
     * held by the latest one.
     */
    private var client: PptApiClient? = null
    /**
     * "1" selects sharing; any other value, including null, selects saving, both in downFile's
     * dialog text and in shareOrSave.
     */
    var exportChoice : String?= null
    var webView: com.tencent.smtt.sdk.WebView? = null
    var llWebView : LinearLayout? = null
    var llViewVisible: RelativeLayout? = null
    var importButton: RelativeLayout? = null
    var loadingTitle: TextView? = null
    /**
     * Reset when an X5 page starts and raised on each X5 error; the X5 progress callback reveals
     * the page only while it is zero.
     */
    var x5ErrorCount = 0
    var tvProgress: TextView? = null
    /**
     * Last pptStatus seen by the poll loop. It is written on the network thread and read in the
     * Runnables and the Handler posted to the main thread.
     */
    private var progress :String?= null
    var tvComple : TextView? = null
    var activity :MainTwoActivity3?= null
    /**
     * Most recent parsed poll response, shared across threads; shareOrSave and onDownloadEvent
     * take pptUrl from it.
     */
    var progressResponse: ProgressResponse?= null
    /**
     * Target of the download; shareOrSave creates it when it is null or the file does not exist
     * yet.
     */
    var file: File?= null
    var relRootLoading: LinearLayout? = null
    /**
     * True while a preview is loading. Whichever progress callback first sees completion clears
     * it, so loadVisible runs once per load; pollProgress sets it again before loading.
     */
    var mLoading : Boolean? = true
    var agentWebError : Boolean = false
    var title: TextView? = null
    /**
     * Kept so the X5 error callback can pass the same URL to the AgentWeb fallback.
     */
    var previewUrl: String =""

    /**
     * Set only by onDestroy and never reset, so this instance cannot be reused after destruction.
     */
    private var destroyed: Boolean = false

    //下载PPT文件
    private fun downFile(url: String, path: String) {
        // The result comes back through onDownloadEvent, which hides the dialog shown below on
        // success, on failure or on an exception.
        val ft = FileDownloadTask(activity)
        ft.execute(url, path)
        // The dialog text follows the same share/save split as shareOrSave.
        if (!TextUtils.isEmpty(exportChoice) && exportChoice == "1") {
            activity!!.showLoadDialog(false,"加载中...")
        } else {
            activity!!.showLoadDialog(false,"正在保存文件...")
        }
    }

    //加载WebView
    fun loadWebView(previewUrl: String){
        // Stored before loading so that an X5 error raised later by this load can rebuild the page
        // in AgentWeb.
        this.previewUrl = previewUrl
        // Hides the AgentWeb container so that only the X5 view is in play until an error switches
        // views.
        llWebView!!.visibility = View.GONE
        // Core init runs only when it is not yet done. Its callbacks are empty, so the settings
        // and loadUrl below run at once without waiting for it.
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.setDownloadWithoutWifi(true)
            QbSdk.initX5Environment(MyApplication.getInstance(), object :
                QbSdk.PreInitCallback {

                override fun onViewInitFinished(isX5: Boolean) {
                }

                override fun onCoreInitFinished() {
                }
            })
        }
        webView!!.settings.setSupportMultipleWindows(false)
        webView!!.settings.setJavaScriptEnabled(true)
        webView!!.settings.setDisplayZoomControls(false)
        webView!!.settings.setDomStorageEnabled(true)
        webView!!.settings.setDefaultTextEncodingName("utf-8")
        webView!!.settings.setAppCacheEnabled(true)
        // 1024*1024*8 = 8,388,608 bytes, an 8 MB app cache in the directory set next.
        webView!!.settings.setAppCacheMaxSize((1024*1024*8).toLong())
        val cachePath = MyApplication.getInstance().cacheDir.absolutePath
        webView!!.settings.setAppCachePath(cachePath)
        webView!!.settings.setUseWideViewPort(true)
        webView!!.settings.setLoadWithOverviewMode(true)
        webView!!.settings.setAllowFileAccess(true)
        webView!!.settings.setMixedContentMode(0)
        webView!!.loadUrl(previewUrl)
        webView!!.setWebViewClient(object :
            com.tencent.smtt.sdk.WebViewClient(){

            fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }

            override fun onPageStarted(view: com.tencent.smtt.sdk.WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // A new page clears the error count, so errors from an earlier load do not keep
                // this one hidden.
                x5ErrorCount = 0 
            }

            fun onPageFinished(view: WebView?, url: String?) {
            }

            override fun onReceivedError(view: com.tencent.smtt.sdk.WebView?, request: WebRequestInfo?, error: WebErrorInfo?) {
                super.onReceivedError(view, request, error)
                x5ErrorCount += 1 
                // X5 加载出错时改用 AgentWeb 加载, built once however many errors follow
                if (mAgentWeb == null) loadAgentWeb(this@PPTResultActivityUtils.previewUrl)
            }

            override fun onReceivedHttpError(view: com.tencent.smtt.sdk.WebView?, request: WebRequestInfo?, response: WebHttpErrorResponse?) {
                super.onReceivedHttpError(view, request, response)
                Log.e("url", "onReceivedHttpError  ${response!!.getStatusCode()}   ")
            }

            fun onReceivedSslError(view: WebView?, sslErrorHandler: SslErrorHandler, e: SslError?) {
                sslErrorHandler.cancel()
            }
        })
        webView!!.setWebChromeClient(object  : com.tencent.smtt.sdk.WebChromeClient(){
            override fun onProgressChanged(view: com.tencent.smtt.sdk.WebView?, i: Int) {
                super.onProgressChanged(view, i)
                if (destroyed){
                    return
                }
                // Treats 99 or 100 as loaded, while the AgentWeb chrome client waits for exactly
                // 100.
                if (i >= 99) {
                    if (destroyed){
                        return
                    }
                    // After an error, loadAgentWeb has already hidden this view; the AgentWeb
                    // client then reveals its own view instead.
                    if (x5ErrorCount==0){
                        if (mLoading==true) {
                            webView!!.visibility = View.VISIBLE
                            loadVisible()
                            mLoading = false
                        }
                    }
                }
            }

            override fun getVideoLoadingProgressView(): View {
                return super.getVideoLoadingProgressView()
            }
        })
    }

    private fun loadAgentWeb(url : String){
        // Hides the X5 view so that the AgentWeb view, attached to llWebView, takes its place.
        webView!!.visibility = View.GONE
        // 创建代理方式
        mAgentWeb = AgentWeb.with(activity!!)
            .setAgentWebParent(llWebView!!, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator(-1, 0)
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebClient)
            .setMainFrameErrorView(R.layout.layout_error_webs,-1)
            .createAgentWeb()
            .ready()
            .go(url)

        // Applied to the fallback WebView after go(url): caching and storage are turned off here,
        // while the X5 view keeps them on.
        val settings = mAgentWeb!!.getWebCreator().getWebView().getSettings()
        settings.setAppCacheEnabled(false)
        settings.setDatabaseEnabled(false)
        settings.setDomStorageEnabled(false)
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
    }

    private val mWebClient: WebViewClient = object : WebViewClient() {
        // Each page start in the fallback hides its container and shows the loading layout;
        // mWebChromeClient shows the container again at 100.
        override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            agentWebError = false
            llWebView!!.visibility = View.GONE
            relRootLoading!!.visibility = View.VISIBLE
        }

        override fun onReceivedError(view: android.webkit.WebView?, request: WebResourceRequest?, e: WebResourceError?) {
            super.onReceivedError(view, request, e)
            agentWebError = true
        }
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: android.webkit.WebView, i: Int) {
            if (destroyed){
                return
            }
            // Only an exact 100 counts, and only while mLoading is true, so a reload or second
            // progress event does not call loadVisible again.
            if (i == 100) {
                if (destroyed){
                    return
                }
                if (mLoading==true){
                    llWebView!!.visibility = View.VISIBLE
                    loadVisible()
                    mLoading = false
                }
            }
            super.onProgressChanged(view, i)
        }

        override fun onReceivedTitle(view: android.webkit.WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
        }

        override fun onShowCustomView(
            view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
        }
    }

    /**
     * Polls on AppExecutors' network thread until the status is done or build_failed, a response
     * has a non-zero code, or the screen is destroyed. It then posts one message to a main-looper
     * Handler that either loads the preview or shows a failure toast.
     */
    private fun pollProgress(){
        AppExecutors.runNetworkIO({
            var responseString : String
            // Seconds since the epoch. The timestamp and signature are computed once here and
            // reused for every poll in the loop.
            val now = System.currentTimeMillis() /1000
            val timestamp =  now.toString()
            var signature = PptSignBuilder().buildSignature(
                CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.keyName, ""),
                CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.keyName, ""), now)
            client = PptApiClient("https://zwapi.xfyun.cn")
            // Cleared so that a status left over from an earlier run cannot end this loop at once.
            progress =""
            // 轮询生成进度，直到完成、生成失败、服务报错或页面销毁
            while (progress != "done" && progress != "build_failed" && !destroyed) {
                // A failed request yields an empty string. The parse step below then fails inside
                // its own try, and the loop simply polls again.
                responseString = try {
                    client!!.checkProgress(
                        CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.keyName, ""),
                        timestamp, signature, MyApplication.getInstance().lastCreateResponse!!.data!!.sid)
                } catch (e: Exception) {
                    ""
                }
                if (destroyed) {
                    return@runNetworkIO
                }
                try {
                    progressResponse = JSON.parseObject(responseString, ProgressResponse::class.java)
                    // A non-zero code stops polling; the Handler below then shows that code in its
                    // toast.
                    if (progressResponse!!.code != 0) break
                    progress = progressResponse!!.data!!.pptStatus
                    // This poll's answer: the next poll may replace the field before the UI runs.
                    val current = progressResponse!!
                    activity!!.runOnUiThread(Runnable {
                        if (progress == "building") {
                            if (current.data != null) {
                                // Rounded up to whole percent, e.g. donePages 7 of totalPages 15
                                // gives 46.67, shown as "47 %".
                                val page =
                                    current.data!!.donePages.toDouble() / current.data!!.totalPages.toDouble() * 100
                                try {
                                    val pageV = Math.ceil(page).toInt()
                                    tvProgress!!.text = "$pageV %"
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            if (destroyed) {
                return@runNetworkIO
            }
            // Built on the main looper, so handleMessage, and with it the view changes and
            // loadWebView, runs on the UI thread.
            object : Handler(Looper.getMainLooper()) {

                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // Only a done build with a non-empty pptUrl leads to the preview. Done with an
                    // empty URL returns silently, with no toast.
                    if (progressResponse != null && progressResponse!!.code == 0 && progress == "done") {
                        if (!TextUtils.isEmpty(progressResponse!!.data!!.pptUrl)) {
                            // With no saved history, a new empty list is used.
                            var list = AppUtils.loadRouteHistory()
                            if (list == null) {
                                list = LinkedList<PPTBean>()
                            }
                            val bean = PPTBean()
                            bean.pptUrl = progressResponse!!.data!!.pptUrl
                            val myApp = MyApplication.getInstance()

                            // The cover comes from lastCreateResponse first, then from
                            // createResponse; if neither has one, coverUrl stays unset.
                            if(myApp.lastCreateResponse != null
                                    && myApp.lastCreateResponse!!.data != null
                                    && !TextUtils.isEmpty(myApp.lastCreateResponse!!.data!!.coverImgSrc)){
                                bean.coverUrl = myApp.lastCreateResponse!!.data!!.coverImgSrc
                            }
                            else if(myApp.createResponse != null
                                    && myApp.createResponse!!.data != null
                                    && !TextUtils.isEmpty(myApp.createResponse!!.data!!.coverImgSrc)){
                                bean.coverUrl = myApp.createResponse!!.data!!.coverImgSrc
                            }

                            if(destroyed){
                                return
                            }
                            // sid and title2 are taken from createResponse, while the polling used
                            // lastCreateResponse's sid.
                            bean.sid = myApp.createResponse!!.data!!.sid
                            bean.title = myApp.pendingTitle
                            bean.title2 = myApp.createResponse!!.data!!.outlineFormat!!.title
                            bean.time = System.currentTimeMillis()
                            // An entry counts as a duplicate only when pptUrl, title and title2
                            // all match. historyList is always assigned; it is saved only when a
                            // new entry is added.
                            var duplicate = false
                            for (item in list) {
                                if (item.pptUrl == bean.pptUrl && item.title == bean.title && item.title2 == bean.title2) {
                                    duplicate = true
                                }
                            }
                            if (!duplicate) {
                                list.add(bean)
                                // historyList gets a new copy of list, so later edits to it do not
                                // change the list loaded here.
                                historyList = LinkedList(list)
                                AppUtils.saveRouteHistory(historyList)
                            } else {
                                historyList = LinkedList(list)
                            }
                            myApp.firstRun = true
                            // Set again so that the first progress callback to finish the new
                            // preview reveals it.
                            mLoading = true
                            loadingTitle!!.text = "正在加载PPT..."
                            // The viewer prefix goes through PptApiClient.viewUrl, and the file
                            // URL is appended UTF-8 encoded.
                            loadWebView(PptApiClient.viewUrl("https://view.xdocin.com/view?src=") + HttpUtil.toUtf8(bean.pptUrl))
                        }
                        return
                    }
                    // Reached when the code is non-zero, the status ended as build_failed with
                    // code 0 (generic toast), or no response was ever parsed (generic toast).
                    if (progressResponse != null && progressResponse!!.code != 0) {
                        ToastUtils2.show(activity, "PPT生成失败 code=" + progressResponse!!.code)
                    } else {
                        ToastUtils2.show(activity, "PPT生成失败")
                    }
                    // Hides the export and complete controls, so nothing can be exported after a
                    // failure.
                    importButton!!.visibility = View.GONE
                    tvComple!!.visibility = View.GONE
                }

            }.sendEmptyMessage(1)
        })
    }

    //分享或保存文件
    private fun shareOrSave() {

        // exportChoice == "1" means share. Without a file yet, it downloads first, and onDownloadEvent calls back here
        // once done.
        if (exportChoice == "1") {
            //分享
            if(file != null && file!!.exists()){

                // The share goes ahead only when AppUtils.isWeChatInstalled reports true;
                // otherwise only a toast is shown.
                if(!AppUtils.isWeChatInstalled(activity)){
                    ToastUtils2.show(activity,"未安装微信")
                }
                else{
                    FileOpenUtils.shareFile(activity, file, "application/vnd.ms-powerpoint")
                }
            }
            else{
                // Creates the target and downloads into it; the success event calls shareOrSave
                // again, and since the file then exists, this branch shares it.
                file = AppUtils.createOutputFile(activity, "PPT__", ".ppt")
                downFile(progressResponse!!.data!!.pptUrl, file!!.absolutePath)
            }
        } else { //下载
            if (null == file || !file!!.exists()) {
                file = AppUtils.createOutputFile(activity, "PPT__", ".ppt")
                downFile(progressResponse!!.data!!.pptUrl, file!!.absolutePath)
            } else {
                // Once a file exists, saving again only reports its path and does not download a
                // second time.
                ToastUtils2.show(activity, "保存成功,位置："+file!!.absolutePath)
            }
        }
    }

    //下载结果事件回调
    fun onDownloadEvent(refresh: EventRefresh?){
        // Any exception in handling is caught below and still hides the loading dialog.
        try {
            if(destroyed){
                return
            }
            // EVENTREFRESH26 means the download finished. The file path is recorded on matching
            // history entries, then shareOrSave runs again. Now that file is set, sharing
            // proceeds, or saving reports the path.
            if (refresh!!.path == EventRefresh.EVENTREFRESH26) {
                activity!!.hideLoadDialog()
                // Every history entry with the same pptUrl gets the path, and the history is saved
                // again after each match.
                for (item in historyList!!) {
                    if (item.pptUrl == progressResponse!!.data!!.pptUrl) {
                        item.downFilePath = file!!.absolutePath
                        AppUtils.saveRouteHistory(historyList)
                    }
                }
                shareOrSave()
            } else if(EventRefresh.EVENTREFRESH25 == refresh.path){
                ToastUtils2.show(activity, "下载PPT失败")
                activity!!.hideLoadDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            activity!!.hideLoadDialog()
        }
    }

    /**
     * Cancels the in-flight call of the current client, if there is one, and clears it so that a
     * second call does nothing.
     */
    fun cancelRequest(){
        if(client != null){
            if(null != client!!.call){
                client!!.call.cancel()
                client!!.call = null
            }
        }
    }

    //导出
    fun export(){
        // Once destroyed, export requests are ignored.
        if(destroyed){
            return
        }
        //导出PPT逻辑总入口
        shareOrSave()
    }

    /**
     * Each call starts another polling loop through pollProgress, so it is meant to run once per
     * screen.
     */
    fun init(tvComple: TextView,
             importButton: RelativeLayout,
             llWebView: LinearLayout,
             loadingTitle: TextView,
             llViewVisible: RelativeLayout,
             activity : MainTwoActivity3,
             tvProgress : TextView,
             relRootLoading: LinearLayout,
             forumContextWebview: com.tencent.smtt.sdk.WebView
             ){
        this.tvComple = tvComple
        this.importButton = importButton
        this.llWebView = llWebView
        this.loadingTitle = loadingTitle
        this.llViewVisible=llViewVisible
        this.activity =activity
        this.tvProgress =tvProgress
        this.relRootLoading = relRootLoading
        this.webView = forumContextWebview
        // Views must be assigned before pollProgress() starts, because its callbacks read them.
        tvProgress.text = ""
        loadingTitle.text = "正在生成PPT中…请稍后"
        this.pollProgress()
    }

    /**
     * Shared by both web paths: it swaps the loading layout for the preview area and shows both
     * action controls.
     */
    fun loadVisible(){
        relRootLoading!!.visibility = View.GONE
        llViewVisible!!.visibility = View.VISIBLE
        importButton!!.visibility = View.VISIBLE
        tvComple!!.visibility = View.VISIBLE
    }

    //销毁
    fun onDestroy() {
        try {
            // Set first so that the poll loop and callbacks still running stop before touching
            // views.
            destroyed = true
            cancelRequest()
            if (mAgentWeb != null && mAgentWeb!!.webLifeCycle != null) {
                mAgentWeb!!.webLifeCycle.onDestroy()
            }
        } catch (e: java.lang.Exception) {
        }

    }
}
