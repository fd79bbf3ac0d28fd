package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * Asks for the products that sell a feature.
 */
public class ProductListDto extends BaseDto {
    public String feature;

    public ProductListDto(String feature) {
        this.feature = feature;
    }
}
