/*
 * Hosts an AgentWeb page inside llWebView, with the title and URL taken from the extras that
 * startIntent sets. Whenever a page starts, a self-repeating Handler message injects JavaScript
 * every 50 ms. The script hides the first element with class 'constellation-more'. Links whose
 * scheme is not http or https are refused. A fullscreen custom view hides adLayout until it
 * closes. onDestroy tears down the WebView and AgentWeb and then clears the repeating messages.
 */
package com.cynemex.ai38_1.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.chengjian.laopoppt.R
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.cynemex.ai38_1.databinding.ActivityWebBinding

class WebActivity : BaseActivity<ActivityWebBinding>() {
    private var mAgentWeb: AgentWeb? = null
    private var url: String = ""

    /**
     * The what-code of the repeating hide message; hasMessages and removeCallbacksAndMessages rely
     * on it.
     */
    private val EVENT_HIDE_LOGO = 1

    /**
     * Lazily caches the AgentWeb WebView, so init must have built mAgentWeb first.
     */
    private fun getWebView(): WebView? {
        if (mWebView == null) {
            mWebView = mAgentWeb!!.webCreator.webView
        }
        return mWebView
    }

    private var mWebView: WebView? = null
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Only the first page start begins the loop. It hides at once and then every 50 ms,
            // and later page starts find a message pending and add nothing.
            if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                hideLogo()
                mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val requestUrl: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request.url.toString()
            } else {
                request.toString()
            }
            return if (requestUrl == null) {
                false
            } else !requestUrl.startsWith("http:") && !requestUrl.startsWith("https:");
        }
    }
    /**
     * Each message injects the script and re-posts itself, so the loop never stops on its own;
     * only onDestroy ends it.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            hideLogo()
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50)
        }
    }
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {}
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        override fun onHideCustomView() {
            // Restores the ad layout that onShowCustomView hid.
            viewBinding.adLayout.visibility = View.VISIBLE
            super.onHideCustomView()
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            viewBinding.adLayout.visibility = View.GONE
            super.onShowCustomView(view, callback)
        }

    }

    private fun hideLogo() {
        // The first load defines hideLogo in the page and the second calls it. If no such element
        // exists yet, the script errors in the page and the next tick tries again.
        val js = "javascript:" +
                "function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('constellation-more');" +
                "adDiv[0].style.display='none'" +
                "}"
        mAgentWeb!!.webCreator.webView.loadUrl(js)
        mAgentWeb!!.urlLoader.loadUrl("javascript:hideLogo()")
    }

    fun goBack() {
        // Steps back through page history first and only leaves the activity when there is none.
        if (getWebView() != null && getWebView()!!.canGoBack()) {
            getWebView()!!.goBack()
        } else {
            onBackPressed()
        }
    }

    override fun init() {
        url = intent.getStringExtra("EXTRA_DATA").toString()
        // The title is optional; without it the default title stays.
        intent.getStringExtra("EXTRA_TITLE")?.let {
            setCustomTitle(it)
        }

        // Builds the AgentWeb in llWebView with the two clients above and an error layout, then
        // starts loading url.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(viewBinding.llWebView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(-1, 2)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setWebViewClient(mWebViewClient)
            .setWebChromeClient(mWebChromeClient)
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun onDestroy() {
        // The WebView and AgentWeb are destroyed first. Pending hide messages are removed
        // afterwards so the loop cannot touch the destroyed view.
        if (getWebView() != null) {
            getWebView()!!.destroy()
        }
        mAgentWeb!!.webLifeCycle.onDestroy()
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("EXTRA_TITLE", title)
            intent.putExtra("EXTRA_DATA", url)
            context.startActivity(intent)
        }
    }
}
