/*
 * Dialog button listener whose click cancels the dialog it is attached to, whichever button index
 * it receives.
 */
package guia.pokemon.go.videos;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final DialogHelper owner;

    CancelDialogListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
