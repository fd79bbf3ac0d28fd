package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * Asks for the pay status of an order.
 */
public class OrderStatusDto extends BaseDto {
    public String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
