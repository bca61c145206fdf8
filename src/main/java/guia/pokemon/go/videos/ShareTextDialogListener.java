/*
 * Dialog button listener that calls the owner's share_text with an empty first argument, the
 * stored text and target "facebook", then cancels the dialog.
 */
package guia.pokemon.go.videos;

import android.content.DialogInterface;

class ShareTextDialogListener implements DialogInterface.OnClickListener {
    final DialogHelper owner;
    final String text;

    ShareTextDialogListener(DialogHelper owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.share_text("", this.text, "facebook");
        dialog.cancel();
    }
}
