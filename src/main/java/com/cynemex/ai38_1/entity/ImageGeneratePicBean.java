/*
 * Plain data tree for an image-generation reply: a log id over one DataBean, which holds the task
 * status, progress and numeric id and a list of sub-tasks. Each sub-task holds its progress, error
 * code, status and a list of final images, and each image holds its URL, width, height and
 * approval conclusion. Fields keep the snake_case names used in the reply, and every field has a
 * plain getter and setter with no checks.
 */
package com.cynemex.ai38_1.entity;

import java.util.List;

public class ImageGeneratePicBean {

    private long log_id;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public long getLog_id() {
        return log_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }


    /**
     * Task-level block: status text, progress and id, with the sub-task results. task_id is a long
     * here, and it is 0 when the field was never set.
     */
    public static class DataBean {

        private String task_status;
        private int task_progress;
        private long task_id;
        /**
         * Null until set; the getter returns this same list, not a copy, so changes through it
         * affect the bean.
         */
        private List<SubTaskResultListBean> sub_task_result_list;

        public String getTask_status() {
            return task_status;
        }

        public int getTask_progress() {
            return task_progress;
        }

        public long getTask_id() {
            return task_id;
        }

        public List<SubTaskResultListBean> getSub_task_result_list() {
            return sub_task_result_list;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public void setTask_progress(int task_progress) {
            this.task_progress = task_progress;
        }

        public void setTask_id(long task_id) {
            this.task_id = task_id;
        }

        public void setSub_task_result_list(List<SubTaskResultListBean> sub_task_result_list) {
            this.sub_task_result_list = sub_task_result_list;
        }

        /**
         * One sub-task within the task: its own progress, numeric error code, status text and the
         * images it produced.
         */
        public static class SubTaskResultListBean {

            private int sub_task_progress;
            private int sub_task_error_code;
            private String sub_task_status;
            /**
             * Null until set; the getter returns this same list, so callers must check for null
             * before iterating.
             */
            private List<FinalImageListBean> final_image_list;

            public int getSub_task_progress() {
                return sub_task_progress;
            }

            public int getSub_task_error_code() {
                return sub_task_error_code;
            }

            public String getSub_task_status() {
                return sub_task_status;
            }

            public List<FinalImageListBean> getFinal_image_list() {
                return final_image_list;
            }

            public void setSub_task_progress(int sub_task_progress) {
                this.sub_task_progress = sub_task_progress;
            }

            public void setSub_task_error_code(int sub_task_error_code) {
                this.sub_task_error_code = sub_task_error_code;
            }

            public void setSub_task_status(String sub_task_status) {
                this.sub_task_status = sub_task_status;
            }

            public void setFinal_image_list(List<FinalImageListBean> final_image_list) {
                this.final_image_list = final_image_list;
            }

            /**
             * One produced image: its download URL, its width and height, and the approval
             * conclusion text that accompanies it.
             */
            public static class FinalImageListBean {

                private String img_approve_conclusion;
                private int height;
                private String img_url;
                private int width;

                public String getImg_approve_conclusion() {
                    return img_approve_conclusion;
                }

                public int getHeight() {
                    return height;
                }

                public String getImg_url() {
                    return img_url;
                }

                public int getWidth() {
                    return width;
                }

                public void setImg_approve_conclusion(String img_approve_conclusion) {
                    this.img_approve_conclusion = img_approve_conclusion;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                public void setWidth(int width) {
                    this.width = width;
                }
            }
        }
    }
}
