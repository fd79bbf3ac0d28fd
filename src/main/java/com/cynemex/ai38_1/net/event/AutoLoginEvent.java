package com.cynemex.ai38_1.net.event;

/**
 * The outcome of a sign-in, a silent re-login or a token refresh.
 */
public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
