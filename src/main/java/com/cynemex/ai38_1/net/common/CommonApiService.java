/*
 * Declares the backend's account, config, feedback, pay and document-conversion calls as Retrofit
 * POST methods. Each method sends its DTO as the request body to a path relative to the base URL
 * of the client that HttpUtils builds. Calls that only report an outcome answer ApiResponse, and
 * calls that bring data answer DataResponse typed to that data. NetManager sends the three sign-in
 * calls on the network executor and hands each answer to its finish method.
 */
package com.cynemex.ai38_1.net.common;

import com.cynemex.ai38_1.net.ApiResponse;
import com.cynemex.ai38_1.net.DataResponse;
import com.cynemex.ai38_1.net.common.dto.CreateOrderDto;
import com.cynemex.ai38_1.net.common.dto.DeleteAccountDto;
import com.cynemex.ai38_1.net.common.dto.DeleteDto;
import com.cynemex.ai38_1.net.common.dto.FeedbackDto;
import com.cynemex.ai38_1.net.common.dto.FindUserPasswordByOrderDto;
import com.cynemex.ai38_1.net.common.dto.LoginDto;
import com.cynemex.ai38_1.net.common.dto.OrderStatusDto;
import com.cynemex.ai38_1.net.common.dto.ProductListDto;
import com.cynemex.ai38_1.net.common.dto.RegisterBySmsCodeDto;
import com.cynemex.ai38_1.net.common.dto.RegisterUserDto;
import com.cynemex.ai38_1.net.common.dto.SendSmsCodeDto;
import com.cynemex.ai38_1.net.common.dto.StartTaskDto;
import com.cynemex.ai38_1.net.common.dto.TokenDto;
import com.cynemex.ai38_1.net.common.vo.AliTokenVO;
import com.cynemex.ai38_1.net.common.vo.ConvertTaskVO;
import com.cynemex.ai38_1.net.common.vo.FindUserPasswordByOrderVO;
import com.cynemex.ai38_1.net.common.vo.LoginVO;
import com.cynemex.ai38_1.net.common.vo.OrderVO;
import com.cynemex.ai38_1.net.common.vo.ProductVO;
import com.cynemex.ai38_1.net.common.vo.UserFeatureVO;
import com.cynemex.ai38_1.net.BaseDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's account, config, feedback and order calls. Each blocks until the answer is in.
 */
public interface CommonApiService {
    /**
     * Server configs as a string map, keyed by the names SysConfigEnum lists.
     */
    @POST("xly/webcloud/common/configs")
    DataResponse<Map<String, String>> configs(@Body BaseDto dto);

    @POST("xly/webcloud/common/send_sms_code")
    ApiResponse sendSmsCode(@Body SendSmsCodeDto dto);

    @POST("xly/webcloud/common/register")
    ApiResponse registerOld(@Body RegisterUserDto dto);

    @POST("xly/webcloud/common/register_by_sms")
    ApiResponse registerSms(@Body RegisterBySmsCodeDto dto);

    /**
     * The three sign-in calls answer the same LoginVO. NetManager.finish stores it only when the
     * answer is a success and carries data.
     */
    @POST("xly/webcloud/common/login")
    DataResponse<LoginVO> login(@Body LoginDto dto);

    @POST("xly/webcloud/common/login_by_token")
    DataResponse<LoginVO> loginByToken(@Body TokenDto dto);

    /**
     * Sends the encrypted refresh token in TokenDto.token, the same field the one-key token uses.
     */
    @POST("xly/webcloud/common/refresh_token")
    DataResponse<LoginVO> refreshToken(@Body TokenDto dto);

    @POST("xly/webcloud/common/find_password_by_order")
    DataResponse<FindUserPasswordByOrderVO> findUserPasswordByOrder(@Body FindUserPasswordByOrderDto dto);

    @POST("xly/webcloud/common/feedback")
    ApiResponse addFeedback(@Body FeedbackDto dto);

    @POST("xly/webcloud/common/user_features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto dto);

    @POST("xly/webcloud/common/delete_account")
    ApiResponse deleteAccount(@Body DeleteAccountDto dto);

    /**
     * The products that sell the feature named in the DTO, each with its price and the features it
     * grants.
     */
    @POST("xly/webcloud/pay/products")
    DataResponse<ArrayList<ProductVO>> productList(@Body ProductListDto dto);

    /**
     * The answer's payInfo is what PayDao.pay passes on: the prepay id for WeChat Pay, or the
     * order string for Alipay's PayTask.
     */
    @POST("xly/webcloud/pay/create_order")
    DataResponse<OrderVO> createOrder(@Body CreateOrderDto dto);

    /**
     * This is the check a succeeded PayEvent calls for. The payment counts only once payStatus
     * reads PAID, because Alipay's 8000 and 6004 also post success.
     */
    @POST("xly/webcloud/pay/order_status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto dto);

    @POST("xly/webcloud/docconvert/start_task")
    DataResponse<Long> startTask(@Body StartTaskDto dto);

    /**
     * Takes a DeleteDto as its body, the class that DeleteDto's own comment names for
     * conversion-task queries.
     */
    @POST("xly/webcloud/docconvert/task_info")
    DataResponse<ConvertTaskVO> checkTask(@Body DeleteDto dto);

    /** Where to upload to OSS, and the URL of the credentials server. */
    @POST("xly/webcloud/common/ali_token")
    DataResponse<AliTokenVO> getAliToken(@Body BaseDto dto);
}
