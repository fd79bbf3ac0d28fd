/*
 * Wraps an AlertDialog.Builder. The Builder takes title, message and confirm label up front and
 * the cancel text, cancel button and listener through chained setters; show then builds and
 * displays the dialog. Confirm calls onConfirm. Both the cancel button and a cancel by back or
 * outside tap call onCancel.
 */
package dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

/**
 * A title, a message, a confirm button and, when enabled, a cancel button; the listener hears which
 * one was chosen.
 */
public class CommonDialog {

    public abstract static class OnDialogClickListener {
        public abstract void onConfirm();

        /**
         * Empty by default, so a caller that ignores cancelling overrides only onConfirm.
         */
        public void onCancel() {
        }
    }

    public static class Builder {
        private final FragmentActivity activity;
        private final String title;
        private final String message;
        private final String confirmText;
        /**
         * This label is used only after enableCancel, which is what adds the negative button.
         */
        private String cancelText = "取消";
        private boolean cancelEnabled;
        /**
         * show's handlers call this without a null check, so setListener has to come before show.
         */
        private OnDialogClickListener listener;

        public Builder(FragmentActivity activity, String title, String message, String confirmText) {
            this.activity = activity;
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder enableCancel() {
            cancelEnabled = true;
            return this;
        }

        public Builder setListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** Shows the dialog; cancelable says whether back or an outside tap may close it (as a cancel). */
        public AlertDialog show(boolean cancelable) {
            // With cancelable false, back and outside taps do nothing. onCancel then comes only
            // from the cancel button, if it was enabled.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setCancelable(cancelable)
                    .setOnCancelListener(dialog -> listener.onCancel())
                    .setPositiveButton(confirmText, (dialog, which) -> listener.onConfirm());
            if (cancelEnabled) {
                builder.setNegativeButton(cancelText, (dialog, which) -> listener.onCancel());
            }
            // Returns the dialog that is already showing, so the caller can dismiss it.
            return builder.show();
        }
    }
}
