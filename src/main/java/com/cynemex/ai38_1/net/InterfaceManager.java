package com.cynemex.ai38_1.net;

import android.app.Activity;

import com.cynemex.ai38_1.net.common.CommonApiService;
import com.cynemex.ai38_1.net.common.dto.CreateOrderDto;
import com.cynemex.ai38_1.net.common.dto.DeleteAccountDto;
import com.cynemex.ai38_1.net.common.dto.ProductListDto;
import com.cynemex.ai38_1.net.common.vo.OrderVO;
import com.cynemex.ai38_1.net.common.vo.ProductVO;
import com.cynemex.ai38_1.net.constants.FeatureEnum;
import com.cynemex.ai38_1.net.constants.PayTypeEnum;
import com.cynemex.ai38_1.net.event.DeleteUserEvent;
import com.cynemex.ai38_1.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;

/**
 * Calls the screens make without waiting for an answer; each outcome comes back on EventBus.
 */
public class InterfaceManager {

    private static CommonApiService service() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    public static class LoginNet {
        /** Loads the server configs, signed in or not, into CacheUtils. */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Map<String, String>> response = service().configs(new BaseDto());
                if (response.success()) {
                    CacheUtils.setConfigs(response.getData());
                }
            });
        }

        /** Deletes the signed-in account, confirmed by its password; posts a DeleteUserEvent. */
        public static void logoutAccount(String password) {
            AppExecutors.runNetworkIO(() -> {
                ApiResponse response = service().deleteAccount(new DeleteAccountDto(password));
                if (response.success()) {
                    CacheUtils.exitLogin();
                }
                EventBus.getDefault().post(new DeleteUserEvent(response.success(), response.getMessage()));
            });
        }

        /** Deletes the signed-in one-key account, which has no password. */
        public static void logoutOneKeyAccount() {
            logoutAccount("");
        }

        /** Renews the sign-in, so that the cached login data carries what a payment changed. */
        public static void resetLoginDate() {
            if (CacheUtils.getLoginData() != null) {
                NetManager.refreshToken(CacheUtils.getLoginData().getEncryptedRefreshToken());
            }
        }
    }

    public static class PayInterface {
        /** Posts the products that sell the feature as an ArrayList of ProductVO (null when they could not be had). */
        public static void getProductList(FeatureEnum feature) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<ArrayList<ProductVO>> response = service().productList(new ProductListDto(feature.name()));
                EventBus.getDefault().post(response.success() && response.getData() != null ? response.getData() : new ArrayList<ProductVO>());
            });
        }

        /** Orders the product and starts its payment through PayDao; the outcome comes as a PayEvent. */
        public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String remark, String extra) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<OrderVO> response = service().createOrder(new CreateOrderDto(product.id, payType.name()));
                if (response.success() && response.getData() != null) {
                    PayDao.getInstance().pay(response.getData(), payType);
                } else {
                    EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg(response.getMessage()));
                }
            });
        }
    }
}
