/*
 * Callback whose ok receives a string and whose cancel takes nothing.
 */
package com.cynemex.ai38_1.entity;

public interface IDialogCallBack2 {
    void ok(String strInput);

    void cancel();
}
