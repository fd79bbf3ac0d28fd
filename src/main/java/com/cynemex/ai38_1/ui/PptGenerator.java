/*
 * Sends the edited outline held in MyApplication.createResponse to the presentation-creation API
 * on a network thread and reports the result through PptCallback on the main thread. The request
 * is signed the same way as the outline load. The two placeholder chapters at indices 0 and 1 are
 * dropped before the outline is serialised to JSON. On code 0 the response is stored in
 * lastCreateResponse, and setting cancelled suppresses the callback once the request returns.
 */
package com.cynemex.ai38_1.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.cynemex.ai38_1.MyApplication;
import com.cynemex.ai38_1.entity.CreateResponse;
import com.cynemex.ai38_1.entity.OutlineVo;
import com.cynemex.ai38_1.net.AppExecutors;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.constants.SysConfigEnum;

import toast.ToastUtils2;

import pptapi.PptApiClient;
import pptapi.PptSignBuilder;

public class PptGenerator {

    /**
     * A new client is created on every generate call.
     */
    public PptApiClient client;
    /** 是否已取消，取消后不再回调 */
    public boolean cancelled;

    public interface PptCallback {
        void onResult(int result); // 1-成功, -1-失败
    }

    /**
     * context is used only to show failure toasts; callback receives 1 on success or -1 on
     * failure.
     */
    public void generate(PptCallback callback, android.content.Context context) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // The timestamp is in whole seconds, and the same value is used for both the
                // signature and the timestamp string.
                long now = System.currentTimeMillis() / 1000;
                String timestamp = String.valueOf(now);
                String signature = new PptSignBuilder().buildSignature(
                        CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""),
                        CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_SECRET.getKeyName(), ""),
                        now
                );

                client = new PptApiClient("https://zwapi.xfyun.cn");

                try {
                    OutlineVo vo = new OutlineVo(
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().title,
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().subTitle,
                            MyApplication.getInstance().createResponse.getData().getOutlineFormat().chapters
                    );
                    // Index 1 is removed before index 0 on purpose. Removing 0 first would shift
                    // the second placeholder to 0, and remove(1) would then drop the first real
                    // chapter.
                    vo.chapters.remove(1);
                    vo.chapters.remove(0);
                    String json = JSON.toJSONString(vo);
                    String responseStr = client.createPptByOutline(
                            CacheUtils.getConfig(SysConfigEnum.AITOOL_PPT_APPID.getKeyName(), ""),
                            timestamp, signature,
                            MyApplication.getInstance().pendingTitle,
                            json
                    );
                    android.util.Log.e("url", "   生成ppt outline= " + json);

                    // A null parse result falls through to the generic failure branch below.
                    final CreateResponse response = JSON.parseObject(responseStr, CreateResponse.class);

                    // Cancellation is checked only once the request has returned, in the catch
                    // branch too.
                    if (cancelled) return;
                    if (response != null && response.getCode() == 0) {
                        MyApplication.getInstance().lastCreateResponse = response;
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                callback.onResult(1);
                            }
                        }.sendEmptyMessage(1);
                    } else if (response != null) {
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                callback.onResult(-1);
                                ToastUtils2.show(context, "PPT生成失败,错误码" + response.getCode());
                            }
                        }.sendEmptyMessage(1);
                    } else {
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                super.handleMessage(msg);
                                callback.onResult(-1);
                                ToastUtils2.show(context, "PPT生成失败");
                            }
                        }.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (cancelled) return;
                    new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            callback.onResult(-1);
                            ToastUtils2.show(context, "生成错误" + e.getMessage());
                        }
                    }.sendEmptyMessage(1);
                }
            }
        });
    }
}
