/*
 * Keeps the session and server settings in one private SharedPreferences file, which init must
 * open before any other call. Login data and upload settings are stored as Gson JSON strings and
 * parsed anew on every read, so each getter sees the last write. canUse, isLogin and getToken all
 * derive from the cached LoginVO. Server configs sit under a config_ prefix, and setLoginData
 * copies the login's configs there too.
 */
package com.cynemex.ai38_1.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynemex.ai38_1.net.common.vo.AliTokenVO;
import com.cynemex.ai38_1.net.common.vo.LoginVO;
import com.cynemex.ai38_1.net.common.vo.UserFeatureVO;
import com.cynemex.ai38_1.net.constants.FeatureEnum;
import com.google.gson.Gson;

import java.util.Map;

/**
 * The local session and config store: the signed-in user and password and the server configs.
 */
public class CacheUtils {
    /**
     * Null until init runs, and every method dereferences it.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("net_cache", Context.MODE_PRIVATE);
    }

    public static class UserPassword {
        private final String userName;
        private final String password;

        public UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

    public static UserPassword getUserPassword() {
        // Missing entries read as empty strings, not null, so isLogin can call isEmpty on the user
        // name directly.
        return new UserPassword(sp.getString("userName", ""), sp.getString("password", ""));
    }

    public static void setUserPassword(String userName, String password) {
        sp.edit().putString("userName", userName).putString("password", password).apply();
    }

    public static String getConfig(String key, String def) {
        // The prefix keeps server keys apart from the store's own keys; for example, NEED_PAY is
        // stored as config_NEED_PAY.
        return sp.getString("config_" + key, def);
    }

    public static boolean getConfigBoolean(String key, boolean def) {
        // A missing key reaches LoginVO.toBoolean as null, along with the fallback def.
        return LoginVO.toBoolean(getConfig(key, null), def);
    }

    public static void setConfigs(Map<String, String> configs) {
        // A null map changes nothing. Otherwise each entry overwrites the config of the same name,
        // and configs absent from the map are kept.
        if (configs == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, String> entry : configs.entrySet()) {
            editor.putString("config_" + entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /** The OSS upload settings last fetched from the backend, or null before any. */
    public static AliTokenVO getAliToken() {
        return new Gson().fromJson(sp.getString("aliToken", null), AliTokenVO.class);
    }

    public static void setAliToken(AliTokenVO aliToken) {
        sp.edit().putString("aliToken", new Gson().toJson(aliToken)).apply();
    }

    public static LoginVO getLoginData() {
        // With no stored entry, Gson is given null and returns null, which is what isLogin,
        // getToken and canUse test for.
        return new Gson().fromJson(sp.getString("loginData", null), LoginVO.class);
    }

    public static void setLoginData(LoginVO loginData) {
        sp.edit().putString("loginData", new Gson().toJson(loginData)).apply();
        // When the login carries no configs, setConfigs returns at once and the earlier configs
        // stay.
        setConfigs(loginData.getConfigs());
    }

    /** The access token of the signed-in user, or null. */
    public static String getToken() {
        LoginVO loginData = getLoginData();
        return loginData == null ? null : loginData.token;
    }

    public static boolean isLogin() {
        // Needs both the login data and a non-empty user name; exitLogin clears both, so
        // afterwards this is false.
        return getLoginData() != null && !getUserPassword().getUserName().isEmpty();
    }

    public static boolean isRefreshTokenValid() {
        LoginVO loginData = getLoginData();
        // The expiry is compared with the wall clock in milliseconds; an expiry equal to now
        // counts as invalid.
        return loginData != null && loginData.refreshTokenExpireTime > System.currentTimeMillis();
    }

    /** Whether the signed-in user holds a valid entitlement to the feature. */
    public static boolean canUse(FeatureEnum feature) {
        LoginVO loginData = getLoginData();
        if (loginData == null || loginData.getUserFeatures() == null) {
            return false;
        }
        // Entries are matched by the enum's name against the feature string. One entry that is
        // valid now is enough, even if other entries for the same feature have lapsed.
        for (UserFeatureVO userFeature : loginData.getUserFeatures()) {
            if (feature.name().equals(userFeature.feature) && userFeature.isValid(System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the backend charges for the app's features (its config NEED_PAY). */
    public static boolean isNeedPay() {
        return getConfigBoolean("NEED_PAY", false);
    }

    /** Forgets the user and the sign-in; the server configs stay. */
    public static void exitLogin() {
        // Configs under config_ and the upload settings under aliToken remain after this.
        sp.edit().remove("userName").remove("password").remove("loginData").apply();
    }
}
