/*
 * Options for pdf2tiff: whether pages are merged into one TIFF file, and the TIFF resolution. The
 * two-argument constructor sets both at once, and the setters chain by returning this.
 */
package com.cynemex.ai38_1.net.convertparams;

import androidx.annotation.Keep;

/**
 * 将pdf转换为tiff/tif
 * 对应方法：pdf2tiff()
 */
@Keep
public class Pdf2TiffParam {
    /**
     * With the no-argument constructor this means one merged file at resolution 200.
     */
    private  boolean singleFile = true; //是否合并为单一tiff文件
    private  int resolution = 200; //tiff精度

    public Pdf2TiffParam(){}

    public Pdf2TiffParam(boolean singleFile, int resolution) {
        this.singleFile = singleFile;
        this.resolution = resolution;
    }

    public int getResolution() {
        return resolution;
    }

    public Pdf2TiffParam setResolution(int resolution) {
        this.resolution = resolution;
        return this;
    }

    public boolean isSingleFile() {
        return singleFile;
    }

    public Pdf2TiffParam setSingleFile(boolean singleFile) {
        this.singleFile = singleFile;
        return this;
    }
}
