/*
 * Callback whose ok receives a non-null string map and a string, and whose cancel takes nothing.
 */
package com.cynemex.ai38_1.entity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface IDialogCallBack4 {
    void ok(@NotNull Map<String, String> params, @NotNull String strInput);

    void cancel();
}
