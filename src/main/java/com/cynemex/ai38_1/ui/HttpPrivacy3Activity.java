/*
 * Shows a legal document in a WebView, chosen by the integer "type" extra: 1 the bundled user
 * agreement, 2 the privacy policy, 3 the personal-information list, 1001 the third-party SDK list
 * and 123123 the membership agreement, each with its own title. Remote pages get the app name,
 * company name and support QQ as the n, gs and qq query parameters. The same three values are
 * exposed to page scripts through PrivacyJsBridge under the name DuanZiObject. A WebViewClient and
 * WebChromeClient drive the progress bar, and onResume shows the ad again each time the screen
 * returns to the foreground.
 */
package com.cynemex.ai38_1.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.databinding.ActivityPrivacyBinding;
import com.cynemex.ai38_1.util.AppUtils;

import config.AppConfigHelper;

public class HttpPrivacy3Activity extends BaseActivity<ActivityPrivacyBinding> {
    /**
     * Templates for String.format, whose three %s slots take the app name, company and QQ in that
     * order.
     */
    private String membershipAgreementUrl = "http://privacy.example/vip_agreement.html?n=%s&gs=%s&qq=%s";
    private String personalInfoListUrl = "http://privacy.example/aitool_personal.html?n=%s&gs=%s&qq=%s";
    private String sdkListUrl = "http://privacy.example/aitool_other_sdk.html?n=%s&gs=%s&qq=%s";
    /**
     * Stays 1, the user agreement, when the extra is missing.
     */
    private int type=1;
    public static void startIntent(Context ctx, int type){
        Intent i =new Intent(ctx,HttpPrivacy3Activity.class);
        i.putExtra("type",type);
        ctx.startActivity(i);
    }

    public ProgressBar bar;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        if(getIntent()!=null){
            type=getIntent().getIntExtra("type",1);
        }
        bar=findViewById(R.id.webProgress);
        // Max 100 matches the 0-100 range that onProgressChanged reports.
        bar.setMax(100);
        WebView webView =findViewById(R.id.webView);
        // The background is made fully transparent so the layout behind shows through while a page
        // loads.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        // Values are read once at startup; page scripts call getAppName, getCompany and getKefuQQ
        // on DuanZiObject.
        webView.addJavascriptInterface(new PrivacyJsBridge(this,AppConfigHelper.getAppName(this), AppConfigHelper.getConfig(this,"COMPANY_NAME"), AppConfigHelper.getConfig(this,"KEFU_QQ")), "DuanZiObject");

        WebSettings webSettings =webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Removes any objects registered under these names so page scripts no longer see them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden when a page finishes; onPageStarted shows it again for each new
                // navigation.
                bar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                bar.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Defers to the default, which returns false, so followed links load inside this
                // same WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                bar.setProgress(newProgress);
            }
        });
        // A type that matches none of these branches loads no page and sets no title.
        if(type==1) {
            setCustomTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }else if(type==2){
            setCustomTitle("隐私政策");
            webView.loadUrl("http://privacy.example/aitool.html?n="+ AppUtils.getAppName()+"&gs="+AppUtils.getMetaDataString("COMPANY_NAME")+"&qq="+ AppUtils.getMetaDataString("KEFU_QQ").replace("QQ","").replace("@qq.com",""));
        }else if(type==123123){
            setCustomTitle("会员服务协议");
            webView.loadUrl(String.format(membershipAgreementUrl, AppConfigHelper.getAppName(this), AppConfigHelper.getConfig(this,"COMPANY_NAME"), AppConfigHelper.getConfig(this,"KEFU_QQ")));
        } else if (type==3) {
            setCustomTitle("个人信息收集清单");
            webView.loadUrl(String.format(personalInfoListUrl, AppConfigHelper.getAppName(this), AppConfigHelper.getConfig(this,"COMPANY_NAME"), AppConfigHelper.getConfig(this,"KEFU_QQ")));
        } else if (type == 1001) {
            setCustomTitle("第三方SDK共享清单");
            webView.loadUrl(String.format(sdkListUrl,AppConfigHelper.getAppName(this),AppConfigHelper.getConfig(this,"COMPANY_NAME"), AppConfigHelper.getConfig(this,"KEFU_QQ")));
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown here rather than in init, so it appears again each time the screen
        // resumes.
        adControl.showAd(viewBinding.adLayout,this);
    }

    public static class PrivacyJsBridge {
        public String appName;
        public String company;
        public String kefuQq;

        public PrivacyJsBridge(Context context,String appName, String company, String kefuQQ) {
            this.appName = appName;
            kefuQq = kefuQQ;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }
}
