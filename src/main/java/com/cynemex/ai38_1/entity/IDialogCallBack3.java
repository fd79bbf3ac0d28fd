/*
 * Callback whose ok receives a string and whose beanBack receives a ModelInfo.
 */
package com.cynemex.ai38_1.entity;

public interface IDialogCallBack3 {
    void ok(String strInput);

    void beanBack(ModelInfo modelInfo);
}
