/*
 * Sells a membership. It asks PayInterface for the product list, shows up to three plans as
 * selectable cards, lets the user pick WeChat or Alipay and accept an agreement, then starts
 * payment through PayInterface.pay. Results arrive as EventBus events on the main thread. VipBus
 * receives the product list. A PayEvent supplies the order number that getOrderStatus polls on a
 * worker thread. A PayResultEvent closes the loading dialog and shows success or the error text.
 * Shared fields tie these steps together: mTagShopping indexes data for the chosen plan, mTag
 * picks the pay type, mFlag gates payment on the agreement, and shouldLoading stops the poller.
 */
package com.cynemex.ai38_1.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.chengjian.laopoppt.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cynemex.ai38_1.databinding.ActivityPayBinding;
import com.cynemex.ai38_1.dialog.PublicDialogSingle;
import com.cynemex.ai38_1.entity.IDialogCallBack;
import com.cynemex.ai38_1.net.BaseDto;
import com.cynemex.ai38_1.net.CacheUtils;
import com.cynemex.ai38_1.net.DataResponse;
import com.cynemex.ai38_1.net.HttpUtils;
import com.cynemex.ai38_1.net.InterfaceManager.LoginNet;
import com.cynemex.ai38_1.net.InterfaceManager.PayInterface;
import com.cynemex.ai38_1.net.Linq;
import com.cynemex.ai38_1.net.PayDao;
import com.cynemex.ai38_1.net.common.CommonApiService;
import com.cynemex.ai38_1.net.common.dto.OrderStatusDto;
import com.cynemex.ai38_1.net.common.vo.LoginVO;
import com.cynemex.ai38_1.net.common.vo.OrderVO;
import com.cynemex.ai38_1.net.common.vo.ProductVO;
import com.cynemex.ai38_1.net.common.vo.UserFeatureVO;
import com.cynemex.ai38_1.net.constants.FeatureEnum;
import com.cynemex.ai38_1.net.constants.PayTypeEnum;
import com.cynemex.ai38_1.net.event.AutoLoginEvent;
import com.cynemex.ai38_1.net.event.PayEvent;
import com.cynemex.ai38_1.net.event.PayResultEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IWXAPIEventHandler so that handleIntent in initWechatPay can deliver WeChat callbacks
 * here. onReq and onResp do nothing, so payment outcomes are taken from PayEvent instead.
 */
public class PayActivity extends BaseActivity<ActivityPayBinding> implements IWXAPIEventHandler {

    /**
     * Created in initWechatPay from the cached wxappId and handed to PayDao in net() before each
     * payment attempt.
     */
    private IWXAPI api;
    //tag==1 表示微信 =2表示支付宝
    private int mTag = 1;
    /**
     * Set in initCheckState from login config. WeChat shows only when a wxappId is configured, and
     * Alipay shows unless disableAlipay is true.
     */
    public boolean showWxPay, showAlipay;

