package com.cynemex.ai38_1.ext

import androidx.fragment.app.FragmentActivity
import com.cynemex.ai38_1.dialog.DialogHintVip
import com.cynemex.ai38_1.entity.IDialogCallBack
import com.cynemex.ai38_1.net.AppExecutors
import com.cynemex.ai38_1.net.BaseDto
import com.cynemex.ai38_1.net.CacheUtils
import com.cynemex.ai38_1.net.HttpUtils
import com.cynemex.ai38_1.net.common.CommonApiService
import com.cynemex.ai38_1.net.constants.FeatureEnum
import com.cynemex.ai38_1.ui.PayActivity
import member.MemberUtils

/**
 * Loads the signed-in user's features, with the uses each has left, from the backend into the cached
 * login data, then runs the job; when they can't be had, the reason is toasted and the job does not run.
 */
fun FragmentActivity.getAiUseCount(activity: FragmentActivity = this, job: () -> Unit) {
    AppExecutors.runNetworkIO {
        val response = HttpUtils.getInstance().getService(CommonApiService::class.java).userFeatures(BaseDto())
        activity.runOnUiThread {
            val loginData = CacheUtils.getLoginData()
            if (response.success() && loginData != null) {
                loginData.userFeatures = response.data
                CacheUtils.setLoginData(loginData)
                job()
            } else {
                toast(activity, response.message)
            }
        }
    }
}

/**
 * Runs the job unless pay is on and the user can't use the AI tool; then the VIP prompt shows
 * instead, and its confirm opens PayActivity.
 */
fun FragmentActivity.ensureUsePay(activity: FragmentActivity = this, job: () -> Unit) {
    if ((CacheUtils.isNeedPay() || MemberUtils.isPayEnabled()) && !CacheUtils.canUse(FeatureEnum.AI_TOOL)) {
        val dialog = DialogHintVip()
        dialog.callback = IDialogCallBack {
            activity.startActivity(PayActivity.getIntent(activity, FeatureEnum.AI_TOOL))
        }
        dialog.show(activity.supportFragmentManager, "DialogHintVip")
        return
    }
    job()
}
