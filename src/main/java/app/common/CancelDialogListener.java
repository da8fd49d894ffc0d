/*
 * Does nothing on click, so the negative button only dismisses the dialog.
 */
package app.common;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(LogFragment logFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
