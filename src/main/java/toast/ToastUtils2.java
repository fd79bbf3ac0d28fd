/*
 * Shows a toast from a message or a string resource; every call goes through showText, which
 * builds the toast with the application context rather than the caller's.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from a message or a string resource.
 */
public class ToastUtils2 {
    public static void show(Context context, String message) {
        showText(context, message, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, String message, int duration) {
        Toast.makeText(context.getApplicationContext(), message, duration).show();
    }

    public static void showRes(Context context, int resId, int duration) {
        // The resource is turned into text with the caller's context before showing.
        showText(context, context.getString(resId), duration);
    }
}
