package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * Asks for an SMS code for a phone number.
 */
public class SendSmsCodeDto extends BaseDto {
    public String phone;

    public SendSmsCodeDto(String phone) {
        this.phone = phone;
    }
}
