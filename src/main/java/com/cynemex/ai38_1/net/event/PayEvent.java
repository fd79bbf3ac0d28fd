/*
 * Payment outcome holding a success flag, an order number and a message. Each setter returns this,
 * so all three can be set in one chain, and unset fields stay false or null.
 */
package com.cynemex.ai38_1.net.event;

public class PayEvent {
    private boolean succeed;
    private String orderNo;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public PayEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }


    public String getOrderNo() {
        return orderNo;
    }

    public PayEvent setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public PayEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }
}
