/*
 * Dialog button listener with an empty onClick, for buttons that need no action beyond the
 * dialog's own handling.
 */
package guia.pokemon.go.videos;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    NoOpDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
