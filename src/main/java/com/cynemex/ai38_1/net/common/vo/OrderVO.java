package com.cynemex.ai38_1.net.common.vo;

/**
 * An order and where its payment stands; payInfo is what the pay SDK is started with.
 */
public class OrderVO {
    public String orderNo;
    public String payInfo;
    private PayStatusEnum payStatus;

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }

    public enum PayStatusEnum {
        PENDING, PAID, REFUNDED, CLOSED
    }
}
