package com.cynemex.ai38_1.entity;

import java.util.List;

/**
 * A PPT outline: title, subtitle and chapters, each chapter holding its sub-items as chapters.
 */
public class OutlineVo {
    public String title;
    public String subTitle;
    public List<Chapter> chapters;

    public OutlineVo() {
    }

    public OutlineVo(String title, String subTitle, List<Chapter> chapters) {
        this.title = title;
        this.subTitle = subTitle;
        this.chapters = chapters;
    }

    public static class Chapter {
        public String chapterTitle;
        public List<Chapter> chapterContents;
    }
}
