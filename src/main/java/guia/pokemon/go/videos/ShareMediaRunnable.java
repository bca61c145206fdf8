/*
 * Shares a media file from the external storage root; the file name comes from name, the name_file
 * string resource and an extension chosen by type. The target value selects among three separate
 * routes: a direct send to one fixed package for "whatsapp", a chooser built only from activities
 * whose package or class name contains "facebook", or a generic send for "share". Each route that
 * launches an activity uses MainActivity.requestCodeTimer and then asks the owner to close its
 * dialog after 3000 ms; a missing handler leads to dialog_erro_app.
 */
package guia.pokemon.go.videos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ShareMediaRunnable implements Runnable {
    final DialogHelper owner;
    final String text;
    final String type;
    final String name;
    final String target;

    ShareMediaRunnable(DialogHelper owner, String text, String type, String name, String target) {
        this.owner = owner;
        this.text = text;
        this.type = type;
        this.name = name;
        this.target = target;
    }

    @Override
    public void run() {
        // Encoded once here and reused by the "facebook" and "share" routes; the "whatsapp" route
        // sends no text.
        String encode_text = TextEncoder.encode(this.text);
        String nameFile = DialogHelper.getActivity.getResources().getString(R.string.name_file);
        Log.e("file type", "" + this.type);
        // Defaults to .mp4, so any type other than "gif" gets that extension; for example, name
        // "a" with type "jpg" becomes "a-" plus name_file plus ".mp4".
        String filePath = this.name + "-" + nameFile + ".mp4";
        if (this.type.equals("gif")) {
            filePath = this.name + "-" + nameFile + ".gif";
        }

        if (this.type.equals("mp4")) {
            filePath = this.name + "-" + nameFile + ".mp4";
        }
        File destinationFile = Environment.getExternalStorageDirectory().getAbsoluteFile();
        File file = new File(destinationFile, filePath);
        // A file-scheme Uri used by all three routes.
        Uri uri = Uri.fromFile(file);
        if (this.target.equals("whatsapp")) {
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction("android.intent.action.SEND");
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra("android.intent.extra.STREAM", uri);
            // Only "mp4" and "gif" set a MIME type; for any other type this intent carries none.
            if (this.type.equals("mp4")) {
                whatsappIntent.setType("video/mp4");
            }

            if (this.type.equals("gif")) {
                whatsappIntent.setType("image/gif");
            }

            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                DialogHelper.getActivity.startActivityForResult(whatsappIntent, MainActivity.requestCodeTimer);
                this.owner.dialog_close_time(3000);
            } catch (ActivityNotFoundException e) {
                this.owner.dialog_erro_app();
            }
        }

        if (this.target.equals("facebook")) {
            this.owner.dialog_loading_mensagem(DialogHelper.getActivity.getResources().getString(R.string.um_instante), DialogHelper.getActivity
                    .getResources()
                    .getString(R.string.abrindo_face));

            // Any exception in this block, including one raised when no activity matched, shows
            // dialog_erro_app instead of launching anything.
            try {
                List shareIntents = new ArrayList();
                // This probe intent serves only queryIntentActivities; unlike the other routes,
                // "jpg" gets a type here.
                Intent queryIntent = new Intent("android.intent.action.SEND");
                if (this.type.equals("mp4")) {
                    queryIntent.setType("video/mp4");
                }

                if (this.type.equals("gif")) {
                    queryIntent.setType("image/gif");
                }

                if (this.type.equals("jpg")) {
                    queryIntent.setType("image/jpg");
                }

                // Flag 0 lists every matching activity, not only those that accept the default
                // category.
                List resInfoList = DialogHelper.getActivity.getPackageManager().queryIntentActivities(queryIntent, 0);
                // An empty result skips the chooser entirely, so nothing opens and no error dialog
                // is shown.
                if (!resInfoList.isEmpty()) {
                    Iterator iterator = resInfoList.iterator();

                    while (iterator.hasNext()) {
                        ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
                        // A new intent for each matching activity, so each one can be tied to its
                        // own package.
                        Intent mediaintent1 = new Intent("android.intent.action.SEND");
                        if (this.type.equals("mp4")) {
                            mediaintent1.setType("video/mp4");
                        }

                        if (this.type.equals("gif")) {
                            mediaintent1.setType("image/gif");
                        }

                        if (this.type.equals("jpg")) {
                            mediaintent1.setType("image/jpg");
                        }

                        // The match is case-insensitive on either the package name or the activity
                        // class name; activities that do not match are left out.
                        if (resolveInfo.activityInfo.packageName.toLowerCase().contains("facebook") || resolveInfo.activityInfo
                                .name
                                .toLowerCase()
                                .contains("facebook")) {
                            mediaintent1.putExtra("android.intent.extra.TEXT", encode_text);
                            mediaintent1.putExtra("android.intent.extra.STREAM", uri);
                            mediaintent1.setPackage(resolveInfo.activityInfo.packageName);
                            shareIntents.add(mediaintent1);
                        }
                    }

                    // The first match becomes the chooser's base intent and the rest become
                    // initial intents; three matches give one base and two initial intents. With
                    // no match, remove(0) throws and the catch shows the app error.
                    Intent firstIntent = (Intent) shareIntents.remove(0);
                    Intent chooserIntent = Intent.createChooser(firstIntent, DialogHelper.getActivity.getResources().getString(R.string.selecione_o_app));
                    chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) shareIntents.toArray(new Parcelable[0]));
                    DialogHelper.getActivity.startActivityForResult(chooserIntent, MainActivity.requestCodeTimer);
                    this.owner.dialog_close_time(3000);
                }

            } catch (Exception e) {
                this.owner.dialog_erro_app();
            }
        }

        // The generic route lets the system offer any app that handles the intent, with the same
        // MIME rule as the direct route.
        if (this.target.equals("share")) {
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", encode_text);
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            if (this.type.equals("mp4")) {
                shareIntent.setType("video/mp4");
            }

            if (this.type.equals("gif")) {
                shareIntent.setType("image/gif");
            }

            // Grants read and write access to the stream Uri for the receiving app.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            try {
                DialogHelper.getActivity.startActivityForResult(shareIntent, MainActivity.requestCodeTimer);
                this.owner.dialog_close_time(3000);
            } catch (ActivityNotFoundException e) {
                this.owner.dialog_erro_app();
            }
        }

    }
}
