/*
 * Output format, resolution and JPEG quality for word2image, defaulting to JPG, 200 and 80. The
 * three-argument constructor replaces all three defaults at once. Unlike the other parameter
 * classes, these setters return void, so calls cannot be chained.
 */
package com.cynemex.ai38_1.net.convertparams;

import androidx.annotation.Keep;

/**
 * 将word转成图片
 * 对应方法：word2image()
 */
@Keep
public class Word2ImageParam {
    private ImageTypeEnum imageType = ImageTypeEnum.JPG;//图片类型
    private int resolution = 200;//图片分辨率
    private int jpgQuality  = 80;//图片质量

    public Word2ImageParam() {
    }

    public Word2ImageParam(ImageTypeEnum imageType, int resolution, int jpgQuality) {
        this.imageType = imageType;
        this.resolution = resolution;
        this.jpgQuality = jpgQuality;
    }

    public ImageTypeEnum getImageType() {
        return imageType;
    }

    public void setImageType(ImageTypeEnum imageType) {
        this.imageType = imageType;
    }

    public int getJpgQuality() {
        return jpgQuality;
    }

    public void setJpgQuality(int jpgQuality) {
        this.jpgQuality = jpgQuality;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    /**
     * A separate enum from Pdf2ImageParam.ImageType, though it has the same two values. The
     * trailing comma after PNG is legal Java.
     */
    public enum ImageTypeEnum{
        JPG,
        PNG,
    }
}
