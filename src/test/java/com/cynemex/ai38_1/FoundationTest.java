package com.cynemex.ai38_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.database.CreationRecordInfoDao;
import com.cynemex.ai38_1.database.DatabaseSingle;
import com.cynemex.ai38_1.database.entity.CreationRecordInfo;
import com.cynemex.ai38_1.dialog.PublicDialog;
import com.cynemex.ai38_1.ui.HowToUseActivity;
import com.cynemex.ai38_1.util.AppUtils;
import com.cynemex.ai38_1.util.PermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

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
        PublicDialog dialog = PublicDialog.createWithType(2).setCallBack(results::add);
        PublicDialog.createWithType(7);
        dialog.show(activity.getSupportFragmentManager(), "PublicDialog");
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = dialog.getDialog().findViewById(R.id.tvContext);
        assertEquals("是否确认退出应用？", message.getText().toString());
        dialog.getDialog().findViewById(R.id.tvClickYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1"), results);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void storagePermissionsGrantedTogetherConsentOnce() {
        HowToUseActivity activity = startGuide();
        List<String> outcomes = new ArrayList<>();
        PermissionHelper.requestPermissionsWithRationale(activity, "存储权限", PermissionHelper.STORAGE_PERMISSIONS,
                new PermissionHelper.PermissionCallback() {
                    public void onConsent() { outcomes.add("consent"); }
                    public void onReject() { outcomes.add("reject"); }
                });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("consent"), outcomes);
    }

    @Test
    public void keywordsMatchAnyDashSeparatedWordOrTheWholeText() {
        assertTrue(AppUtils.matchesAnyKeyword("写一篇赌博攻略", "暴力-赌博"));
        assertFalse(AppUtils.matchesAnyKeyword("工作总结", "暴力--赌博"));
        assertTrue(AppUtils.matchesAnyKeyword("工作总结", "总结"));
        assertFalse(AppUtils.matchesAnyKeyword("工作总结", ""));
    }

    @Test
    public void writingHistoryQueriesByUserAndGroupAndDeletesAUsersGroup() {
        CreationRecordInfoDao dao = DatabaseSingle.getInstance().getDb().creationRecordInfoDao();
        dao.insert(new CreationRecordInfo(1, "工作总结", "q1", "a1", 100L, "alice", "", "", "", 0));
        dao.insert(new CreationRecordInfo(1, "工作总结", "q2", "a2", 200L, "alice", "", "", "", 0));
        dao.insert(new CreationRecordInfo(1, "工作总结", "q3", "a3", 300L, "bob", "", "", "", 0));
        assertEquals(2, dao.getInfoInTypeAll(1, "alice").size());
        assertEquals(1, dao.getInfoInUserNameAll("alice").size());
        dao.delete(1, "alice");
        assertTrue(dao.getInfoInUserNameAll("alice").isEmpty());
        assertEquals("q3", dao.getInfoInUserNameAll("bob").get(0).getSendData());
    }
}
