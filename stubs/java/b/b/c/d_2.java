// Stand-in for androidx's AlertDialog and its Builder a_2 (shortened names): the builder's
// params a make a framework android.app.AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class d_2 extends AlertDialog {
    public d_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        /** Creates the dialog from the params. */
        public d_2 a() {
            d_2 dialog = new d_2(a.a);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.i, a.j);
            return dialog;
        }
    }
}
