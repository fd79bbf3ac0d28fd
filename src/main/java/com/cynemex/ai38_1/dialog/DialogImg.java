/*
 * Shows a picture from a file path in a dialog, and closes the dialog when the relClick view is
 * tapped. imagePath is read only while the view is created, so it must be set before the dialog is
 * shown.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

/**
 * 大图查看弹窗
 *
 */
public class DialogImg extends AbsBaseCircleDialog {

    public String imagePath;
    public ImageView imageView;

    private void dismissDialog(View view) {
        dismiss();  // 关闭弹窗
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // 使用layoutInflater填充自定义布局，page为该弹窗的根布局
        View page = layoutInflater.inflate(R.layout.dialog_img, viewGroup, false);
        this.imageView = page.findViewById(R.id.imgSet);

        // 点击后关闭弹窗
        page.findViewById(R.id.relClick).setOnClickListener(v -> dismissDialog(v));

        // An empty path leaves the image from the layout in place. decodeFile decodes the
        // full-size file on the calling thread and returns null for an unreadable file, which
        // clears the image.
        if (!TextUtils.isEmpty(imagePath) && imageView != null) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }

        return page;
    }
}
