/*
 * Dialog button listener that cancels its dialog on click, ignoring the button index, the same
 * behaviour as CancelDialogListener.
 */
package guia.pokemon.go.videos;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final DialogHelper owner;

    CloseDialogListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }
}
