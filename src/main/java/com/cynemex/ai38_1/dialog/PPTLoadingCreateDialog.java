/*
 * Loading dialog with no buttons or callback. It only inflates its layout and plays the bundled
 * GIF in the llLoading image, so callers must dismiss it themselves.
 */
package com.cynemex.ai38_1.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chengjian.laopoppt.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

public class PPTLoadingCreateDialog extends AbsBaseCircleDialog {

    public PPTLoadingCreateDialog() {
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {

        View root = inflater.inflate(R.layout.dialog_loading_create, parent, false);

        ImageView imgLoad = root.findViewById(R.id.llLoading);
        // Uses the same GIF resource that LoadDialog shows.
        Glide
                .with(this)
                .asGif()
                .load(R.drawable.load_ai_message)
                .into(imgLoad);

        return root;
    }

}
