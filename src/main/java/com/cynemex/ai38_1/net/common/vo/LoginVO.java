package com.cynemex.ai38_1.net.common.vo;

import java.util.List;
import java.util.Map;

/**
 * A sign-in: the access token, the refresh token and when it lapses, the server configs and the
 * user's entitlements.
 */
public class LoginVO {
    public String userName;
    public String token;
    private String encryptedRefreshToken;
    public long refreshTokenExpireTime;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    public String getEncryptedRefreshToken() {
        return encryptedRefreshToken;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    public String getConfig(String key, String def) {
        String value = configs == null ? null : configs.get(key);
        return value == null ? def : value;
    }

    public boolean getConfigBoolean(String key, boolean def) {
        return toBoolean(getConfig(key, null), def);
    }

    /** A config value read as a flag: "true" or "1" is on; no value gives the default. */
    public static boolean toBoolean(String value, boolean def) {
        return value == null ? def : "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
