/*
 * Carries the output format, resolution and JPEG quality for turning a document into images.
 * pdf2image requires this object, while ppt2image and excel2image accept it or null. Setters
 * return this for chaining.
 */
package com.cynemex.ai38_1.net.convertparams;

import androidx.annotation.Keep;

/**
 * 将本地pdf文件转图片（jpg/png)
 * 对应方法：pdf2image(uri)
 */
@Keep
public class Pdf2ImageParam {
    /**
     * An object made with the no-argument constructor asks for JPG at resolution 200 and quality
     * 80 until a setter changes them.
     */
    private  ImageType imageType = ImageType.JPG; //输出图片类型
    private  int resolution = 200; //转换分辨率
    private  int jpegQuality  = 80; //图片质量

    public Pdf2ImageParam() {

    }

    public ImageType getImageType() {
        return imageType;
    }

    public Pdf2ImageParam setImageType(ImageType imageType) {
        this.imageType = imageType;
        return this;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }

    public Pdf2ImageParam setJpegQuality(int jpegQuality) {
        this.jpegQuality = jpegQuality;
        return this;
    }

    public int getResolution() {
        return resolution;
    }

    public Pdf2ImageParam setResolution(int resolution) {
        this.resolution = resolution;
        return this;
    }

    public enum ImageType{
        JPG,
        PNG
    }
}
