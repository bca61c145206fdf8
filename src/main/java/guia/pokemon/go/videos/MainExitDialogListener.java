/*
 * Dialog button listener that calls the activity's openStoreRating on click; the dialog itself is
 * not dismissed by this code.
 */
package guia.pokemon.go.videos;

import android.content.DialogInterface;

class MainExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.openStoreRating();
    }
}
