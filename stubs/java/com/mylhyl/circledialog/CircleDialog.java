/*
 * Stand-in for the CircleDialog library's builder (see AbsBaseCircleDialog), with the progress dialog
 * calls the app makes.
 */
package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

public class CircleDialog {

    public static class Builder {
        private final BaseCircleDialog dialog = new BaseCircleDialog();

        public Builder setWidth(float width) {
            dialog.setWidth(width);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setProgressText(String text) {
            dialog.progressText = text;
            return this;
        }

        public Builder setProgressStyle(int style) {
            dialog.progressStyle = style;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }
}
