/*
 * Generic event pairing a success flag and result text with a typed DataResponse.
 */
package com.cynemex.ai38_1.entity;

import com.cynemex.ai38_1.net.DataResponse;

public class BaseMessageEvent<T> {
    public boolean success;
    public String result;
    public DataResponse<T> response;
}
