package com.cynemex.ai38_1.ext

import android.content.Context
import toast.ToastUtils2

/** A short toast. */
fun toast(context: Context, msg: String?) {
    ToastUtils2.show(context, msg)
}

/** A short toast from this context. */
@JvmName("toastFrom")
fun Context.toast(msg: String?) = toast(this, msg)
