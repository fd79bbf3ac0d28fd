/*
 * Centered loading dialog with an animated GIF and an optional message. The message can be set
 * before or after the view exists. updateMessage stores it and writes it to titleView if the view
 * is already built, and createView applies any stored non-empty message when it inflates.
 * updateMessage also stores callback, but nothing in this class calls it.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai38_1.entity.IDialogCallBack;

public class LoadDialog extends AbsBaseCircleDialog {

    public IDialogCallBack callback;

    public TextView titleView;
    public String message;

    /**
     * isCancel only decides whether a tap outside dismisses the dialog; for example,
     * createDialog(false) still closes on back press.
     */
    public static LoadDialog createDialog(boolean isCancel) {
        LoadDialog loadDialog = new LoadDialog();
        loadDialog.setWidth(0.8f);

        // This is always true. isCancel is passed only to setCanceledOnTouchOutside.
        loadDialog.setCancelable(true);

        loadDialog.setCanceledOnTouchOutside(isCancel);
        loadDialog.setGravity(Gravity.CENTER);
        loadDialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return loadDialog;
    }

    /**
     * Stores the text for createView to apply later, and also updates titleView directly when the view is
     * already built.
     */
    public void updateMessage(IDialogCallBack callback, String messageText) {
        this.message = messageText;
        this.callback = callback;
        if (titleView != null) {
            titleView.setText(messageText);
        }

    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_bottom, parent, false);

        ImageView imgLoad = root.findViewById(R.id.llLoading);
        Glide.with(this)
                .asGif()
                .load(R.drawable.load_ai_message)
                .into(imgLoad);

        // titleView stays null until this line runs, which is why updateMessage checks it before
        // writing.
        titleView = root.findViewById(androidx.media.R.id.title);
        // An empty or null message leaves the layout's own default text in place.
        if (!TextUtils.isEmpty(message)) {
            titleView.setText(message);
        }
        return root;
    }


}
