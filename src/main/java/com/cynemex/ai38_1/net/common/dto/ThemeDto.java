package com.cynemex.ai38_1.net.common.dto;

/**
 * A PPT template (theme) as the template list sends it: its id, its style, colour and industry tags and its
 * cover.
 */
public class ThemeDto {
    public String templateIndexId;
    public String style;
    public String industry;
    public String color;
    private ThemeDtoInner themeDtoInner;

    public ThemeDtoInner getThemeDtoInner() {
        return themeDtoInner;
    }

    public static class ThemeDtoInner {
        public String titleCoverImage;
    }
}
