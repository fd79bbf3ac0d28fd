/*
 * Stand-in for the XEditText library's text field (com.xw.repo:xedittext is not served by Maven Central).
 * The app uses it as a plain EditText, so it is one.
 */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {
    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
