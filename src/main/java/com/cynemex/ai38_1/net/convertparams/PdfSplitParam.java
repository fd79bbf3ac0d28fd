/*
 * Lists the page numbers pdfsplit extracts. pages stays null until setPages is called, and the
 * array reference is stored as given.
 */
package com.cynemex.ai38_1.net.convertparams;

import androidx.annotation.Keep;

/**
 * pdf拆分
 * 对应方法：pdfsplit()
 */
@Keep
public class PdfSplitParam {
    private int[] pages; //需要拆分出来的页码，如需拆分1,3,5,6,7页，则为：new int[]{1,3,5,6,7}

    public  PdfSplitParam() {};

    public int[] getPages() {
        return pages;
    }

    public PdfSplitParam setPages(int[] pages) {
        this.pages = pages;
        return this;
    }
}
