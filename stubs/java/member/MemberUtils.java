/*
 * Stand-in for the maker's member/ad configuration library, which is not served. Its ad settings come
 * from an ad service that is not rebuilt here, so ads stay off; pay stays on, as the app sells its
 * features.
 */
package member;

import android.app.Activity;
import android.content.Context;

public class MemberUtils {
    private static boolean adEnabled;

    /** Nothing to set up: there is no ad service to reach. */
    public static void init(Context appContext) {
    }

    /** Loads the ad settings of an app and feature; the ad service is not there, so no ad is enabled. */
    public static void loadAdConfig(Activity activity, String appCode, String feature) {
        adEnabled = false;
    }

    public static boolean isAdEnabled() {
        return adEnabled;
    }

    public static boolean isPayEnabled() {
        return true;
    }

    /** The key of the AI image service; the maker's key service is not there, so there is none. */
    public static String getApiKey() {
        return "";
    }
}
