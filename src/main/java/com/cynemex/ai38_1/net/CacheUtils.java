package com.cynemex.ai38_1.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The local session and config store: the signed-in user and password and the server configs.
 */
public class CacheUtils {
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
        return new UserPassword(sp.getString("userName", ""), sp.getString("password", ""));
    }

    public static void setUserPassword(String userName, String password) {
        sp.edit().putString("userName", userName).putString("password", password).apply();
    }

    public static String getConfig(String key, String def) {
        return sp.getString("config_" + key, def);
    }

    public static boolean getConfigBoolean(String key, boolean def) {
        String value = getConfig(key, null);
        return value == null ? def : "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public static void setConfig(String key, String value) {
        sp.edit().putString("config_" + key, value).apply();
    }
}
