package com.cynemex.ai38_1.net;

/**
 * An answer envelope that also carries data.
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public DataResponse() {
    }

    public DataResponse(boolean success, String message) {
        super(success, message);
    }

    public T getData() {
        return data;
    }
}
