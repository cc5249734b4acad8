// Stand-in for appcompat's AlertDialog (android.support.v7.app.d) and its Builder (d.a_2), on the framework's AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class d extends AlertDialog {
    d(Context context) {
        super(context);
    }

    public static class a_2 {
        private final d dialog;

        public a_2(Context context) {
            dialog = new d(context);
        }

        /** setMessage. */
        public a_2 b(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** setView. */
        public a_2 b(View view) {
            dialog.setView(view);
            return this;
        }

        /** setCancelable. */
        public a_2 a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /** setPositiveButton. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** setNegativeButton. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        /** create. */
        public d b() {
            return dialog;
        }

        /** show. */
        public d c() {
            dialog.show();
            return dialog;
        }
    }
}
