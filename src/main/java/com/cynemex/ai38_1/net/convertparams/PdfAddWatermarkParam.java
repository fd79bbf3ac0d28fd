/*
 * Collects the options for pdfaddwatermark: watermark kind, text or image source, spacing, margin,
 * opacity, rotation, zoom, layout, text color and whether it is placed as background. type,
 * content and imageObjectName stay null until set, and the other fields start from the defaults
 * shown. Every setter returns this, so a text watermark can be built in one chain, as in new
 * PdfAddWatermarkParam().setType(WartermarkTypeEnum.Text).setContent("...").setFontColor(255,0,0).
 */
package com.cynemex.ai38_1.net.convertparams;

import androidx.annotation.Keep;

/**
 * 为pdf添加水印
 * 对应方法：pdfaddwatermark()
 */
@Keep
public class PdfAddWatermarkParam {
    /**
     * No default, so getType returns null until setType is called. The chosen kind decides whether
     * content or imageObjectName describes the watermark.
     */
    private  WartermarkTypeEnum type; //WartermarkTypeEnum.(Text|Image)
    private  String content; //水印文字内容
    private  String imageObjectName; //水印图片对象名
    /**
     * The spacing defaults differ: with no setter calls, marks are spaced 50 apart horizontally
     * and 100 apart vertically.
     */
    private  double horizontalSpace = 50; //水印横向间距
    private  double verticalSpace  = 100; //水印竖向间距
    private  double margin = 0; //水印布局外边距
    private  double opacity  = 0.5; //水印透明度
    private  double rotate  = 0; //水印旋转角度
    /**
     * The double is initialized from the float literal 0.2f, so it holds the widened float value
     * 0.20000000298023224 rather than exactly 0.2.
     */
    private  double zoom  = 0.2f; //水印缩放大小
    /**
     * Defaults to a single centered position. FULL_PAGE is the layout that tiles the page, and the
     * other eight pick a spot on the page.
     */
    private  WatermarkAlignmentEnum alignment = WatermarkAlignmentEnum.CENTER_CENTER; //水印布局排列方式
    /**
     * The three color parts default to 0, so text is black unless a color is set. setFontColor
     * writes all three at once.
     */
    private  int fontColorR; //水印字体颜色R
    private  int fontColorG; //水印字体颜色G
    private  int fontColorB; //水印字体颜色B
    /**
     * false by default, so the mark is not placed as background unless setBackground(true) is
     * called.
     */
    private  boolean background; //是否添加为背景水印

    public PdfAddWatermarkParam() {}

    public WatermarkAlignmentEnum getAlignment() {
        return alignment;
    }

    public PdfAddWatermarkParam setAlignment(WatermarkAlignmentEnum alignment) {
        this.alignment = alignment;
        return this;
    }

    public String getContent() {
        return content;
    }

    public PdfAddWatermarkParam setContent(String content) {
        this.content = content;
        return this;
    }

    public int getFontColorB() {
        return fontColorB;
    }

    public PdfAddWatermarkParam setFontColorB(int fontColorB) {
        this.fontColorB = fontColorB;
        return this;
    }

    public int getFontColorG() {
        return fontColorG;
    }

    public PdfAddWatermarkParam setFontColorG(int fontColorG) {
        this.fontColorG = fontColorG;
        return this;
    }

    public int getFontColorR() {
        return fontColorR;
    }

    public PdfAddWatermarkParam setFontColorR(int fontColorR) {
        this.fontColorR = fontColorR;
        return this;
    }

    public double getHorizontalSpace() {
        return horizontalSpace;
    }

    public PdfAddWatermarkParam setHorizontalSpace(double horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
        return this;
    }

    public String getImageObjectName() {
        return imageObjectName;
    }

    public PdfAddWatermarkParam setImageObjectName(String imageObjectName) {
        this.imageObjectName = imageObjectName;
        return this;
    }

    public double getMargin() {
        return margin;
    }

    public PdfAddWatermarkParam setMargin(double margin) {
        this.margin = margin;
        return this;
    }

    public double getOpacity() {
        return opacity;
    }

    public PdfAddWatermarkParam setOpacity(double opacity) {
        this.opacity = opacity;
        return this;
    }

    public double getRotate() {
        return rotate;
    }

    public PdfAddWatermarkParam setRotate(double rotate) {
        this.rotate = rotate;
        return this;
    }

    public WartermarkTypeEnum getType() {
        return type;
    }

    public PdfAddWatermarkParam setType(WartermarkTypeEnum type) {
        this.type = type;
        return this;
    }

    public boolean isBackground() {
        return background;
    }

    public PdfAddWatermarkParam setBackground(boolean background) {
        this.background = background;
        return this;
    }

    public double getVerticalSpace() {
        return verticalSpace;
    }

    public PdfAddWatermarkParam setVerticalSpace(double verticalSpace) {
        this.verticalSpace = verticalSpace;
        return this;
    }

    public double getZoom() {
        return zoom;
    }

    public PdfAddWatermarkParam setZoom(double zoom) {
        this.zoom = zoom;
        return this;
    }

    /**
     * 设置字体颜色，如黑色：setFontColor(0,0,0)，白色则为：setFontColor(255,255,255)
     * @param r 三原色R值（0-255）
     * @param g 三原色G值（0-255）
     * @param b 三原色B值（0-255）
     * @return 当前参数对象
     */
    public PdfAddWatermarkParam setFontColor(int r,int g,int b){
        // Same effect as calling setFontColorR, setFontColorG and setFontColorB in turn. Values
        // are stored as given, and the object is returned for further chaining.
        this.fontColorR = r;
        this.fontColorG = g;
        this.fontColorB = b;
        return this;
    }

    /**
     * 水印类型
     */
    public enum WartermarkTypeEnum{
        /**
         * Text means the content field carries the watermark text, and Image means imageObjectName
         * names the picture.
         */
        Text,
        Image
    }

}
