package com.cynemex.ai38_1.entity;

import android.text.TextUtils;

/**
 * The answer to an AI drawing task's submission. The task comes under data (Baidu's shape) or
 * output (DashScope's); an error under error_msg or message.
 */
public class TaskBean {
    private DataDTO data;
    private DataDTO output;
    public String request_id;
    private String error_msg;
    private String message;

    public DataDTO getData() {
        return data;
    }

    public DataDTO getOutput() {
        return output;
    }

    public String getError_msg() {
        return TextUtils.isEmpty(error_msg) ? message : error_msg;
    }

    public static class DataDTO {
        private String task_id;

        public String getTask_id() {
            return task_id;
        }
    }
}
