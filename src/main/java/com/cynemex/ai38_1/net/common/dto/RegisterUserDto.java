package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * Registers a user; both values are RSA-encrypted.
 */
public class RegisterUserDto extends BaseDto {
    public String userName;
    public String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
