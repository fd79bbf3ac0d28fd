/*
 * Drives the app in Robolectric from its manifest launcher through the privacy-consent dialog, the
 * automatic re-login of a cached user, and the home screen's buttons. Each test builds its own
 * activities and reads what they start. next() only peeks at the recorded intent, while
 * getNextStartedActivity() consumes it, so loops see one intent per tap. Backend.start() runs once
 * for the class and Backend.freshEventBus() runs before every test. The tests set up and check
 * three pieces of state: the creationListInfo table, the cached login and the isReadPrivacy
 * preference.
 */
package com.cynemex.ai38_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.database.DatabaseSingle;
import com.cynemex.ai38_1.database.entity.CreationListInfo;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.ui.CreationActivity;
import com.cynemex.ai38_1.ui.HistoryActivity;
import com.cynemex.ai38_1.ui.HistoryRecordActivity;
import com.cynemex.ai38_1.ui.LoginActivity2;
import com.cynemex.ai38_1.ui.MainActivity;
import com.cynemex.ai38_1.ui.MainTwoActivity1;
import com.cynemex.ai38_1.ui.MineNewActivity;
import com.cynemex.ai38_1.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import preference.PreferenceUtils;
import privacy.PrivacyPolicyDialog;

/** The app started as Android starts it: the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Kept as a class-name string because it is compared with getComponent().getClassName() of the
     * intent the splash starts.
     */
    private static final String HOME = "com.cynemex.ai38_1.ui.MainActivity";

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once, before any test of the class creates its activities.
        Backend.start();
    }

    @Before
    public void freshEventBus() throws Exception {
        // Runs before each test, so no test inherits the previous one's bus.
        Backend.freshEventBus();
    }

    /** Launches the activity that the manifest names for MAIN/LAUNCHER. */
    @SuppressWarnings("unchecked")
    static FragmentActivity launch() throws ClassNotFoundException {
        // Limiting the intent to the app's own package makes resolveActivity pick this app's
        // launcher and no other app's.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the manifest declares no MAIN/LAUNCHER activity, this gives null and the next line
        // throws a NullPointerException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // Makes the intent explicit, naming the same component that was resolved, so the activity
        // receives the intent a launcher would send.
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned. The cast throws if the launcher is not a FragmentActivity.
        return (FragmentActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static String next(Activity activity) {
        // Peeking leaves the intent recorded, so await's condition and the assertion after it both
        // see the same start. The result is null when nothing was started.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void consentStartsTheAppSeedsTheTemplatesAndOpensHome() throws Exception {
        // Empties the template table so the count compared at the end can only come from the
        // seeding that consent triggers.
        DatabaseSingle.getInstance().getDb().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM creationListInfo");
        FragmentActivity splash = launch();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Backend.tap(dialog.findViewById(R.id.tvClickYes));
        assertFalse(dialog.isShowing());
        // Consent must be persisted under isReadPrivacy, which the second test sets directly to
        // skip the dialog.
        assertEquals(true, PreferenceUtils.get("isReadPrivacy", false));

        // The splash starts the home screen asynchronously, so the test waits for a start before
        // asserting which one it was.
        Backend.await(() -> next(splash) != null);
        assertEquals(HOME, next(splash));
        assertTrue(splash.isFinishing());
        // A cached NEED_PAY config marks the start-up work as done before the table is counted.
        Backend.await(() -> CacheUtils.getConfig("NEED_PAY", null) != null);
        // Takes the number of entries in the asset's JSON array. For example, an array of N
        // templates must give exactly N rows, so a missing or doubled insert fails.
        int templates = new JSONArray(AppUtils.readStream(splash.getAssets().open("creationList.json")).toString()).length();
        assertEquals(templates, DatabaseSingle.getInstance().getDb().creationListInfoDao().getCount());
    }

    @Test
    public void aLaunchAfterConsentLogsTheCachedUserInAgainWithoutTheDialog() throws Exception {
        String user = Backend.signIn();
        // The token cached before launch; it must be replaced for the wait below to finish.
        String token = CacheUtils.getToken();
        PreferenceUtils.put("isReadPrivacy", true);
        FragmentActivity splash = launch();
        // With consent already stored, no dialog may be created at all.
        assertNull(ShadowDialog.getLatestDialog());
        // A changed token shows a fresh login happened, and the start shows the splash moved on.
        Backend.await(() -> !token.equals(CacheUtils.getToken()) && next(splash) != null);
        assertEquals(user, CacheUtils.getUserPassword().getUserName());
        assertEquals(HOME, next(splash));
    }

    @Test
    public void closeAsksWhetherToLeaveAndRejectFinishes() throws Exception {
        FragmentActivity splash = launch();
        PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        Backend.tap(dialog.findViewById(R.id.imgClose));
        assertEquals("是否确认退出应用？", Backend.<TextView>inDialog(splash, "PublicDialog2", R.id.tvContext).getText().toString());
        // On the exit-confirmation dialog, tvnoclicks keeps the app open and the privacy dialog
        // stays up. On the privacy dialog itself, the same id rejects consent.
        Backend.tap(Backend.inDialog(splash, "PublicDialog2", R.id.tvnoclicks));
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());

        Backend.tap(dialog.findViewById(R.id.tvnoclicks));
        assertTrue(splash.isFinishing());
        // Rejecting stores no consent, finishes the splash and starts nothing.
        assertEquals(false, PreferenceUtils.get("isReadPrivacy", false));
        assertNull(next(splash));
    }

    @Test
    public void aTemplateTappedBeforeAnyIsLoadedOpensNothing() throws Exception {
        // With no templates stored, tapping this view of the home screen must start no activity.
        DatabaseSingle.getInstance().getDb().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM creationListInfo");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.tap(home.viewBinding.f);
        assertNull(next(home));
    }

    @Test
    public void theHomeScreensButtonsOpenTheirScreensAndTheHistoriesAskForLoginFirst() throws Exception {
        String json = AppUtils.readStream(RuntimeEnvironment.getApplication().getAssets().open("creationList.json")).toString();
        // Seeds from the asset only when the table is empty, so a table filled by an earlier test
        // is not doubled.
        if (DatabaseSingle.getInstance().getDb().creationListInfoDao().getCount() == 0) {
            DatabaseSingle.getInstance().getDb().creationListInfoDao().inserts(
                    new Gson().fromJson(json, new TypeToken<List<CreationListInfo>>() {}.getType()));
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This tip fragment is present while signed out; after sign-in it must be absent, as
        // checked below.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("DialogTipAiFirst"));
        Backend.tap(home.viewBinding.b);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("PublicDialog"));
        // Signed out, the tap opens a dialog instead of a screen; only confirming it starts the
        // login screen.
        assertNull(next(home));
        Backend.tap(Backend.inDialog(home, "PublicDialog", R.id.tvClickYes));
        assertEquals(LoginActivity2.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Backend.signIn();
        // Rebuilt after sign-in so the home screen reads the signed-in state when it is created.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("DialogTipAiFirst"));
        // The i-th view of this array must open CreationActivity with the i-th row of getAll() in
        // EXTRA_DATA. For example, i = 2 compares against getAll().get(2).getTitle().
        TextView[] templates = {home.viewBinding.f, home.viewBinding.e, home.viewBinding.g, home.viewBinding.m};
        for (int i = 0; i < templates.length; i++) {
            Backend.tap(templates[i]);
            // getNextStartedActivity consumes the intent, so the next pass sees only its own
            // start.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(CreationActivity.class.getName(), started.getComponent().getClassName());
            CreationListInfo template = started.getParcelableExtra("EXTRA_DATA");
            assertEquals(DatabaseSingle.getInstance().getDb().creationListInfoDao().getAll().get(i).getTitle(), template.getTitle());
        }
        TextView[] modes = {home.viewBinding.n, home.viewBinding.k, home.viewBinding.d, home.viewBinding.l};
        for (int type = 0; type < modes.length; type++) {
            Backend.tap(modes[type]);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(MainTwoActivity1.class.getName(), started.getComponent().getClassName());
            // The default of -1 makes a missing "type" extra fail instead of matching index 0.
            assertEquals(type, started.getIntExtra("type", -1));
        }
        // Map.of gives no iteration order. Order does not matter here because each tap is checked
        // right after it is made.
        Map<TextView, Class<?>> screens = Map.of(home.viewBinding.b, HistoryActivity.class,
                home.viewBinding.c, HistoryRecordActivity.class, home.viewBinding.a, MineNewActivity.class);
        for (Map.Entry<TextView, Class<?>> screen : screens.entrySet()) {
            Backend.tap(screen.getKey());
            assertEquals(screen.getValue().getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.onBackPressed();
        // Runs pending main-looper work so the dialog fragment from the back press is added before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.tap(Backend.inDialog(home, "MainDIAlog", R.id.tvClickYes));
        assertTrue(home.isFinishing());
    }
}
