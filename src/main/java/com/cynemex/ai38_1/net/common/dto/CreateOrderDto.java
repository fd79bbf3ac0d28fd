package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * Orders a product, to be paid the given way.
 */
public class CreateOrderDto extends BaseDto {
    public String productId;
    public String payType;

    public CreateOrderDto(String productId, String payType) {
        this.productId = productId;
        this.payType = payType;
    }
}
