/*
 * Ten watermark layouts: nine positions on a three-by-three grid and FULL_PAGE for tiling. Each
 * constant carries a short label that getDesc returns.
 */
package com.cynemex.ai38_1.net.convertparams;

import androidx.annotation.Keep;

@Keep
public enum WatermarkAlignmentEnum {
    LEFT_TOP("左上"), CENTER_TOP("中上"), RIGHT_TOP("右上"),
    LEFT_CENTER("左中"), CENTER_CENTER("中中"), RIGHT_CENTER("右中"),
    LEFT_BOTTOM("左下"), CENTER_BOTTOM("中下"), RIGHT_BOTTOM("右下"),
    FULL_PAGE("平铺");
    private String desc; //枚举其描述

    WatermarkAlignmentEnum(String ds) {
        desc = ds;
    }

    public String getDesc() {
        return desc;
    }
}
