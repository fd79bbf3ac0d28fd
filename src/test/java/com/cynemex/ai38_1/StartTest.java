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
import android.content.pm.ResolveInfo;

import androidx.fragment.app.FragmentActivity;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.database.DatabaseSingle;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.util.AppUtils;

import org.json.JSONArray;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import preference.PreferenceUtils;
import privacy.PrivacyPolicyDialog;

/** The app started as Android starts it: the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String HOME = "com.cynemex.ai38_1.ui.MainActivity";

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Before
    public void freshEventBus() throws Exception {
        Backend.freshEventBus();
    }

    /** Launches the activity that the manifest names for MAIN/LAUNCHER. */
    @SuppressWarnings("unchecked")
    static FragmentActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> launcher;
        try {
            launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("the launcher activity is not in the build yet", e);
            throw new AssertionError(e);
        }
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return (FragmentActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static String next(Activity activity) {
        Intent started = shadowOf(activity).peekNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void consentStartsTheAppSeedsTheTemplatesAndOpensHome() throws Exception {
        DatabaseSingle.getInstance().getDb().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM creationListInfo");
        FragmentActivity splash = launch();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Backend.tap(dialog.findViewById(R.id.tvClickYes));
        assertFalse(dialog.isShowing());
        assertEquals(true, PreferenceUtils.get("isReadPrivacy", false));

        Backend.await(() -> next(splash) != null);
        assertEquals(HOME, next(splash));
        assertTrue(splash.isFinishing());
        Backend.await(() -> CacheUtils.getConfig("NEED_PAY", null) != null);
        int templates = new JSONArray(AppUtils.readStream(splash.getAssets().open("creationList.json")).toString()).length();
        assertEquals(templates, DatabaseSingle.getInstance().getDb().creationListInfoDao().getCount());
    }

    @Test
    public void aLaunchAfterConsentLogsTheCachedUserInAgainWithoutTheDialog() throws Exception {
        String user = Backend.signIn();
        String token = CacheUtils.getToken();
        PreferenceUtils.put("isReadPrivacy", true);
        FragmentActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        Backend.await(() -> !token.equals(CacheUtils.getToken()) && next(splash) != null);
        assertEquals(user, CacheUtils.getUserPassword().getUserName());
        assertEquals(HOME, next(splash));
    }

    @Test
    public void closeAsksWhetherToLeaveAndRejectFinishes() throws Exception {
        FragmentActivity splash = launch();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        Backend.tap(dialog.findViewById(R.id.imgClose));
        assertEquals("是否确认退出应用？", Backend.<android.widget.TextView>inDialog(splash, "PublicDialog2", R.id.tvContext).getText().toString());
        Backend.tap(Backend.inDialog(splash, "PublicDialog2", R.id.tvnoclicks));
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());

        Backend.tap(dialog.findViewById(R.id.tvnoclicks));
        assertTrue(splash.isFinishing());
        assertEquals(false, PreferenceUtils.get("isReadPrivacy", false));
        assertNull(next(splash));
    }
}
