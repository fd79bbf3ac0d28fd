/*
 * Holds the four page margins that image2pdf uses when local images are combined into a PDF. Each
 * setter returns the same object, so calls chain, as in new
 * Image2PdfParam().setMarginTop(10).setMarginLeft(10).
 */
package com.cynemex.ai38_1.net.convertparams;

import androidx.annotation.Keep;

/**
 * 将本地图片转换为pdf
 * 对应方法：image2pdf(uri)
 */
@Keep
public class Image2PdfParam {
    /**
     * The margins are int fields with no initializer, so any margin left unset stays 0.
     */
    private  int marginBottom; //边距下
    private  int marginLeft; //边距左
    private  int marginRight; //边距右
    private  int marginTop; //边距上

    public Image2PdfParam() {
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public Image2PdfParam setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
        return this;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public Image2PdfParam setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public Image2PdfParam setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public Image2PdfParam setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }
}
