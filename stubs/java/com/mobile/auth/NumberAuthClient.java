/*
 * Stand-in for the carrier's one-key (number authentication) SDK, a sign-in service that is not rebuilt
 * here. Where the SDK asks the carrier for a token that proves this SIM's number, this one makes the token
 * from the number the phone itself reports ("onekey:" + number); the backend replacement in
 * stubs/backend signs that number in.
 */
package com.mobile.auth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class NumberAuthClient {
    public interface TokenCallback {
        void onToken(String token);

        void onFail(String message);
    }

    private final Context context;

    private NumberAuthClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NumberAuthClient with(Context context) {
        return new NumberAuthClient(context);
    }

    /** Checks ahead that a number can be had, so that a login then goes quickly. */
    public boolean preLogin() {
        return !TextUtils.isEmpty(phoneNumber());
    }

    public void getLoginToken(TokenCallback callback) {
        String number = phoneNumber();
        if (TextUtils.isEmpty(number)) {
            callback.onFail("无法获取本机号码，请使用账号密码登录");
        } else {
            callback.onToken("onekey:" + number);
        }
    }

    private String phoneNumber() {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephony == null ? null : telephony.getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }
}
