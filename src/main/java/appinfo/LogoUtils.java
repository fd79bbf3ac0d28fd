package appinfo;

import android.content.Context;

/**
 * The app's logo, which is its launcher icon.
 */
public class LogoUtils {
    /** The resource id of the launcher icon that the manifest gives the application. */
    public static int getLogoResId(Context context) {
        return context.getApplicationInfo().icon;
    }
}
