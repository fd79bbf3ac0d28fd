/*
 * Runs calls to the common API service as background jobs. Each static method hands work to
 * AppExecutors.runNetworkIO, makes a blocking call through HttpUtils' CommonApiService, and
 * reports the outcome through one of the callback interfaces declared here. Only sendCode switches
 * back to the UI thread, through the given activity; every other method invokes its callback on
 * the network thread. Both registration paths RSA-encrypt the phone and password before sending.
 * The singleton instance holds no state.
 */
package com.cynemex.ai38_1.net;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai38_1.net.common.CommonApiService;
import com.cynemex.ai38_1.net.common.dto.DeleteDto;
import com.cynemex.ai38_1.net.common.dto.FeedbackDto;
import com.cynemex.ai38_1.net.common.dto.FindUserPasswordByOrderDto;
import com.cynemex.ai38_1.net.common.dto.RegisterBySmsCodeDto;
import com.cynemex.ai38_1.net.common.dto.RegisterUserDto;
import com.cynemex.ai38_1.net.common.dto.SendSmsCodeDto;
import com.cynemex.ai38_1.net.common.dto.StartTaskDto;
import com.cynemex.ai38_1.net.common.vo.ConvertTaskVO;
import com.cynemex.ai38_1.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai38_1.util.RsaEncryptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import callback.RegisterCallback;

public class HttpManager {

    /**
     * Seconds; applied to the connect, read and write timeouts in getOkHttpClient.
     */
    private static final long TIME_OUT = 30;

    private HttpManager() {

    }

    /**
     * Holder idiom: the instance is created when this class is first initialized, which happens on
     * the first getInstance call. The JVM runs class initialization once, so concurrent first
     * calls get the same object.
     */
    public static class HttpClientHolder {
        private static HttpManager mHttpClient = new HttpManager();

        private HttpClientHolder() {

        }
    }

    public static HttpManager getInstance() {
        return HttpClientHolder.mHttpClient;
    }

    public interface ICategoriesCallBack {
        void callback(List<String> list);
    }

