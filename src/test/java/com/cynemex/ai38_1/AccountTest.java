/*
 * Robolectric tests that drive the sign-in, registration, SMS-code, password-reset, entitlement
 * and one-key-login flows against the replacement backend, which Backend starts once for the
 * class. Each test makes fresh user names from the clock and a counter, taps through Backend.tap
 * so the double-tap guard lets each tap through, and waits with Backend.await while network
 * threads answer. A fresh default EventBus before each test keeps screens of earlier tests from
 * getting events.
 */
package com.cynemex.ai38_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.InterfaceManager;
import com.cynemex.ai38_1.net.NetManager;
import com.cynemex.ai38_1.net.common.dto.TokenDto;
import com.cynemex.ai38_1.net.common.vo.LoginVO;
import com.cynemex.ai38_1.net.common.vo.UserFeatureVO;
import com.cynemex.ai38_1.net.constants.FeatureEnum;
import com.cynemex.ai38_1.ui.LoginActivity2;
import com.cynemex.ai38_1.ui.RegisterActivity;
import com.cynemex.ai38_1.ui.RegisterSMSActivity;
import com.cynemex.ai38_1.ui.ResetPassWordActivity;
import com.cynemex.ai38_1.util.AppUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import login.OneKeyLoginHelper;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Counter appended to generated names so two names made within the same clock reading still
     * differ.
     */
    private static int users;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Before
    public void freshEventBus() throws Exception {
        Backend.freshEventBus();
    }

    /**
     * Example: nanoTime % 1_000_000 = 123456 and users = 0 give "u1234560"; the name stays within
     * the login screen's 3-11 characters while the counter is below 10000.
     */
    private static String newUser() {
        return "u" + System.nanoTime() % 1_000_000 + (users++);
    }

    /**
     * setup() takes the activity through create, start and resume, so its view binding exists
     * before a test fills it.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * The confirm field is set too, so one helper serves both the sign-in and the register tab.
     */
    private static void fillLogin(LoginActivity2 login, String user, String password) {
        login.viewBinding.etAccount.setText(user);
        login.viewBinding.etPassword.setText(password);
        login.viewBinding.etConfirmPassword.setText(password);
    }

    @Test
    public void loginChecksTheFieldsThenSignsInOrShowsTheServersMessage() throws Exception {
        LoginActivity2 login = start(LoginActivity2.class);
        // With an empty form, the first check to fail is the empty user name.
        Backend.tap(login.viewBinding.btnSubmit);
        assertEquals("用户名不能为空", Backend.toast());
        // "ab" has two characters, below the 3-11 range.
        fillLogin(login, "ab", "abc123");
        Backend.tap(login.viewBinding.btnSubmit);
        assertEquals("请输入3-11位的用户名", Backend.toast());
        // The '#' breaks the letters-and-digits rule for passwords.
        fillLogin(login, newUser(), "abc#123");
        Backend.tap(login.viewBinding.btnSubmit);
        assertEquals("密码只能输入字母和数字", Backend.toast());
        String user = newUser();
        fillLogin(login, user, "abc123");
        Backend.tap(login.viewBinding.btnSubmit);
        // With valid fields but the agreement not ticked, submitting shows the "PublicDialog"
        // fragment instead of signing in.
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("PublicDialog"));
        Backend.tap(login.viewBinding.layoutAgree);
        Backend.tap(login.viewBinding.btnSubmit);
        // Sign-in answers on a network thread; the screen finishes only after the server accepts
        // it.
        Backend.await(login::isFinishing);
        assertEquals(user, CacheUtils.getUserPassword().getUserName());

        LoginActivity2 again = start(LoginActivity2.class);
        fillLogin(again, user, "wrong1");
        Backend.tap(again.viewBinding.layoutAgree);
        Backend.tap(again.viewBinding.btnSubmit);
        // A wrong password shows the server's message and leaves the screen open.
        Backend.await(() -> "用户名或密码错误".equals(Backend.toast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void registeringOnEachScreenSignsTheNewAccountIn() throws Exception {
        LoginActivity2 login = start(LoginActivity2.class);
        // The register tab relabels the submit button, which confirms the tab switch before
        // registering.
        Backend.tap(login.viewBinding.layoutRegisterTab);
        assertEquals("注册", login.viewBinding.btnSubmit.getText().toString());
        String user = newUser();
        fillLogin(login, user, "abc123");
        Backend.tap(login.viewBinding.layoutAgree);
        Backend.tap(login.viewBinding.btnSubmit);
        Backend.await(login::isFinishing);
        assertEquals(user, CacheUtils.getUserPassword().getUserName());

        RegisterActivity plain = start(RegisterActivity.class);
        plain.viewBinding.etUsername.setText(newUser());
        plain.viewBinding.etPassword.setText("abc123");
        // Mismatched passwords are refused at once, with no network call, so the toast can be read
        // right after the tap.
        plain.viewBinding.etPasswordAgain.setText("abc124");
        Backend.tap(plain.viewBinding.ivCheck);
        Backend.tap(plain.viewBinding.tvRegister);
        assertEquals("两次输入的密码不一致", Backend.toast());
        plain.viewBinding.etPasswordAgain.setText("abc123");
        Backend.tap(plain.viewBinding.tvRegister);
        Backend.await(plain::isFinishing);
        assertEquals("注册成功", Backend.toast());

        RegisterSMSActivity sms = start(RegisterSMSActivity.class);
        // Example: nanoTime % 100_000_000 = 4567 formats as "00004567", giving the eleven-digit
        // "13900004567".
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000);
        sms.viewBinding.etPhone.setText(phone);
        Backend.tap(sms.viewBinding.tvSendCode);
        // Backend's reader thread stores each code the server prints in smsCodes, keyed by phone,
        // so the test can see the real code.
        Backend.await(() -> Backend.smsCodes.containsKey(phone) && "验证码已发送".equals(Backend.toast()));
        // Picks a code certain to differ from the real one: "111111" when the real one is
        // "000000", otherwise "000000".
        sms.viewBinding.etCode.setText("000000".equals(Backend.smsCodes.get(phone)) ? "111111" : "000000");
        sms.viewBinding.etPassword.setText("abc123");
        sms.viewBinding.etPasswordAgain.setText("abc123");
        Backend.tap(sms.viewBinding.tvAgree);
        Backend.tap(sms.viewBinding.tvRegister);
        Backend.await(() -> "验证码错误或已过期".equals(Backend.toast()));
        // The real code now lets registration through.
        sms.viewBinding.etCode.setText(Backend.smsCodes.get(phone));
        Backend.tap(sms.viewBinding.tvRegister);
        Backend.await(sms::isFinishing);
        assertEquals("注册成功", Backend.toast());
    }

    /**
     * Backend.answering makes every backend call get "[]" instead of an object; each of the three
     * screens must then show its failure toast and stay open. All screens are started and filled
     * before that server is up.
     */
    @Test
    public void aRegistrationOrResetWhoseAnswerIsNotAnAnswerEndsInAFailure() throws Exception {
        RegisterActivity plain = start(RegisterActivity.class);
        plain.viewBinding.etUsername.setText(newUser());
        plain.viewBinding.etPassword.setText("abc123");
        plain.viewBinding.etPasswordAgain.setText("abc123");
        Backend.tap(plain.viewBinding.ivCheck);
        RegisterSMSActivity sms = start(RegisterSMSActivity.class);
        sms.viewBinding.etPhone.setText("13912345678");
        sms.viewBinding.etCode.setText("123456");
        sms.viewBinding.etPassword.setText("abc123");
        sms.viewBinding.etPasswordAgain.setText("abc123");
        Backend.tap(sms.viewBinding.tvAgree);
        ResetPassWordActivity reset = start(ResetPassWordActivity.class);
        // As in the paid-order test, name holds the order number and pass the account.
        reset.viewBinding.name.setText("1");
        reset.viewBinding.pass.setText(newUser());
        Backend.answering("[]", () -> {
            Backend.tap(plain.viewBinding.tvRegister);
            Backend.await(() -> "注册失败".equals(Backend.toast()));
            Backend.tap(sms.viewBinding.tvRegister);
            // Also waits for the SMS screen's progress dialog to be taken down after the failure.
            Backend.await(() -> "注册失败".equals(Backend.toast()) && !sms.getCircleDialog().isAdded());
            Backend.tap(reset.viewBinding.tvCommitNet);
            Backend.await(() -> "重置失败".equals(Backend.toast()));
        });
        assertFalse(plain.isFinishing() || sms.isFinishing());
    }

    @Test
    public void smsCodeRequestCountsDownAndRefusesAWrongNumber() throws Exception {
        // The config is set before the screen starts, so the register tab shows the get-code
        // button.
        CacheUtils.setConfigs(Map.of("NEED_SMS_VERIFICATION_CODE", "true"));
        LoginActivity2 login = start(LoginActivity2.class);
        Backend.tap(login.viewBinding.layoutRegisterTab);
        assertEquals(View.VISIBLE, login.viewBinding.tvGetCode.getVisibility());
        // Seven digits are refused locally as a phone number.
        login.viewBinding.etAccount.setText("1381234");
        Backend.tap(login.viewBinding.tvGetCode);
        assertEquals("请输入正确的手机号码", Backend.toast());
        login.viewBinding.etAccount.setText("13812345678");
        Backend.tap(login.viewBinding.tvGetCode);
        Backend.await(() -> "验证码已发送".equals(Backend.toast()));
        // Advancing the main looper's clock ten seconds runs the countdown: the label then ends
        // with the wait text and the button cannot be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(login.viewBinding.tvGetCode.getText().toString().endsWith("S 后再获取"));
        assertFalse(login.viewBinding.tvGetCode.isClickable());
        // Seventy seconds in all is past the countdown, so the original label returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", login.viewBinding.tvGetCode.getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetFromAPaidOrder() throws Exception {
        String user = newUser();
        // Signs in without a screen; the token appears in the cache once the server has answered.
        NetManager.logNet(user, "abc123");
        Backend.await(() -> CacheUtils.getToken() != null);
        // The order is created with the new user's token; only its orderNo is used.
        String orderNo = new JSONObject(Backend.post("xly/webcloud/pay/create_order", "{\"productId\":\"aitool_month\"}", CacheUtils.getToken()))
                .getJSONObject("data").getString("orderNo");

        ResetPassWordActivity reset = start(ResetPassWordActivity.class);
        // An order number that does not exist gives the not-found toast.
        reset.viewBinding.name.setText("000");
        reset.viewBinding.pass.setText(user);
        Backend.tap(reset.viewBinding.tvCommitNet);
        Backend.await(() -> "未找到该订单，请核对商户单号和账号".equals(Backend.toast()));
        reset.viewBinding.name.setText(orderNo);
        Backend.tap(reset.viewBinding.tvCommitNet);
        // A matching order and account show an AlertDialog whose message starts with the account.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) shown.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message.startsWith("账号：" + user));
    }

    @Test
    public void aFeatureIsUsableOnlyWhileAnEntitlementLasts() throws Exception {
        NetManager.logNet(newUser(), "abc123");
        // Waits for the configs as well as the token, because canUse and isNeedPay read them.
        Backend.await(() -> CacheUtils.getToken() != null && CacheUtils.getConfig("NEED_PAY", null) != null);
        // A new user has no features, so AI_TOOL is refused and payment is needed.
        assertFalse(CacheUtils.canUse(FeatureEnum.AI_TOOL));
        assertTrue(CacheUtils.isNeedPay());
        long now = System.currentTimeMillis();
        // Four cases: amount-limited with none left, expired a second ago, another feature only,
        // and unexpired for a minute with three left; only the last allows use. Gson's lenient
        // parsing accepts the single quotes and unquoted names.
        String[] features = {
                "{feature:'AI_TOOL',limitAmount:true,remainAmount:0}",
                "{feature:'AI_TOOL',limitExpireTime:true,expireTime:" + (now - 1000) + "}",
                "{feature:'OTHER',limitAmount:false}",
                "{feature:'AI_TOOL',limitExpireTime:true,expireTime:" + (now + 60_000) + ",limitAmount:true,remainAmount:3}"};
        LoginVO loginData = CacheUtils.getLoginData();
        for (int i = 0; i < features.length; i++) {
            // Each case replaces the whole feature list and is written back, so canUse sees only
            // that case.
            loginData.setUserFeatures(List.of(new Gson().fromJson(features[i], UserFeatureVO.class)));
            CacheUtils.setLoginData(loginData);
            // The case's JSON is the failure message; true is expected only at the last index.
            assertEquals(features[i], i == features.length - 1, CacheUtils.canUse(FeatureEnum.AI_TOOL));
        }
    }

    /**
     * EventBus subscriber that finishes one-key login: when a TokenDto is posted, it signs in with
     * that token; EventBus requires the subscriber method to be public.
     */
    public static class TokenCatcher {
        @Subscribe
        public void signIn(TokenDto dto) {
            NetManager.logNetSingle(dto.token, null);
        }
    }

    @Test
    public void oneKeyLoginSignsThePhonesNumberInWhenTheConfigIsOn() throws Exception {
        // The AITOOL_BLACK_WORDS config appearing shows the configs are stored; one-key login is
        // then off until its config is set.
        InterfaceManager.LoginNet.loadConfigs();
        Backend.await(() -> CacheUtils.getConfig("AITOOL_BLACK_WORDS", null) != null);
        assertFalse(AppUtils.isOneKeyLoginEnabled());
        CacheUtils.setConfigs(Map.of("USE_PHONE_ONEKEY_LOGIN", "true"));
        assertTrue(AppUtils.isOneKeyLoginEnabled());

        LoginActivity2 host = start(LoginActivity2.class);
        TelephonyManager telephony = (TelephonyManager) host.getSystemService(Context.TELEPHONY_SERVICE);
        // The test expects this line number to become the signed-in user name.
        shadowOf(telephony).setLine1Number("13700001111");
        TokenCatcher catcher = new TokenCatcher();
        // Registered before login starts so the TokenDto is not missed, and unregistered in
        // finally so it never outlives the test.
        EventBus.getDefault().register(catcher);
        try {
            new OneKeyLoginHelper().startLogin(host);
            Backend.await(host::isFinishing);
            assertEquals("13700001111", CacheUtils.getUserPassword().getUserName());
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
    }
}
