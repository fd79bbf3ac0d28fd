/*
 * Response model with getter and setter pairs for a code, a count, a description, a flag and a
 * nested Data. Data holds an outline string and three other strings. Data.getOutlineFormat parses
 * the outline string into an OutlineVo with fastjson once and keeps the result on the
 * MyApplication instance, where every caller shares it.
 */
package com.cynemex.ai38_1.entity;

import com.alibaba.fastjson.JSON;
import com.cynemex.ai38_1.MyApplication;

public class CreateResponse {

    private int code;

    /**
     * Boxed, so it stays null when unset, unlike the primitive code.
     */
    private Integer count;
    private Data data;
    private String desc;
    private boolean flag;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }


    public static class Data {

        /**
         * Raw outline text that getOutlineFormat parses.
         */
        private String Outline;
        private String coverImgSrc;
        private String sid;
        private String subTitle;

        public String getCoverImgSrc() {
            return coverImgSrc;
        }

        public void setCoverImgSrc(String coverImgSrc) {
            this.coverImgSrc = coverImgSrc;
        }

        public String getOutline() {
            return Outline;
        }

        public void setOutline(String Outline) {
            this.Outline = Outline;
        }

        // parsed outline is cached on the application instance
        public OutlineVo getOutlineFormat() {
            // Once the cache is set, this Data's own Outline is ignored. A null Outline parses to
            // null, so the cache stays empty and parsing is tried again on the next call.
            if (MyApplication.getInstance().outline == null) {
                MyApplication.getInstance().outline = JSON.parseObject(Outline, OutlineVo.class);
            }
            return MyApplication.getInstance().outline;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }
}
