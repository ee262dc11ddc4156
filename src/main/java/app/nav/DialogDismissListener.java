/*
 * Click handler that closes the dialog it was built with; mode 0 and every other mode make the
 * same dismiss call, so the mode never changes the outcome.
 */
package app.nav;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default:
                this.dialog.dismiss();
                return;
            case 0:
                this.dialog.dismiss();
                return;
        }
    }

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

}
