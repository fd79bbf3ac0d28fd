package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * A sign-in token: the carrier's one-key token, or a refresh token.
 */
public class TokenDto extends BaseDto {
    public String token;

    public TokenDto(String token) {
        this.token = token;
    }
}
