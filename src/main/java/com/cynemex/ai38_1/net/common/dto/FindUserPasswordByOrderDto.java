package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * Recovers an account from the number of an order it paid and its phone number.
 */
public class FindUserPasswordByOrderDto extends BaseDto {
    public String orderNo;
    public String phone;

    public FindUserPasswordByOrderDto(String orderNo, String phone) {
        this.orderNo = orderNo;
        this.phone = phone;
    }
}
