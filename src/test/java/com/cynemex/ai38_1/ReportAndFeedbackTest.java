/*
 * Checks the report, complaint and feedback screens under Robolectric. It covers local input
 * checks and their toasts, the sign-in requirement, what the server records in Backend.reports, a
 * refused reply without a message, and that feedback finishes without sending anything. Each
 * screen gets its mode from the type extra, and sign-in blocks until the app holds a token.
 */
package com.cynemex.ai38_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.NetManager;
import com.cynemex.ai38_1.ui.FeedCommitActivity;
import com.cynemex.ai38_1.ui.FeedCommitActivity222;
import com.cynemex.ai38_1.ui.LoginActivity2;
import com.cynemex.ai38_1.ui.ReportActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportAndFeedbackTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Before
    public void freshEventBus() throws Exception {
        Backend.freshEventBus();
    }

    /**
     * The type extra picks the screen's mode; these tests use 0 for a report, 1 for a complaint
     * and 2 for feedback.
     */
    private static <T extends Activity> T start(Class<T> screen, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Logs in through the app's own network call with the shared test password and waits until a
     * token is cached. Callers pass a distinct user name per test.
     */
    private static void signIn(String user) throws InterruptedException {
        NetManager.logNet(user, "abc123");
        Backend.await(() -> CacheUtils.getToken() != null);
    }

    @Test
    public void reportIsCheckedCappedAskedToLogInThenStoredByTheServer() throws Exception {
        ReportActivity report = start(ReportActivity.class, 0);
        report.findViewById(R.id.tvCommitNet).performClick();
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        report.viewBinding.etName.setText("qq 10001");
        // 250 characters go in, the field keeps 200, and the counter shows the same cap.
        report.viewBinding.etRemark.setText("违".repeat(250));
        assertEquals(200, report.viewBinding.etRemark.getText().length());
        assertEquals("200/200", report.viewBinding.tvN.getText().toString());

        // With valid input but no session, submitting asks the user to log in and starts
        // LoginActivity2. The started activity is read from the application's shadow.
        report.findViewById(R.id.tvCommitNet).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity2.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        signIn("reporter1");
        report.findViewById(R.id.tvCommitNet).performClick();
        Backend.await(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // Stored lines begin with the kind and the user name, so this match ties the report to
        // reporter1 and its contact.
        assertTrue(Backend.reports.stream().anyMatch(line -> line.startsWith("FEEDBACK reporter1 ") && line.contains("qq 10001")));

        FeedCommitActivity complaint = start(FeedCommitActivity.class, 1);
        complaint.viewBinding.remarkEdit.setText("侵权内容");
        complaint.viewBinding.nameEdit.setText("13800000000");
        complaint.viewBinding.commitNetLayout.performClick();
        Backend.await(complaint::isFinishing);
        assertTrue(Backend.reports.stream().anyMatch(line -> line.contains("侵权内容")));
    }

    @Test
    public void aReportRefusedWithoutAMessageIsShownAsFailed() throws Exception {
        signIn("reporter2");
        ReportActivity report = start(ReportActivity.class, 0);
        report.viewBinding.etName.setText("qq 10003");
        report.viewBinding.etRemark.setText("违规内容");
        // The click and the wait run inside the answering block so the click gets the canned
        // reply. The toast count taken first lets the wait notice the new toast.
        Backend.answering("{\"success\":false}", () -> {
            int shown = ShadowToast.shownToastCount();
            report.findViewById(R.id.tvCommitNet).performClick();
            Backend.await(() -> ShadowToast.shownToastCount() > shown);
        });
        // The refusal carries no message, so the screen shows its generic failure text and stays
        // open.
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
    }

    /**
     * Used for both feedback screens: a remark of only spaces is refused, then valid text finishes
     * the screen at once.
     */
    private static void sendFeedback(Activity screen, EditText remark, EditText contact, View submit) {
        assertEquals("请输入你要反馈的内容", remark.getHint().toString());
        remark.setText("   ");
        submit.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        remark.setText("希望增加更多模板");
        contact.setText("qq 10002");
        submit.performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void feedbackIsCheckedAndConfirmedWithoutARequest() throws Exception {
        signIn("feedback1");
        FeedCommitActivity222 plain = start(FeedCommitActivity222.class, 2);
        sendFeedback(plain, plain.viewBinding.remarkEdit, plain.viewBinding.nameEdit, plain.viewBinding.commitNetLayout);
        FeedCommitActivity form = start(FeedCommitActivity.class, 2);
        sendFeedback(form, form.viewBinding.remarkEdit, form.viewBinding.nameEdit, form.viewBinding.commitNetLayout);
        // Drains the main looper so any queued request would have run before the check that the
        // server recorded nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Backend.reports.stream().anyMatch(line -> line.contains("希望增加更多模板")));
    }
}
