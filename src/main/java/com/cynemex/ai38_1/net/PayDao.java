package com.cynemex.ai38_1.net;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.cynemex.ai38_1.net.common.vo.OrderVO;
import com.cynemex.ai38_1.net.constants.PayTypeEnum;
import com.cynemex.ai38_1.net.event.PayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Hands an order to WeChat Pay or Alipay for the pay screen, and posts a PayEvent: succeed when the
 * payment was handed over and its order is to be checked with the backend, else the reason.
 */
public class PayDao {
    private static final PayDao INSTANCE = new PayDao();
    private Activity activity;
    private IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    /** Runs on a worker thread: Alipay's PayTask blocks until the payment is over. */
    void pay(OrderVO order, PayTypeEnum payType) {
        PayEvent event = new PayEvent().setOrderNo(order.orderNo);
        if (payType == PayTypeEnum.WXPAY_APP) {
            PayReq req = new PayReq();
            req.appId = CacheUtils.getConfig("wxappId", "");
            req.prepayId = order.payInfo;
            boolean sent = api != null && api.sendReq(req);
            event.setSucceed(sent).setMsg(sent ? null : "请先安装微信");
        } else if (activity == null) {
            event.setSucceed(false).setMsg("支付已取消");
        } else {
            // 9000 paid, 8000 in progress, 6004 unknown: in each the backend's order status tells.
            Map<String, String> result = new PayTask(activity).payV2(order.payInfo, true);
            String status = result.get("resultStatus");
            boolean handedOver = "9000".equals(status) || "8000".equals(status) || "6004".equals(status);
            event.setSucceed(handedOver).setMsg(result.get("memo"));
        }
        EventBus.getDefault().post(event);
    }
}
