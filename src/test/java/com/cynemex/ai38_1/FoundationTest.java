/*
 * Checks app building blocks apart from the main flows: the guide screen, the shared confirm
 * dialog, the rationale-first permission request, two AppUtils string helpers, the writing-history
 * DAO, chip-grid measuring, and how object-storage upload and download report errors. Most tests
 * start HowToUseActivity only to host dialogs and fragments. The network tests rely on the shared
 * Backend or on a local HttpServer.
 */
package com.cynemex.ai38_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.appcompat.app.AlertDialog;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.database.CreationRecordInfoDao;
import com.cynemex.ai38_1.database.DatabaseSingle;
import com.cynemex.ai38_1.database.entity.CreationRecordInfo;
import com.cynemex.ai38_1.dialog.PublicDialog;
import com.cynemex.ai38_1.entity.DrawingViewModel;
import com.cynemex.ai38_1.net.HttpUtils;
import com.cynemex.ai38_1.net.common.vo.AliTokenVO;
import com.cynemex.ai38_1.ui.HowToUseActivity;
import com.cynemex.ai38_1.ui.adapter.NewsAdapter;
import com.cynemex.ai38_1.util.AppUtils;
import com.cynemex.ai38_1.util.FullyStaggeredGridLayoutManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.cynemex.ai38_1.util.PermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    /**
     * Builds the guide from an explicit intent and runs it through setup, so its views and
     * fragment manager are ready to host dialogs.
     */
    private HowToUseActivity startGuide() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HowToUseActivity.class);
        return Robolectric.buildActivity(HowToUseActivity.class, intent).setup().get();
    }

    @Test
    public void guideShowsItsTitleHidesTheAdAndBackCloses() {
        HowToUseActivity activity = startGuide();
        assertEquals("使用指南", ((TextView) activity.findViewById(R.id.mTitle)).getText().toString());
        assertEquals(View.GONE, activity.viewBinding.adLinearLayout.getVisibility());
        activity.findViewById(R.id.imgClickFinish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void publicDialogReportsYesAndShowsItsTypesText() {
        HowToUseActivity activity = startGuide();
        List<String> results = new ArrayList<>();
        // Type 2 chooses the dialog's text, and the callback collects whatever string the dialog
        // reports.
        PublicDialog dialog = PublicDialog.createWithType(2).setCallBack(results::add);
        PublicDialog.createWithType(7); // a second dialog leaves the first one's type alone
        dialog.show(activity.getSupportFragmentManager(), "PublicDialog");
        // Idling the main looper commits the fragment transaction, so getDialog() returns a dialog
        // whose views can be read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = dialog.getDialog().findViewById(R.id.tvContext);
        assertEquals("是否确认退出应用？", message.getText().toString());
        dialog.getDialog().findViewById(R.id.tvClickYes).performClick();
        // The yes click's callback and dismissal are posted, so the looper is idled again before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Yes is reported as the string "1", and afterwards the dialog is no longer added.
        assertEquals(List.of("1"), results);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void storagePermissionsGrantedTogetherConsentOnce() {
        HowToUseActivity activity = startGuide();
        List<String> outcomes = new ArrayList<>();
        // The rationale comes first as an AlertDialog, and only its positive button leads on to
        // the system request.
        PermissionHelper.requestPermissionsWithRationale(activity, "存储权限", PermissionHelper.STORAGE_PERMISSIONS,
                new PermissionHelper.PermissionCallback() {
                    public void onConsent() { outcomes.add("consent"); }
                    public void onReject() { outcomes.add("reject"); }
                });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records the request, so its code and permissions can be fed back through
        // onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("consent"), outcomes);
    }

    @Test
    public void keywordsMatchAnyDashSeparatedWordOrTheWholeText() {
        // The keyword string is split on dashes, and any part found in the text counts as a match,
        // as the second part does here.
        assertTrue(AppUtils.matchesAnyKeyword("写一篇赌博攻略", "暴力-赌博"));
        // The empty part between the two dashes must not match, or every text would match.
        assertFalse(AppUtils.matchesAnyKeyword("工作总结", "暴力--赌博"));
        // A keyword with no dash is matched as one whole substring.
        assertTrue(AppUtils.matchesAnyKeyword("工作总结", "总结"));
        // An empty keyword matches nothing.
        assertFalse(AppUtils.matchesAnyKeyword("工作总结", ""));
    }

    @Test
    public void fileExtensionIsWhatFollowsTheNamesLastDot() {
        assertEquals("txt", AppUtils.getFileExtension("/a/b/note.txt"));
        // Only the file name's last dot counts, and the result is lower-cased: DOCX becomes docx.
        assertEquals("docx", AppUtils.getFileExtension("/a/b/v1.2提纲.DOCX"));
        // A dot in a directory name is ignored, so a file name without a dot gives the empty
        // string.
        assertEquals("", AppUtils.getFileExtension("/a.b/README"));
    }

    @Test
    public void writingHistoryQueriesByUserAndGroupAndDeletesAUsersGroup() {
        CreationRecordInfoDao dao = DatabaseSingle.getInstance().getDb().creationRecordInfoDao();
        // Three rows of type 1 are inserted: two by alice and one by bob.
        dao.insert(new CreationRecordInfo(1, "工作总结", "q1", "a1", 100L, "alice", "", "", "", 0));
        dao.insert(new CreationRecordInfo(1, "工作总结", "q2", "a2", 200L, "alice", "", "", "", 0));
        dao.insert(new CreationRecordInfo(1, "工作总结", "q3", "a3", 300L, "bob", "", "", "", 0));
        // By type and user, both of alice's rows come back; the by-user query returns her two
        // same-type rows as one entry.
        assertEquals(2, dao.getInfoInTypeAll(1, "alice").size());
        assertEquals(1, dao.getInfoInUserNameAll("alice").size());
        // Deleting type 1 for alice removes all her rows and leaves bob's row, whose send data is
        // still q3.
        dao.delete(1, "alice");
        assertTrue(dao.getInfoInUserNameAll("alice").isEmpty());
        assertEquals("q3", dao.getInfoInUserNameAll("bob").get(0).getSendData());
    }

    @Test
    public void newsChipsInAFullyStaggeredGridShowTheirWordsAndEveryRow() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(new NewsAdapter(context, List.of("a", "b", "c")) { });
        // The layout manager is made with no attributes and no style, and its two spans are set by
        // hand.
        FullyStaggeredGridLayoutManager grid = new FullyStaggeredGridLayoutManager(context, null, 0, 0);
        grid.setSpanCount(2);
        list.setLayoutManager(grid);
        // Row 1 of the adapter shows the second word.
        assertEquals("b", ((TextView) Backend.row(list, 1).findViewById(R.id.tvName)).getText().toString());
        // Without auto-measure the grid's own size stands: two rows of a 32dp chip with 4dp margins.
        grid.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        grid.setOrientation(RecyclerView.HORIZONTAL);
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // At Robolectric's default density of 1, two spans of a 32 px chip with 4 px margins on
        // both sides give 2 × (4 + 32 + 4) = 80.
        assertEquals(80, list.getMeasuredHeight());
    }

    @Test
    public void ossUploadErrorsArriveOnTheMainThread() throws Exception {
        Backend.start(); // its backend hands out no OSS token
        HttpUtils.init(RuntimeEnvironment.getApplication());
        // A thread-safe list is used because the error callback may run on a thread other than the
        // test's.
        List<Thread> errorThreads = new CopyOnWriteArrayList<>();
        // The success callback ignores its URL, and only the thread of the error callback is
        // recorded.
        new DrawingViewModel(url -> { }, message -> errorThreads.add(Thread.currentThread())).accessAIImage("report.pdf");
        Backend.await(() -> !errorThreads.isEmpty());
        // The first error must have been delivered on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), errorThreads.get(0));
    }

    @Test
    public void anOssDownloadThatEndsShortReportsAFailure() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URLs.
        HttpServer oss = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        oss.createContext("/", exchange -> {
            // Only /token answers with a token JSON body and its true length; every other path is
            // treated as the object download.
            boolean token = exchange.getRequestURI().getPath().equals("/token");
            byte[] body = (token ? "{\"StatusCode\":200,\"AccessKeyId\":\"k\",\"AccessKeySecret\":\"s\","
                    + "\"SecurityToken\":\"t\",\"Expiration\":\"2099-01-01T00:00:00Z\"}" : "half").getBytes(StandardCharsets.UTF_8);
            // Closing the exchange after four of the eight announced bytes cuts the body short, so
            // the client sees the download end early.
            exchange.sendResponseHeaders(200, token ? body.length : 8); // the object claims 8 bytes and sends 4
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        oss.start();
        String base = "http://127.0.0.1:" + oss.getAddress().getPort();
        // The token sends both the endpoint and the token URL to the local server.
        AliTokenVO token = new Gson().fromJson("{\"bucketName\":\"docs\",\"endPoint\":\"" + base + "\",\"fileDir\":\"d\",\"getTokenUrl\":\"" + base + "/token\"}", AliTokenVO.class);
        List<String> got = new CopyOnWriteArrayList<>();
        DrawingViewModel.downOssFile(token, "report.pdf", RuntimeEnvironment.getApplication(), got::add);
        Backend.await(() -> !got.isEmpty());
        // The server stops only after a result has arrived, so the stop itself does not cut the
        // request off.
        oss.stop(0);
        // A short download is reported through the callback once, as the string "null_ai38".
        assertEquals(List.of("null_ai38"), got);
    }
}