    /**
     * Builds a new client on each call, with all three timeouts set to TIME_OUT seconds.
     */
    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        return builder.build();
    }

    public interface ISendCode {
        /**
         * message 取值:
         * 成功时为 "---"（发送验证码）或空字符串（反馈）; 失败时为错误信息
         *
         * @param message
         */
        void callback(String message);
    }

    /**
     * 发送验证码
     */
    public static void sendCode(String phoneNumber, ISendCode iSendCode, FragmentActivity activity) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).sendSmsCode(new SendSmsCodeDto(phoneNumber));
            // The response is fetched on the network thread, and only the callback is posted to
            // the activity's UI thread.
            activity.runOnUiThread(() -> {
                if (response.success()) {
                    iSendCode.callback("---");
                } else {
                    // A null or empty server message is replaced by a fixed fallback text, so the
                    // caller always gets something to show.
                    iSendCode.callback((TextUtils.isEmpty(response.getMessage()) ? "获取验证码失败" : response.getMessage()));
                }
            });
        });

    }

    /**
     * Phone and password are RSA-encrypted before sending. On success the callback gets the plain
     * values. On failure it gets a null phone, with the server message in the password slot. It
     * runs on the network thread. An exception, including one from encryption, is printed and
     * reported as a failure with no message.
     */
    public static void register(String phoneNumber, String password, RegisterCallback registerCallBack) {
        AppExecutors.runNetworkIO(() -> {
            try {
                String encryptedPhone = RsaEncryptor.encrypt(phoneNumber);
                String encryptedPassword = RsaEncryptor.encrypt(password);
                ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).registerOld(new RegisterUserDto(encryptedPhone, encryptedPassword));
                if (response.success()) {
                    registerCallBack.callBack(phoneNumber, password);
                } else {
                    registerCallBack.callBack(null, response.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Null for both values signals an exception. A server failure whose message is
                // null looks the same to the caller.
                registerCallBack.callBack(null, null);
            }
        });
    }

    /**
     * Same contract as register: success returns the plain phone and password, and failure returns
     * a null phone with the server message. An exception yields null for both. The callback runs
     * on the network thread.
     */
    public static void registerBySms(String phoneNumber, String password, String smsCode, RegisterCallback registerCallBack) {
        AppExecutors.runNetworkIO(() -> {
            try {
                String encryptedPhone = RsaEncryptor.encrypt(phoneNumber);
                String encryptedPassword = RsaEncryptor.encrypt(password);
                // The encrypted phone fills two of the DTO's fields, and the code smsCode is sent as
                // given.
                ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).registerSms(new RegisterBySmsCodeDto(encryptedPhone, encryptedPassword, encryptedPhone, smsCode));
                if (response.success()) {
                    registerCallBack.callBack(phoneNumber, password);
                } else {
                    registerCallBack.callBack(null, response.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                registerCallBack.callBack(null, null);
            }
        });
    }

    /**
     * Results for startTask, invoked on the network thread. callbackStart gets the response data
     * on success. callbackCheck gets the server message on failure, or "" when there is none,
     * never null.
     */
    public interface IFormatConversionClient {
        /**
         * 任务请求失败
         *
         * @param message 错误信息
         */
        void callbackCheck(String message);

        /**
         * 任务请求成功
         *
         * @param taskId
         */
        void callbackStart(Long taskId);

    }

    /**
     * Same shape as IFormatConversionClient, but used by checkTask, whose success data is a
     * ConvertTaskVO.
     */
    public interface IFormatConversionClient2 {
        /**
         * 任务请求失败
         *
         * @param message 错误信息
         */
        void callbackCheck(String message);

        /**
         * 任务请求成功
         *
         * @param convertTaskVO
         */
        void callbackStart(ConvertTaskVO convertTaskVO);

    }

    /**
     * Results for findUserPasswordByOrder. error always receives a non-empty text.
     */
    public interface IFindUserPasswordByOrderVO {
        void callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO findUserPasswordByOrderVO);

        void error(String message);

    }

    /**
     * There is no try/catch here, unlike register. If the service call throws, the exception
     * reaches the executor and neither callback is invoked. checkTask and sendCallback behave the
     * same way.
     */
    public static void startTask(IFormatConversionClient iFormatConversionClient, StartTaskDto startTaskDto) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<Long> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .startTask(startTaskDto);
            if (response.success()) {
                iFormatConversionClient.callbackStart(response.getData());
            } else {
                // Null is mapped to "", so callbackCheck never receives null.
                iFormatConversionClient.callbackCheck(TextUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
            }

        });

    }

    /**
     * The DeleteDto body identifies the task whose state is queried. The success data is handed
     * over as returned, including when it is null.
     */
    public static void checkTask(IFormatConversionClient2 iFormatConversionClient, DeleteDto deleteDto) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<ConvertTaskVO> response = HttpUtils.getInstance().getService(CommonApiService.class).checkTask(deleteDto);
            if (response.success()) {
                iFormatConversionClient.callbackStart(response.getData());
            } else {
                iFormatConversionClient.callbackCheck(TextUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
            }
        });
    }

    /**
     * A failure without a message, and an exception (printed too), are reported with a fixed
     * fallback text.
     */
    public static void findUserPasswordByOrder(String orderNo, String phoneNumber, IFindUserPasswordByOrderVO iFindUserPasswordByOrderVO) {
        AppExecutors.runNetworkIO(() -> {
            try {
                // Order number and phone are sent as given, without the RSA encryption the
                // register methods apply.
                DataResponse<FindUserPasswordByOrderVO> response = HttpUtils.getInstance().getService(CommonApiService.class).findUserPasswordByOrder(new FindUserPasswordByOrderDto(orderNo, phoneNumber));
                if (response.success()) {
                    iFindUserPasswordByOrderVO.callbackIFindUserPasswordByOrderVO(response.getData());
                } else {
                    iFindUserPasswordByOrderVO.error(TextUtils.isEmpty(response.getMessage()) ? "重置失败" : response.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                iFindUserPasswordByOrderVO.error("重置失败");
            }
        });
    }

    /**
     * "" means success; a failure with no server message gets a fixed text. The callback runs on
     * the network thread.
     */
    public static void sendCallback(ISendCode iSendCode, FeedbackDto feedbackDto) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).addFeedback(feedbackDto);
            if (response.success()) {
                // ISendCode is reused here. An empty string means the feedback was accepted, while
                // sendCode uses "---" for success.
                iSendCode.callback("");
            } else {
                iSendCode.callback((TextUtils.isEmpty(response.getMessage()) ? "提交失败" : response.getMessage()));
            }
        });
    }

}
