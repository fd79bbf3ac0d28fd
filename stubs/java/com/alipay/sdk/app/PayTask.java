/*
 * Stand-in for the Alipay SDK's PayTask (a payment service, not rebuilt here, and not served). It takes
 * no money: every payment answers 6004, "result unknown", so the app asks its backend, where the
 * order stays unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6004");
        result.put("memo", "支付结果未知，请查询订单状态");
        result.put("result", "");
        return result;
    }
}
