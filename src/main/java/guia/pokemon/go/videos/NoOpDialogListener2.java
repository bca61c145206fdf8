/*
 * A second dialog button listener with an empty onClick; any effect of the click comes only from
 * the dialog's own handling.
 */
package guia.pokemon.go.videos;

import android.content.DialogInterface;

class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    NoOpDialogListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
