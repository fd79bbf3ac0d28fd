package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * Registers by phone with an SMS code; user name, password and phone are RSA-encrypted.
 */
public class RegisterBySmsCodeDto extends BaseDto {
    public String userName;
    public String password;
    public String phone;
    public String smsCode;

    public RegisterBySmsCodeDto(String userName, String password, String phone, String smsCode) {
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.smsCode = smsCode;
    }
}
