/*
 * Drives the profile and payment screens under Robolectric against a backend that Backend starts
 * once per class. It checks what the profile shows before and after sign-in, how a one-key session
 * is renewed or dropped on resume, logging out, deleting the account, the pay gate and buying a
 * membership. Login data, token and configs live in CacheUtils and are shared across the test run,
 * so each test first sets the login and config state it needs. Network replies are awaited through
 * Backend.await with a condition. Dialogs are reached by their fragment tags.
 */
package com.cynemex.ai38_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.ext.AiUseKt;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.NetManager;
import com.cynemex.ai38_1.net.common.vo.LoginVO;
import com.cynemex.ai38_1.net.constants.FeatureEnum;
import com.cynemex.ai38_1.net.event.PayEvent;
import com.cynemex.ai38_1.ui.AboutMeActivity;
import com.cynemex.ai38_1.ui.FeedCommitActivity;
import com.cynemex.ai38_1.ui.FeedCommitActivity222;
import com.cynemex.ai38_1.ui.FormulaActivity;
import com.cynemex.ai38_1.ui.HttpPrivacy3Activity;
import com.cynemex.ai38_1.ui.MineNewActivity;
import com.cynemex.ai38_1.ui.PayActivity;
import com.cynemex.ai38_1.ui.ShareAppActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndPayTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the whole class; every test below depends on it.
        Backend.start();
    }

    @Before
    public void freshEventBus() throws Exception {
        Backend.freshEventBus();
    }

    /**
     * setup() takes the screen through create, start and resume. The controller is returned so a
     * test can later pause, resume or destroy the same instance.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
    }

    @Test
    public void profileShowsTheUserAndTheVipRowAndEachRowOpensItsScreen() throws Exception {
        // Starting signed out makes the profile show the sign-in prompt and hide the account row.
        // In that state, tapping the VIP row opens a PublicDialog instead of starting a screen.
        CacheUtils.exitLogin();
        MineNewActivity profile = start(MineNewActivity.class).get();
        assertEquals("登录 / 注册", profile.viewBinding.tvUserName.getText().toString());
        assertEquals(View.GONE, profile.viewBinding.llAccount.getVisibility());
        assertEquals(View.VISIBLE, profile.viewBinding.llOpenVip.getVisibility());
        Backend.tap(profile.viewBinding.llOpenVip);
        assertNotNull(profile.getSupportFragmentManager().findFragmentByTag("PublicDialog"));

        String user = Backend.signIn();
        // A new activity is built because the first one rendered the signed-out state.
        profile = start(MineNewActivity.class).get();
        assertEquals(user, profile.viewBinding.tvUserName.getText().toString());
        assertEquals(View.VISIBLE, profile.viewBinding.llOpenVip.getVisibility());
        assertEquals(View.GONE, profile.viewBinding.llVipInfo.getVisibility());
        // Map.of gives no iteration order, which does not matter here because each tap is checked
        // only against the activity it started.
        Map<View, Class<?>> rows = Map.of(profile.viewBinding.llOpenVip, PayActivity.class,
                profile.viewBinding.llFormula, FormulaActivity.class, profile.viewBinding.llPrivacy1, HttpPrivacy3Activity.class,
                profile.viewBinding.llPrivacy2, HttpPrivacy3Activity.class, profile.viewBinding.llPrivacy3, HttpPrivacy3Activity.class,
                profile.viewBinding.llPrivacy1001, HttpPrivacy3Activity.class, profile.viewBinding.llShare, ShareAppActivity.class,
                profile.viewBinding.llFeedback, FeedCommitActivity.class, profile.viewBinding.llFeedback2, FeedCommitActivity222.class,
                profile.viewBinding.llAbout, AboutMeActivity.class);
        for (Map.Entry<View, Class<?>> row : rows.entrySet()) {
            Backend.tap(row.getKey());
            // getNextStartedActivity consumes the intent it returns, so each pass sees only the
            // screen started by its own tap.
            Intent next = shadowOf(profile).getNextStartedActivity();
            assertEquals(row.getValue().getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void resumingRenewsAValidOneKeySessionAndDropsAnExpiredOne() throws Exception {
        Backend.signIn();
        // Marks the session as one-key so that starting the screen takes the renewal path.
        CacheUtils.setConfigs(Map.of("USE_PHONE_ONEKEY_LOGIN", "true"));
        // The renewed session's configs are its last write; only they bring NEED_PAY back.
        CacheUtils.setConfigs(Collections.singletonMap("NEED_PAY", null));
        // The token is taken before the screen starts so the wait below can tell a renewed token
        // from the old one.
        String token = CacheUtils.getToken();
        ActivityController<MineNewActivity> controller = start(MineNewActivity.class);
        MineNewActivity profile = controller.get();
        // The wait passes only when the token has changed and NEED_PAY, cleared above, has been
        // written again.
        Backend.await(() -> !token.equals(CacheUtils.getToken()) && CacheUtils.getConfig("NEED_PAY", null) != null);

        // One-key accounts confirm their deletion with the phone number they signed in with.
        CacheUtils.setConfigs(Map.of("USE_PHONE_ONEKEY_LOGIN", "true"));
        Backend.tap(profile.viewBinding.tvCancelAccount);
        ((EditText) Backend.inDialog(profile, "DialogCancel", R.id.password)).setText("13800000000");
        Backend.tap(Backend.inDialog(profile, "DialogCancel", R.id.tvClickYes));
        // The wrong number is refused with a toast, and the session is kept.
        assertEquals("手机号码不正确，请输入当前手机号", Backend.toast());
        assertTrue(CacheUtils.isLogin());

        // Puts the refresh token's expiry one millisecond in the past, so the next resume finds
        // the session expired.
        LoginVO loginData = CacheUtils.getLoginData();
        loginData.refreshTokenExpireTime = System.currentTimeMillis() - 1;
        CacheUtils.setLoginData(loginData);
        // Set again because the renewal rewrote the configs.
        CacheUtils.setConfigs(Map.of("USE_PHONE_ONEKEY_LOGIN", "true"));
        // Pausing and resuming the same activity reruns its resume check without building a new
        // screen. The signed-out text can therefore only come from that check.
        controller.pause().resume();
        assertFalse(CacheUtils.isLogin());
        assertEquals("登录 / 注册", profile.viewBinding.tvUserName.getText().toString());
    }

    @Test
    public void logOutForgetsTheUserOnThisDevice() throws Exception {
        Backend.signIn();
        MineNewActivity profile = start(MineNewActivity.class).get();
        Backend.tap(profile.viewBinding.tvLogout);
        // Only the yes button in the PublicDialog confirmation clears the login.
        Backend.tap(Backend.inDialog(profile, "PublicDialog", R.id.tvClickYes));
        assertFalse(CacheUtils.isLogin());
        assertEquals("登录 / 注册", profile.viewBinding.tvUserName.getText().toString());
    }

    @Test
    public void deletingTheAccountNeedsItsPasswordAndEndsItForGood() throws Exception {
        String user = Backend.signIn();
        MineNewActivity profile = start(MineNewActivity.class).get();
        Backend.tap(profile.viewBinding.tvCancelAccount);
        EditText password = Backend.inDialog(profile, "DialogCancel", R.id.password);
        // A wrong password gets past the dialog. A second PublicDialog confirmation then sends the
        // request, and the server's refusal arrives as a toast.
        password.setText("wrong1");
        Backend.tap(Backend.inDialog(profile, "DialogCancel", R.id.tvClickYes));
        Backend.tap(Backend.inDialog(profile, "PublicDialog", R.id.tvClickYes));
        Backend.await(() -> "密码错误，注销失败".equals(Backend.toast()));
        assertTrue(CacheUtils.isLogin());

        Backend.tap(profile.viewBinding.tvCancelAccount);
        ((EditText) Backend.inDialog(profile, "DialogCancel", R.id.password)).setText("abc123");
        Backend.tap(Backend.inDialog(profile, "DialogCancel", R.id.tvClickYes));
        Backend.tap(Backend.inDialog(profile, "PublicDialog", R.id.tvClickYes));
        Backend.await(() -> "注销成功".equals(Backend.toast()));
        assertEquals("登录 / 注册", profile.viewBinding.tvUserName.getText().toString());
        // Signing in again with the same credentials checks that the deletion lasts. The wait ends
        // on either the deleted-account toast or a stored user name. If the login was wrongly
        // accepted, the wait still ends and the assertion below fails.
        NetManager.logNet(user, "abc123");
        Backend.await(() -> "该账号已注销".equals(Backend.toast()) || !CacheUtils.getUserPassword().getUserName().isEmpty());
        assertFalse(CacheUtils.isLogin());
    }

    @Test
    public void theGateSendsAUserWithoutTheFeatureToBuyAndLetsAPaidOneThrough() throws Exception {
        Backend.signIn();
        MineNewActivity host = start(MineNewActivity.class).get();
        AtomicBoolean ran = new AtomicBoolean();
        // Wraps the usage check and the pay gate so the same chain can run twice, before and after
        // buying. ran is set only if ensureUsePay calls its block.
        Runnable job = () -> AiUseKt.getAiUseCount(host, host, () -> {
            AiUseKt.ensureUsePay(host, host, () -> {
                ran.set(true);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        job.run();
        // A user without the feature gets the DialogHintVip prompt, and the inner block does not
        // run.
        Backend.await(() -> host.getSupportFragmentManager().findFragmentByTag("DialogHintVip") != null);
        assertFalse(ran.get());
        Backend.tap(Backend.inDialog(host, "DialogHintVip", R.id.tvClickYes));
        assertEquals(PayActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // After buyAsTest the same job runs again, and the wait passes only once the gated block
        // has run.
        Backend.buyAsTest();
        job.run();
        Backend.await(ran::get);
    }

    /**
     * Keeps the order number from the PayEvent so the test can mark exactly that order paid.
     * AtomicReference makes a value set on another thread visible to the waiting test.
     */
    public static class OrderCatcher {
        final AtomicReference<String> orderNo = new AtomicReference<>();

        @Subscribe
        public void paid(PayEvent event) {
            orderNo.set(event.getOrderNo());
        }
    }

    @Test
    public void buyingVipWaitsForTheOrderAndThenShowsVip() throws Exception {
        Backend.signIn();
        ActivityController<PayActivity> controller = start(PayActivity.class);
        PayActivity pay = controller.get();
        // Plans arrive from the server, so the test waits for the first plan row before reading
        // its title and price.
        Backend.await(() -> pay.mLin1.getVisibility() == View.VISIBLE);
        assertEquals("月度会员", pay.mTv1New.getText().toString());
        assertEquals("20", pay.mTvNumber1Alg.getText().toString());
        assertEquals(View.VISIBLE, pay.mLin3.getVisibility());

        // Tapping this row must reveal relRoots3, which holds the pay button tapped next.
        Backend.tap(pay.viewBinding.clickNetLayout);
        assertEquals(View.VISIBLE, pay.relRoots3.getVisibility());
        OrderCatcher catcher = new OrderCatcher();
        // Registered before the pay tap so the event for this order cannot be missed.
        EventBus.getDefault().register(catcher);
        Backend.tap(pay.tvClicksOkHttp);
        Backend.await(() -> catcher.orderNo.get() != null);
        // The main looper is drained and the test pauses briefly, giving any early success
        // handling time to show. While the order is unpaid, the feature must stay locked and no
        // success dialog may be up.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        assertFalse(CacheUtils.canUse(FeatureEnum.AI_TOOL));
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("PublicDialogSingle"));

        // Marks the caught order paid through a test endpoint. The screen is then expected to show
        // PublicDialogSingle and unlock the feature.
        Backend.post("xly/webcloud/test/mark_paid", "{\"orderNo\":\"" + catcher.orderNo.get() + "\"}", null);
        Backend.await(() -> pay.getSupportFragmentManager().findFragmentByTag("PublicDialogSingle") != null);
        assertTrue(CacheUtils.canUse(FeatureEnum.AI_TOOL));
        Backend.tap(Backend.inDialog(pay, "PublicDialogSingle", R.id.tvClickYes));
        // Confirming the dialog finishes the pay screen. A new profile then shows the VIP info row
        // instead of the open-VIP row.
        assertTrue(pay.isFinishing());
        MineNewActivity profile = start(MineNewActivity.class).get();
        assertEquals(View.VISIBLE, profile.viewBinding.llVipInfo.getVisibility());
        assertNotEquals(View.VISIBLE, profile.viewBinding.llOpenVip.getVisibility());
        // Destroys the pay screen so it does not outlive the test.
        controller.destroy();
    }
}
