/*
 * Dialog button listener that finishes the whole MainActivity on click, whatever button index it
 * receives.
 */
package guia.pokemon.go.videos;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    FinishDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
