package com.cynemex.ai38_1.net.common.dto;

import com.cynemex.ai38_1.net.BaseDto;

/**
 * Deletes the signed-in account; the password confirms it, empty for a one-key account.
 */
public class DeleteAccountDto extends BaseDto {
    public String credential;

    public DeleteAccountDto(String credential) {
        this.credential = credential;
    }
}
