/*
 * Result event carrying a numeric code, a success flag and a message, with setters that chain.
 * Unset fields stay 0, false and null. RegisterEvent extends it.
 */
package com.cynemex.ai38_1.net.event;

public class BaseEvent {
    private int code;
    private boolean succeed;
    private String msg;

    public int getCode() {
        return code;
    }

    public BaseEvent setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public BaseEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public BaseEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

}
