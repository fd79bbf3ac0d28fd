package login;

import android.app.Activity;
import android.content.Intent;

import com.cynemex.ai38_1.MyApplication;
import com.cynemex.ai38_1.net.common.dto.TokenDto;
import com.cynemex.ai38_1.ui.LoginActivity2;
import com.mobile.auth.NumberAuthClient;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils2;

/**
 * One-key (carrier) login: the carrier SDK hands over a token for this phone's number, which is posted
 * as a TokenDto for the screen that signs it in. Where no token can be had, the password login opens.
 */
public class OneKeyLoginHelper {

    /** Warms up the carrier SDK at start-up. */
    public void start() {
        NumberAuthClient.with(MyApplication.getInstance()).preLogin();
    }

    public void startLogin(Activity activity) {
        NumberAuthClient.with(activity).getLoginToken(new NumberAuthClient.TokenCallback() {
            @Override
            public void onToken(String token) {
                EventBus.getDefault().post(new TokenDto(token));
            }

            @Override
            public void onFail(String message) {
                ToastUtils2.show(activity, message);
                activity.startActivity(new Intent(activity, LoginActivity2.class));
            }
        });
    }
}
