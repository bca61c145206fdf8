/*
 * Dialog button listener that runs the activity's checkNetworkDialog again on click, so the user
 * can retry the network check.
 */
package guia.pokemon.go.videos;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RetryDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.checkNetworkDialog();
    }
}
