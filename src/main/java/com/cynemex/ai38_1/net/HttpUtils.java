package com.cynemex.ai38_1.net;

import android.content.Context;

import com.chengjian.laopoppt.R;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's services. Calls are blocking and return the answer envelope itself; a call that fails on
 * the way comes back as an unsuccessful envelope with a message. The base URL is the setting
 * `backend_url`, or the system property `ai38.backend` where one is given.
 */
public class HttpUtils {
    private static String baseUrl;
    private static HttpUtils instance;
    private final Retrofit retrofit;

    private HttpUtils() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            String token = CacheUtils.getToken();
            if (token != null) {
                request.header("token", token);
            }
            return chain.proceed(request.build());
        }).build();
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addCallAdapterFactory(new BlockingCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static void init(Context context) {
        baseUrl = System.getProperty("ai38.backend", context.getString(R.string.backend_url));
        instance = null;
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    /** A call that posts the body as JSON to the backend path, for callers that read the answer as it streams. */
    public okhttp3.Call newCall(String path, Object body) {
        RequestBody json = RequestBody.create(new Gson().toJson(body), MediaType.get("application/json; charset=utf-8"));
        return retrofit.callFactory().newCall(new Request.Builder().url(retrofit.baseUrl().resolve(path)).post(json).build());
    }

    /** Runs each call at once on the calling thread and hands back its body. */
    private static class BlockingCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            if (!ApiResponse.class.isAssignableFrom(raw)) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    try {
                        Response<Object> response = call.execute();
                        if (response.isSuccessful() && response.body() != null) {
                            return response.body();
                        }
                        return failure(raw, "服务异常(" + response.code() + ")");
                    } catch (IOException e) {
                        return failure(raw, "网络异常，请检查网络");
                    }
                }
            };
        }

        private static Object failure(Class<?> raw, String message) {
            return raw == ApiResponse.class ? new ApiResponse(false, message) : new DataResponse<>(false, message);
        }
    }
}
