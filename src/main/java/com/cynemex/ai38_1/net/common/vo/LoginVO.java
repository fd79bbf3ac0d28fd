package com.cynemex.ai38_1.net.common.vo;

import java.util.Map;

/**
 * A sign-in: the access token, the refresh token and when it lapses, and the server configs.
 */
public class LoginVO {
    public String userName;
    public String token;
    private String encryptedRefreshToken;
    public long refreshTokenExpireTime;
    private Map<String, String> configs;

    public String getEncryptedRefreshToken() {
        return encryptedRefreshToken;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }
}
