/*
 * Gson fills the bean from a drawing task's query answer, placing it under data or output
 * depending on which key the service used. Both share DataDTO, so one reader handles either shape.
 */
package com.cynemex.ai38_1.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * The answer to an AI drawing task's query. The state comes under data (Baidu's shape, images in
 * sub_task_result_list[].final_image_list[].img_url) or output (DashScope's, images in
 * results[].url).
 */
public class ResultBean {
    /**
     * Gson leaves whichever key the answer lacks as null, so a caller has to try both data and
     * output.
     */
    private DataDTO data;
    private DataDTO output;
    private String error_msg;
    private String message;

    public DataDTO getData() {
        return data;
    }

    public DataDTO getOutput() {
        return output;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    /** The service's error text (error_msg, else message), or a general one when it gave none. */
    public String getBaiduErrorMsg() {
        // TextUtils.isEmpty treats null and empty alike, so error_msg wins only when it has text.
        // With neither set, the fixed fallback text is returned, never null.
        if (!TextUtils.isEmpty(error_msg)) {
            return error_msg;
        }
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return "出错了~~";
    }

    public static class DataDTO {
        private String task_status;
        private int task_progress;
        /**
         * The first list carries Baidu's sub-tasks and the second DashScope's results. The same
         * SubTaskResultListDTO serves both, each filling only its own fields (final_image_list or
         * url).
         */
        private List<SubTaskResultListDTO> sub_task_result_list;
        private List<SubTaskResultListDTO> results;

        /** Baidu reports a finished task as SUCCESS, DashScope as SUCCEEDED. */
        public boolean isSuccess() {
            // The literals come first in equals, so a null task_status gives false rather than
            // throwing.
            return "SUCCESS".equals(task_status) || "SUCCEEDED".equals(task_status);
        }

        public String getTask_status() {
            return task_status;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public void setTask_progress(int task_progress) {
            this.task_progress = task_progress;
        }

        public List<SubTaskResultListDTO> getSub_task_result_list() {
            return sub_task_result_list;
        }

        public List<SubTaskResultListDTO> getResults() {
            return results;
        }

        public static class SubTaskResultListDTO {
            private String url;
            private String sub_task_error_msg;
            private List<FinalImageListDTO> final_image_list;

            public String getUrl() {
                return url;
            }

            public String getSub_task_error_msg() {
                return sub_task_error_msg;
            }

            public List<FinalImageListDTO> getFinal_image_list() {
                return final_image_list;
            }

            public static class FinalImageListDTO {
                private String img_url;

                public String getImg_url() {
                    return img_url;
                }
            }
        }
    }
}
