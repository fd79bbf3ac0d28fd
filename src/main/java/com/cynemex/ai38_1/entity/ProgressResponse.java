package com.cynemex.ai38_1.entity;

/**
 * The PPT service's answer to a progress query: pptStatus is "building" until the file is made, then
 * "done" with its pptUrl.
 */
public class ProgressResponse {
    public int code;
    public String desc;
    public Data data;

    public static class Data {
        public String pptStatus;
        public int donePages;
        public int totalPages;
        public String pptUrl;
    }
}
