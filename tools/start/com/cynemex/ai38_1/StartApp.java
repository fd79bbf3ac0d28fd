/*
 * Starts the app's launcher activity under Robolectric, screenshots each screen it reaches and
 * follows every next activity it starts. The main looper is idled in real time so that background
 * threads can post their results. On the first screen that shows the privacy dialog, its consent
 * button is tapped and the result is shot again. The shots counter names each PNG and also caps
 * the walk.
 */
package com.cynemex.ai38_1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.chengjian.laopoppt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import privacy.PrivacyPolicyDialog;

/**
 * Starts the app as Android does (the manifest's launcher activity) against the replacements of stubs/,
 * follows the activities it starts, consents in the privacy dialog as a user would, and for each screen
 * writes target/start/NN-Name.png and prints its visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private final File out = new File("target/start");
    /**
     * Counts PNGs written so far and is raised only in shoot; the main loop stops at six shots,
     * and a screen with a privacy tap uses two of them.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Backend.start();
        out.mkdirs();
        Context app = RuntimeEnvironment.getApplication();
        // Restricting the launcher query to the app's own package and then setting the class name
        // makes the intent explicit, so getComponent below is non-null; the test expects the
        // manifest to declare a launcher activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        while (intent != null && shots < 6) {
            Class<?> screen;
            try {
                // If the started activity's class is not on the classpath, the walk ends quietly
                // and the test still passes.
                screen = Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                System.out.println("started " + intent.getComponent().getClassName() + ", which is not in the build");
                return;
            }
            // setup drives the activity through create, start, resume and visible, and passing the
            // intent lets the activity read its extras.
            Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            run(2000);
            shoot(activity);
            // Iterates over a copy so that dialogs shown by the tap do not change the list being
            // walked.
            for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) {
                    System.out.println("tap 同意 in the privacy dialog");
                    dialog.findViewById(R.id.tvClickYes).performClick();
                    run(500);
                    shoot(activity);
                }
            }
            intent = null;
            // Polls for up to ten seconds, idling the looper 100 ms per turn; if nothing starts in
            // that time, intent stays null and the outer loop ends.
            for (long end = System.currentTimeMillis() + 10_000; intent == null && System.currentTimeMillis() < end; run(100)) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** Runs the main looper for about this long while the app's threads work. */
    private static void run(long millis) throws InterruptedException {
        // Each idle runs the tasks due now, and the 20 ms sleep gives other threads real time to
        // post more.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Draws the activity's window and its showing dialogs (centred, over their dim) and prints their text. */
    private void shoot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; at xhdpi, 360dp is 720 pixels wide.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<String> text = new ArrayList<>();
        texts(decor, text);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The shown-dialog list can still hold dialogs from earlier screens, so only dialogs
            // owned by this activity are drawn.
            if (!dialog.isShowing() || owner(dialog.getContext()) != activity) {
                continue;
            }
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // dimAmount runs from 0 to 1 and becomes the alpha of a black wash; for example,
                // 0.6 gives alpha 153.
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            View window = dialog.getWindow().getDecorView();
            canvas.save();
            // Centres the dialog: a 600-pixel-wide window on a 720-pixel-wide bitmap is shifted 60
            // pixels right.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            text.add("[dialog " + dialog.getClass().getSimpleName() + "]");
            texts(window, text);
        }
        // Pre-incrementing makes the first file 01-Name.png.
        String name = String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName());
        try (OutputStream png = new FileOutputStream(new File(out, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("screen " + name + ": " + String.join(" | ", text));
    }

    /**
     * Unwraps nested ContextWrapper layers until it reaches an Activity, and returns null if the
     * chain ends without one.
     */
    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void texts(View view, List<String> text) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree adds no
        // text.
        if (!view.isShown()) {
            return;
        }
        // Text is collected depth-first in child order, and empty TextViews are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
