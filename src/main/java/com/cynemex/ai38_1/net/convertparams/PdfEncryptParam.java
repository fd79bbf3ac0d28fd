/*
 * Wraps the password that pdfencrypt applies. The constructor requires one, and setPassword
 * replaces it and returns this for chaining.
 */
package com.cynemex.ai38_1.net.convertparams;

import androidx.annotation.Keep;

/**
 * pdf加密
 * 对应方法：pdfencrypt()
 */
@Keep
public class PdfEncryptParam {
    private String password;//文件密码
    public PdfEncryptParam(String password){
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public PdfEncryptParam setPassword(String password) {
        this.password = password;
        return this;
    }
}
