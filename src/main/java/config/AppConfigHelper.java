package config;

import android.content.Context;

import com.cynemex.ai38_1.util.AppUtils;

/**
 * The app's name and its configuration values, which are the manifest's meta-data (COMPANY_NAME,
 * KEFU_QQ, REMARKNUM). Both are read through AppUtils.
 */
public class AppConfigHelper {
    public static String getAppName(Context context) {
        return AppUtils.getAppName();
    }

    public static String getConfig(Context context, String key) {
        return AppUtils.getMetaDataString(key);
    }
}
