/*
 * Callback with a single method, ok, which receives one string.
 */
package com.cynemex.ai38_1.entity;

public interface IDialogCallBack {
    void ok(String strInput);
}
