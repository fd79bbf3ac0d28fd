package privacy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chengjian.laopoppt.R;
import com.cynemex.ai38_1.ui.HttpPrivacy3Activity;

import config.AppConfigHelper;

/**
 * The privacy consent asked before the app starts anything: its text links to the user agreement and the
 * privacy policy. Agree and disagree close it and are reported to the Callback; so is the close icon,
 * which leaves the dialog up under whatever the caller asks next, so that consent stays possible.
 * Back and taps outside do not close it.
 */
public class PrivacyPolicyDialog extends Dialog {

    public interface Callback {
        void onConsent();

        void onReject();

        void onClose();
    }

    private Callback callback;

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy_policy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(Math.round(activity.getResources().getDisplayMetrics().density * 320), ViewGroup.LayoutParams.WRAP_CONTENT);

        String appName = AppConfigHelper.getAppName(activity);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + appName
                + "！我们非常重视您的个人信息和隐私保护。在您使用本应用前，请仔细阅读并充分理解");
        link(text, activity, "《用户协议》", 1);
        text.append("和");
        link(text, activity, "《隐私政策》", 2);
        text.append("，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款；"
                + "点击“不同意”将退出应用。");
        TextView content = findViewById(R.id.tvContext);
        content.setText(text);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Color.TRANSPARENT);

        findViewById(R.id.tvClickYes).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onConsent();
            }
        });
        findViewById(R.id.tvnoclicks).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onReject();
            }
        });
        findViewById(R.id.imgClose).setOnClickListener(v -> {
            if (callback != null) {
                callback.onClose();
            }
        });
    }

    /** Appends the title as a link that opens the legal page of that type (1 agreement, 2 policy). */
    private static void link(SpannableStringBuilder text, Activity activity, String title, int type) {
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HttpPrivacy3Activity.startIntent(activity, type);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(0xFF4487FC);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
