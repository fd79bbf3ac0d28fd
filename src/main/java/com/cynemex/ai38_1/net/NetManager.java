package com.cynemex.ai38_1.net;

import android.app.Activity;

import com.cynemex.ai38_1.net.common.CommonApiService;
import com.cynemex.ai38_1.net.common.dto.LoginDto;
import com.cynemex.ai38_1.net.common.dto.TokenDto;
import com.cynemex.ai38_1.net.common.vo.LoginVO;
import com.cynemex.ai38_1.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in calls. Each runs on the network executor, keeps a successful sign-in in CacheUtils and
 * posts an AutoLoginEvent with the outcome.
 */
public class NetManager {

    /** Signs in with user name and password. */
    public static void logNet(String userName, String password) {
        AppExecutors.runNetworkIO(() -> finish(service().login(new LoginDto(userName, password)), password));
    }

    /** Signs in with the carrier's one-key token. */
    public static void logNetSingle(String token, Activity activity) {
        AppExecutors.runNetworkIO(() -> finish(service().loginByToken(new TokenDto(token)), ""));
    }

    /** Renews the sign-in from the refresh token. */
    public static void refreshToken(String encryptedRefreshToken) {
        AppExecutors.runNetworkIO(() -> finish(service().refreshToken(new TokenDto(encryptedRefreshToken)),
                CacheUtils.getUserPassword().getPassword()));
    }

    private static CommonApiService service() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    private static void finish(DataResponse<LoginVO> response, String password) {
        if (response.success() && response.getData() != null) {
            LoginVO loginData = response.getData();
            CacheUtils.setUserPassword(loginData.userName, password);
            CacheUtils.setLoginData(loginData);
            EventBus.getDefault().post(new AutoLoginEvent(true, response.getMessage()));
        } else {
            EventBus.getDefault().post(new AutoLoginEvent(false, response.getMessage()));
        }
    }
}
