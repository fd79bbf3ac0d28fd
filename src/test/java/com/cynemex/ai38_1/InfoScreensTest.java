/*
 * Opens the app's static information screens one at a time and checks their titles and what each
 * shows, loads or starts. start() fills an explicit intent with the given extras and runs the
 * screen through setup. title() reads the shared mTitle view, and lastUrl() reads the URL that
 * Robolectric's WebView shadow last recorded.
 */
package com.cynemex.ai38_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.ui.AboutMeActivity;
import com.cynemex.ai38_1.ui.FormulaActivity;
import com.cynemex.ai38_1.ui.HttpPrivacy3Activity;
import com.cynemex.ai38_1.ui.PasswordHelpActivity;
import com.cynemex.ai38_1.ui.ShareAppActivity;
import com.cynemex.ai38_1.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * putExtras copies the extras of the given intent, so callers pass a plain Intent only to
     * carry extras.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        // setup() runs create, start, post-create, resume and visible, so the views are ready when
        // it returns.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.mTitle)).getText().toString();
    }

    private static String lastUrl(WebView webView) {
        // Robolectric records the URL instead of loading it.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void legalPagesLoadTheAgreementAssetOrTheirUrlsWithAppCompanyAndQq() throws Exception {
        HttpPrivacy3Activity agreement = start(HttpPrivacy3Activity.class, new Intent().putExtra("type", 1)).get();
        assertEquals("用户协议", title(agreement));
        // Type 1 loads a page bundled in assets, and the ad layout stays hidden.
        assertEquals("file:///android_asset/user_agreement.html", lastUrl(agreement.findViewById(R.id.webView)));
        assertEquals(View.GONE, agreement.viewBinding.adLayout.getVisibility());
        // The asset really exists and contains the agreement's title.
        try (InputStream in = agreement.getAssets().open("user_agreement.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        }
        // types and pages are read by the same index, so both arrays must keep the same length and
        // order.
        int[] types = {2, 3, 1001, 123123};
        String[] pages = {"aitool.html", "aitool_personal.html", "aitool_other_sdk.html", "vip_agreement.html"};
        for (int i = 0; i < types.length; i++) {
            HttpPrivacy3Activity page = start(HttpPrivacy3Activity.class, new Intent().putExtra("type", types[i])).get();
            String url = lastUrl(page.findViewById(R.id.webView));
            // Each remote page gets the app name, the company and the qq number as query
            // parameters; only the start and the end of the URL are pinned.
            assertTrue(url, url.startsWith("http://privacy.example/" + pages[i] + "?n=AI PPT助手&gs=示例科技有限公司&qq="));
            assertTrue(url, url.endsWith("10000"));
        }
    }

    @Test
    public void webPageShowsItsTitleAndLoadsTheUrlInAWebViewInItsParent() {
        ActivityController<WebActivity> controller = start(WebActivity.class,
                new Intent().putExtra("EXTRA_TITLE", "app备案").putExtra("EXTRA_DATA", "https://beian.miit.gov.cn"));
        WebActivity activity = controller.get();
        assertEquals("app备案", title(activity));
        // The WebView is not a direct child of llWebView but the first child of its first child.
        WebView webView = (WebView) ((ViewGroup) activity.viewBinding.llWebView.getChildAt(0)).getChildAt(0);
        assertEquals("https://beian.miit.gov.cn", lastUrl(webView));
        // Destroying the screen detaches the WebView from its parent.
        controller.pause().stop().destroy();
        assertNull(webView.getParent());
    }

    @Test
    public void filingShowsTheRemarkNumberAndRowsOpenTheFilingSite() {
        FormulaActivity activity = start(FormulaActivity.class, new Intent()).get();
        assertEquals("算法备案公示", title(activity));
        assertEquals("京ICP备00000000号-1A", activity.viewBinding.baText.getText().toString());
        // clickLayout2 does not load the filing site itself; it starts WebActivity with the site's
        // URL and title as extras.
        activity.viewBinding.clickLayout2.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://beian.miit.gov.cn", next.getStringExtra("EXTRA_DATA"));
        assertEquals("app备案", next.getStringExtra("EXTRA_TITLE"));
    }

    @Test
    public void shareSendsTheAppNameThroughTheChooser() {
        ShareAppActivity activity = start(ShareAppActivity.class, new Intent()).get();
        assertEquals("分享应用", title(activity));
        activity.viewBinding.llShareContainer.performClick();
        // Sharing goes through a chooser whose wrapped ACTION_SEND carries text containing the app
        // name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("AI PPT助手"));
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutMeActivity activity = start(AboutMeActivity.class, new Intent()).get();
        assertEquals("关于我们", title(activity));
        assertEquals("版本 1.0", activity.viewBinding.tvVersion.getText().toString());
    }

    @Test
    public void orderNumberHelpSwitchesBetweenWechatAndAlipay() {
        PasswordHelpActivity activity = start(PasswordHelpActivity.class, new Intent()).get();
        assertEquals("查找商户单号", title(activity));
        assertEquals(View.VISIBLE, activity.viewBinding.wxLayout.getVisibility());
        assertEquals(View.GONE, activity.viewBinding.zfbLayout.getVisibility());
        // registerLayout swaps the visible help from wxLayout to zfbLayout and moves the marker
        // from dot1 to dot2. dot1 becomes INVISIBLE, so it keeps its space, and the ad stays
        // hidden.
        activity.viewBinding.registerLayout.performClick();
        assertEquals(View.GONE, activity.viewBinding.wxLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.viewBinding.zfbLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.viewBinding.dot2.getVisibility());
        assertEquals(View.INVISIBLE, activity.viewBinding.dot1.getVisibility());
        assertEquals(View.GONE, activity.viewBinding.adLayout.getVisibility());
    }
}
