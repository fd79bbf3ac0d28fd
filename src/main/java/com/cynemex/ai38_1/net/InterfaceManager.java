package com.cynemex.ai38_1.net;

import com.cynemex.ai38_1.net.common.CommonApiService;

import java.util.Map;

/**
 * Calls the screens make without waiting for an answer.
 */
public class InterfaceManager {

    public static class LoginNet {
        /** Loads the server configs, signed in or not, into CacheUtils. */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Map<String, String>> response =
                        HttpUtils.getInstance().getService(CommonApiService.class).configs(new BaseDto());
                if (response.success()) {
                    CacheUtils.setConfigs(response.getData());
                }
            });
        }
    }
}
