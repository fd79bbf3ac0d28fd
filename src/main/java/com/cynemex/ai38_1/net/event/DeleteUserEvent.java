/*
 * Holds the result of deleting the account, fixed in the constructor. Its message goes with either
 * outcome.
 */
package com.cynemex.ai38_1.net.event;

/**
 * The outcome of deleting the account.
 */
public class DeleteUserEvent {
    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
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