    /**
     * Returns an explicit intent for this screen with no extras, whatever feature is passed.
     */
    public static Intent getIntent(Context context, FeatureEnum feature) {
        return new Intent(context, PayActivity.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }


    /**
     * Holds the product list from the last non-empty VipBus event. net() reads index mTagShopping
     * from it. While it is null or empty, net() finds no product and shows the select-a-product
     * toast.
     */
    private ArrayList<ProductVO> data;


    /**
     * Confirm button inside the agreement prompt relRoots3; tapping it accepts the agreement and
     * retries payment.
     */
    public RelativeLayout tvClicksOkHttp;
    public RelativeLayout relRoots3;
    /**
     * Records whether the user accepted the agreement. While it is false, net() shows relRoots3
     * and does not pay.
     */
    public boolean mFlag;
    public ImageView checkBox;
    /**
     * Index of the selected plan card: 0, 1 or 2, matching mLin1 to mLin3 and positions in data.
     */
    private int mTagShopping;
    public LinearLayout mLin1, mLin2, mLin3;
    /**
     * VipBus writes the formatted prices into the NumberAlg views, the feature text into mTv1 to
     * mTv3, and the membership label from getStrs into the New views.
     */
    public TextView mTvNumber1, mTvNumber1Alg, mTvNumber2, mTvNumber2Alg, mTvNumber3, mTvNumber3Alg;
    public TextView mTv1, mTv2, mTv3;
    public TextView mTv1New, mTv2New, mTv3New;

    /**
     * Recolours all twelve plan texts. Only the card at mTagShopping gets the opaque dark colour;
     * the others get the same colour with 0x99 alpha. Call it after every change to mTagShopping.
     */
    private void colorsSet() {
        mTvNumber3.setTextColor(mTagShopping == 2 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
        mTvNumber3Alg.setTextColor(mTagShopping == 2 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
        mTv3.setTextColor(mTagShopping == 2 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
        mTvNumber2.setTextColor(mTagShopping == 1 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
        mTvNumber2Alg.setTextColor(mTagShopping == 1 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
        mTv2.setTextColor(mTagShopping == 1 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
        mTvNumber1.setTextColor(mTagShopping == 0 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
        mTvNumber1Alg.setTextColor(mTagShopping == 0 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
        mTv1.setTextColor(mTagShopping == 0 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
        mTv1New.setTextColor(mTagShopping == 0 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
        mTv2New.setTextColor(mTagShopping == 1 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
        mTv3New.setTextColor(mTagShopping == 2 ? Color.parseColor("#2b2f33") : Color.parseColor("#992B2F33"));
    }

    /**
     * Looks up views and wires listeners, then calls set(), which prepares the payment options and
     * requests products. checkBox is assigned here before any click can reach the listeners that
     * use it.
     */
    @Override
    public void init() {
        setCustomTitle("订阅会员");
        tvClicksOkHttp = findViewById(R.id.tvClickYes);
        relRoots3 = findViewById(R.id.relRoots3);
        // The back button first dismisses an open agreement prompt and finishes the screen only
        // when the prompt is already hidden.
        findViewById(R.id.imgClickFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (relRoots3.getVisibility() == View.VISIBLE) {
                    relRoots3.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
        findViewById(R.id.imgCloses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relRoots3.setVisibility(View.GONE);
            }
        });
        // Confirming the prompt counts as agreeing. It sets mFlag, ticks the box and calls net()
        // again, which now passes the agreement check.
        tvClicksOkHttp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relRoots3.setVisibility(View.GONE);
                mFlag = true;
                checkBox.setImageResource(R.mipmap.iconcheck_s);
                net();
            }
        });
        // The checkbox id comes from the com.mobile.auth R class, not this app's R.
        checkBox = findViewById(com.mobile.auth.R.id.checkbox);
        // The label and the box both toggle mFlag and swap the icon, which keeps the image in step
        // with the flag.
        findViewById(R.id.tvClicks3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFlag = !mFlag;
                checkBox.setImageResource(mFlag ? R.mipmap.iconcheck_s : R.mipmap.iconcheck_n);
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFlag = !mFlag;
                checkBox.setImageResource(mFlag ? R.mipmap.iconcheck_s : R.mipmap.iconcheck_n);
            }
        });
        // Both agreement links open HttpPrivacy3Activity with the same request value.
        findViewById(R.id.tvClickHyfwxy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpPrivacy3Activity.startIntent(PayActivity.this, 123123);
            }
        });
        findViewById(R.id.tvClicks222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpPrivacy3Activity.startIntent(PayActivity.this, 123123);
            }
        });
        mTv1 = findViewById(R.id.title1);
        mTv2 = findViewById(R.id.title2);
        mTv3 = findViewById(R.id.title3);
        mTv1New = findViewById(R.id.mTv1New);
        mTv2New = findViewById(R.id.mTv2New);
        mTv3New = findViewById(R.id.mTv3New);
        mTvNumber1 = findViewById(R.id.number1);
        mTvNumber2 = findViewById(R.id.number2);
        mTvNumber3 = findViewById(R.id.number3);
        mTvNumber1Alg = findViewById(R.id.number1left);
        mTvNumber2Alg = findViewById(R.id.number2left);
        mTvNumber3Alg = findViewById(R.id.number3left);

        mLin1 = findViewById(R.id.bg1);
        mLin2 = findViewById(R.id.bg2);
        mLin3 = findViewById(R.id.bg3);
        // Each card click hides the prompt, stores its index in mTagShopping, gives the chosen
        // card the vip_s background and the others vip_n, then recolours the texts. Card 1 shares
        // tab1Set with VipBus.
        mLin1.setOnClickListener(view -> {
            tab1Set();

        });
        mLin2.setOnClickListener(view -> {
            relRoots3.setVisibility(View.GONE);
            mTagShopping = 1;
            mLin1.setBackgroundResource(R.mipmap.vip_n);
            mLin2.setBackgroundResource(R.mipmap.vip_s);
            mLin3.setBackgroundResource(R.mipmap.vip_n);
            colorsSet();
        });
        mLin3.setOnClickListener(view -> {
            relRoots3.setVisibility(View.GONE);
            mTagShopping = 2;
            mLin1.setBackgroundResource(R.mipmap.vip_n);
            mLin2.setBackgroundResource(R.mipmap.vip_n);
            mLin3.setBackgroundResource(R.mipmap.vip_s);
            colorsSet();
        });
        set();
    }

    /**
     * Selects the first plan. VipBus also calls this method, so every newly received list starts
     * on index 0.
     */
    private void tab1Set() {
        relRoots3.setVisibility(View.GONE);
        mTagShopping = 0;

        mLin1.setBackgroundResource(R.mipmap.vip_s);
        mLin2.setBackgroundResource(R.mipmap.vip_n);
        mLin3.setBackgroundResource(R.mipmap.vip_n);
        colorsSet();
    }

    /**
     * initWechatPay must run before net() is used, because net() passes api to PayDao.
     */
    private void set() {
        viewBinding.wxLayout.setOnClickListener((v) -> {
            tag1Set();
        });
        viewBinding.zfbLayout.setOnClickListener((v) -> {
            tag2Set();
        });

        initWechatPay();
        initCheckState();
        //商品列表
        getRootVipList(FeatureEnum.AI_TOOL);
        // Shows a notice only. The screen stays open and still allows buying when the AI_TOOL
        // feature is already usable.
        if (CacheUtils.canUse(FeatureEnum.AI_TOOL)) {
            Toast.makeText(this, "提示：当前已是VIP", Toast.LENGTH_SHORT).show();
        }

        viewBinding.clickNetLayout.setOnClickListener((v) -> {
            net();

        });
    }

    /**
     * Checks run in order: network, then the agreement (showing relRoots3 and stopping), then the
     * product. For example, with WeChat selected and the second card chosen, mTag 1 maps to
     * WXPAY_APP and data.get(1) goes to PayInterface.pay with two empty extra strings. The outcome
     * comes back as a PayEvent.
     */
    private void net() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(PayActivity.this, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mFlag) {
            relRoots3.setVisibility(View.VISIBLE);
            return;
        }
        //支付方式
        PayTypeEnum pt = mTag == 1 ? PayTypeEnum.WXPAY_APP : PayTypeEnum.ALIPAY_APP;
        // Gives PayDao this activity and the WeChat API for the payment. onDestroy clears the
        // activity reference again.
        PayDao.getInstance().setActivity(PayActivity.this).setApi(api);
        ProductVO product = null;
        // A missing or empty list leaves product null, which ends in the select-a-product toast.
        if (data != null && data.size() > 0) {
            product = data.get(mTagShopping);
        }

        if (null != product) {
            PayInterface.pay(this, product, pt, "", "");
        } else {
            Toast.makeText(PayActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a separate API instance with the cached wxappId just to ask whether the WeChat app is
     * installed.
     */
    public boolean isWxInstall() {
        return WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", "")).isWXAppInstalled();
    }


    /**
     * Shows the loading dialog and sends the request; nothing is returned here. This screen
     * receives product lists in VipBus, which hides the dialog.
     */
    private void getRootVipList(FeatureEnum feature) {
        showLoadDialog(true);
        PayInterface.getProductList(feature);
    }

    /**
     * Hides both options and the hint first, then shows each allowed one. With both allowed, the
     * hint row appears and WeChat becomes the default. With only one allowed, that one is
     * selected. With neither allowed, nothing is selected and mTag keeps its initial value 1.
     */
    private void initCheckState() {
        boolean disableWx = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean disableZFb = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        viewBinding.viewVisibleHint.setVisibility(View.GONE);
        viewBinding.zfbLayout.setVisibility(View.GONE);
        viewBinding.wxLayout.setVisibility(View.GONE);
        showAlipay = !disableZFb;
        showWxPay = !disableWx;
        viewBinding.wxLayout.setVisibility(showWxPay ? View.VISIBLE : View.GONE);
        viewBinding.zfbLayout.setVisibility(showAlipay ? View.VISIBLE : View.GONE);

        if (showWxPay && showAlipay) {
            viewBinding.viewVisibleHint.setVisibility(View.VISIBLE);
            tag1Set();
        } else if (showWxPay) {
            viewBinding.viewVisibleHint.setVisibility(View.GONE);
            tag1Set();
        } else if (showAlipay) {
            viewBinding.viewVisibleHint.setVisibility(View.GONE);
            tag2Set();
        }
    }

    //微信支付
    private void tag1Set() {
        // net() maps mTag 1 to WXPAY_APP and any other value to ALIPAY_APP. The chosen label is
        // drawn opaque white and the other translucent.
        mTag = 1;
        viewBinding.zfbText.setTextColor(Color.parseColor("#99ffffff"));
        viewBinding.wxText.setTextColor(Color.parseColor("#ffffff"));
        viewBinding.checkboxWx.setImageResource(R.mipmap.iconcheck_s);
        viewBinding.checkboxZfb.setImageResource(R.mipmap.iconcheck_n);
    }

    //支付宝
    private void tag2Set() {
        // Selects Alipay, mirroring tag1Set with the colours and check icons swapped.
        mTag = 2;
        viewBinding.zfbText.setTextColor(Color.parseColor("#ffffff"));
        viewBinding.wxText.setTextColor(Color.parseColor("#99ffffff"));
        viewBinding.checkboxWx.setImageResource(R.mipmap.iconcheck_n);
        viewBinding.checkboxZfb.setImageResource(R.mipmap.iconcheck_s);
    }

    //微信
    private void initWechatPay() {
        // Creates the API with the cached wxappId and passes this activity's intent to
        // handleIntent, so any WeChat callback it carries reaches onReq or onResp. Then it
        // registers the same app id.
        api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        api.handleIntent(getIntent(), this);
        api.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    /**
     * Clearing shouldLoading makes the polling thread leave its loop at its next check. Unsetting
     * PayDao's activity drops PayDao's reference to this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        shouldLoading.set(false);
        PayDao.getInstance().setActivity(null);
    }

    /**
     * A successful PayEvent carries the order number to poll. A failure toasts its message, and
     * the empty-string prefix turns a null message into text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            getOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(this, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared between the main thread and the poller. getOrderStatus sets it; the PAID, REFUNDED
     * and CLOSED branches and onDestroy clear it.
     */
    private final AtomicBoolean shouldLoading = new AtomicBoolean();

    /**
     * Polls the order off the main thread every 3 seconds while it is PENDING. The loop stops on
     * PAID, REFUNDED or CLOSED, or when the screen goes. Each outcome goes back as a PayResultEvent, which
     * payResultEvent handles on the main thread.
     */
    private void getOrderStatus(String orderNo) {
        showLoadDialog(true);
        shouldLoading.set(true);
        // The service calls return their responses directly and block, so they run on this thread.
        // Results reach the UI only through EventBus.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
                //获取订单状态
                while (shouldLoading.get()) {

                    DataResponse<OrderVO> response = service.orderStatus(new OrderStatusDto(orderNo));
                    OrderVO orderVO = response.getData();
                    if (response.success()) {
                        switch (orderVO.getPayStatus()) {
                            // Waits three seconds, then loops to query again. An interrupt only
                            // cuts the wait short.
                            case PENDING:
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Clears the flag first so the loop ends after this pass. It then
                            // refreshes the cached user features so CacheUtils reflects the
                            // purchase before success is posted.
                            case PAID:
                                shouldLoading.set(false);
                                //更新用户信息
                                DataResponse<List<UserFeatureVO>> response2 = service.userFeatures(new BaseDto());
                                if (response2.success()) {
                                    LoginVO loginData = CacheUtils.getLoginData();
                                    loginData.setUserFeatures(response2.getData());
                                    CacheUtils.setLoginData(loginData);
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                } else {
                                    // The payment went through but the feature refresh failed, so
                                    // a failure event is posted with a message asking the user to
                                    // restart the app.
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                                }
                                break;
                            case REFUNDED:
                                shouldLoading.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                                break;
                            case CLOSED:
                                shouldLoading.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                                break;
                        }
                    }
                }
            }
        }).start();

    }

    /**
     * Handles each outcome posted by the poller on the main thread. Success opens the success
     * dialog; failure toasts the result text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        hideLoadDialog();
        if (event != null) {
            if (event.isSuccess()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(this, "" + event.getResult(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After a successful automatic login, the product request is sent again; on failure the screen
     * closes. It hides the loading dialog, and the retry does not reopen it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        hideLoadDialog();
        if (event != null && event.isSuccess()) {
            //重试商品列表的获取
            PayInterface.getProductList(FeatureEnum.AI_TOOL);
        } else {
            Toast.makeText(this, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Stores the list and fills one card per product for sizes 1 to 3, then resets the selection
     * to the first card. Only the filled cards are made visible here. Exceptions are caught and
     * printed, so a malformed product leaves the screen open. A null or empty list shows the retry
     * dialog instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> bus) {
        hideLoadDialog();
        if (bus != null && bus.size() > 0) {

            try {
                data = bus;
                int size = bus.size();
                if (size == 1) {

                    mLin1.setVisibility(View.VISIBLE);
                    String s = getProductFeatureStr(bus.get(0));
                    mTv1.setText(s);
                    // DecimalFormat with pattern # prints no decimals and rounds half-even. For
                    // example, 19.9 shows as 20 and 12.5 as 12.
                    mTvNumber1Alg.setText("" + new DecimalFormat("#").format(bus.get(0).getPrice()));
                    mTv1New.setText(getStrs(s));
                } else if (size == 2) {
                    mLin1.setVisibility(View.VISIBLE);
                    mLin2.setVisibility(View.VISIBLE);

                    String s1 = getProductFeatureStr(bus.get(0));
                    mTv1.setText(s1);
                    mTvNumber1Alg.setText("" + new DecimalFormat("#").format(bus.get(0).getPrice()));
                    String s2 = getProductFeatureStr(bus.get(1));
                    mTv2.setText(s2);
                    mTvNumber2Alg.setText("" + new DecimalFormat("#").format(bus.get(1).getPrice()));

                    mTv1New.setText(getStrs(s1));
                    mTv2New.setText(getStrs(s2));
                } else if (size == 3) {
                    mLin1.setVisibility(View.VISIBLE);
                    mLin2.setVisibility(View.VISIBLE);
                    mLin3.setVisibility(View.VISIBLE);

                    String s1 = getProductFeatureStr(bus.get(0));
                    mTv1.setText(s1);
                    mTvNumber1Alg.setText("" + new DecimalFormat("#").format(bus.get(0).getPrice()));
                    String s2 = getProductFeatureStr(bus.get(1));
                    mTv2.setText(s2);
                    mTvNumber2Alg.setText("" + new DecimalFormat("#").format(bus.get(1).getPrice()));
                    String s3 = getProductFeatureStr(bus.get(2));
                    mTv3.setText(s3);
                    mTvNumber3Alg.setText("" + new DecimalFormat("#").format(bus.get(2).getPrice()));

                    mTv1New.setText(getStrs(s1));
                    mTv2New.setText(getStrs(s2));
                    mTv3New.setText(getStrs(s3));

                }
                mTagShopping = 0;
                tab1Set();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showGetDataFail();
        }
    }

    /**
     * Maps known period texts, written with Arabic or Chinese numerals, to fixed monthly, yearly,
     * quarterly and lifetime labels. Any other text gets the membership suffix appended: 6个月
     * becomes 6个月会员. s must not be null.
     */
    public String getStrs(String s) {
        if (s.equals("1个月") || s.equals("一个月")) {
            return "月度会员";
        } else if (s.equals("一年") || s.equals("1年")) {
            return "年度会员";
        } else if (s.equals("3个月") || s.equals("三个月")) {
            return "季度会员";
        } else if (s.equals("终身")) {
            return "终身会员";
        }
        return s + "会员";
    }

    /**
     * Builds one line per product feature and joins the lines with newlines. An amount-limited
     * feature adds its amount text, and a time-limited one adds its length directly followed by
     * its unit description. A feature with neither limit reads 终身. For example, length 1 with unit
     * description 个月 gives 1个月, which getStrs turns into 月度会员.
     */
    private String getProductFeatureStr(ProductVO productVO) {
        return Linq.of(productVO.getProductFeatures())
                .map(feature -> {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (feature.isLimitAmount()) {
                        stringBuilder.append(feature.getAmountDesc());
                    }
                    if (feature.isLimitExpireTime()) {
                        stringBuilder.append(feature.getExpireLength() + feature.getExpireUnit().getDesc());
                    }
                    if (!feature.isLimitAmount() && !feature.isLimitExpireTime()) {
                        stringBuilder.append("终身");
                    }
                    return stringBuilder.toString();
                })
                .join("\n");
    }

    /**
     * Confirming the dialog resets login data through LoginNet, returns RESULT_OK to the caller
     * and closes the screen.
     */
    private void showPaySuccessDialog() {
        PublicDialogSingle single = PublicDialogSingle.createSingle(20);
        single.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String str) {

                LoginNet.resetLoginDate();
                setResult(RESULT_OK);
                finish();
            }
        });
        single.show(getSupportFragmentManager(), "PublicDialogSingle");
    }

    /**
     * The confirm button repeats the product request and reopens the loading dialog, so the user
     * can retry until a list arrives.
     */
    private void showGetDataFail() {
        PublicDialogSingle single = PublicDialogSingle.createSingleTouchable(21);
        single.setCallBack(new IDialogCallBack() {
            @Override
            public void ok(String str) {
                getRootVipList(FeatureEnum.AI_TOOL);
            }
        });
        single.show(getSupportFragmentManager(), "PublicDialogSingle");
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }
}
