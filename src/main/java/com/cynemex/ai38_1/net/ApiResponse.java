package com.cynemex.ai38_1.net;

/**
 * The backend's answer envelope: whether the call succeeded and the server's message.
 */
public class ApiResponse {
    private boolean success;
    private String message;

    public ApiResponse() {
    }

    public ApiResponse(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean success() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
