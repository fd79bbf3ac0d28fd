package com.cynemex.ai38_1.net.constants;

/**
 * How an order is paid.
 */
public enum PayTypeEnum {
    WXPAY_APP,
    ALIPAY_APP
}
