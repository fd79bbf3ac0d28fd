package com.cynemex.ai38_1.net.constants;

/**
 * Server configs the app reads; keyName is the key the backend sends them under.
 */
public enum SysConfigEnum {
    NEED_SMS_VERIFICATION_CODE("NEED_SMS_VERIFICATION_CODE"),
    USE_PHONE_ONEKEY_LOGIN("USE_PHONE_ONEKEY_LOGIN"),
    AITOOL_PPT_APPID("AITOOL_PPT_APPID"),
    AITOOL_PPT_SECRET("AITOOL_PPT_SECRET"),
    AITOOL_BLACK_WORDS("AITOOL_BLACK_WORDS"),
    AITOOL_ENABLE_TEXTCENSOR("AITOOL_ENABLE_TEXTCENSOR");

    private final String keyName;

    SysConfigEnum(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
