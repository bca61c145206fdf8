/*
 * The page's script calls these methods on the WebView's bridge thread, not the UI thread. Most of
 * them build a small runnable around this helper and run it right away on that thread.
 * download_share instead starts a new thread, and alerts and the Facebook dialog are posted to the
 * UI thread. getActivity is static, so every helper and runnable reads the activity of the most
 * recently built helper. progressDialog and fileName are per-helper state that the runnables reach
 * through the helper they are given.
 */
package guia.pokemon.go.videos;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.webkit.JavascriptInterface;

import java.io.File;

/**
 * The content page's bridge to the app: each page's script calls these methods.
 */
public class DialogHelper {

    /**
     * Overwritten by each new helper's constructor, so with several pages it holds whichever
     * activity the latest PageFragment used.
     */
    public static Activity getActivity;
    /**
     * The tests read null here as no loading dialog being open.
     */
    ProgressDialog progressDialog;
    String fileName;

    DialogHelper(Activity activity) {
        getActivity = activity;
    }

    /**
     * Runs on the calling thread with no new thread; the test finds progressDialog set as soon as
     * this returns.
     */
    @JavascriptInterface
    public void dialog_loading_mensagem(String title, String message) {
        new ShowProgressRunnable(this, title, message).run();
    }

    /**
     * The dialog comes out with a maximum of 100, so progress reads as a percentage: 40 shows 40
     * of 100.
     */
    @JavascriptInterface
    public void dialog_loading_mensagem_progress(String title, String message, int progress) {
        new UpdateProgressRunnable(this, title, message, progress).run();
    }

    @JavascriptInterface
    public void dialog_close() {
        new DialogCloseTask(this).run();
    }

    /**
     * Returns at once and the close happens only after delayMillis; after dialog_close_time(300)
     * the test still sees the dialog showing.
     */
    @JavascriptInterface
    public void dialog_close_time(int delayMillis) {
        new DelayedDialogRunnable(this, delayMillis).run();
    }

    @JavascriptInterface
    public void dialog_erro_download() {
        // The loading dialog is closed first so that it is not left open under the error alert.
        dialog_close();
        alert(R.string.erro_download, new CloseDialogListener(this));
    }

    @JavascriptInterface
    public void dialog_erro_app() {
        dialog_close();
        alert(R.string.erro_app, new CancelDialogListener(this));
    }

    /**
     * Posted to the UI thread because callers arrive on the bridge thread or the download thread.
     * message is a string resource id, resolved there along with the fechar button label.
     */
    private void alert(final int message, final DialogInterface.OnClickListener listener) {
        getActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder adb = new AlertDialog.Builder(getActivity);
                adb.setIcon(R.mipmap.ic_launcher);
                adb.setMessage(getActivity.getString(message));
                adb.setPositiveButton(getActivity.getString(R.string.fechar), listener);
                adb.show();
            }
        });
    }

    @JavascriptInterface
    public void play_video(String source, String id) {
        new StartVideoRunnable(this, source, id).run();
    }

    /**
     * The tests show these outcomes. A body shorter than its declared length, or sent with no
     * length, ends in the erro_download alert and leaves no file. An unreachable server also gives
     * erro_download, unless the file is already stored, in which case the share is still tried.
     */
    @JavascriptInterface
    public void download_share(String fileName, String url, String target, String text) {
        // Network I/O, so off the calling thread.
        new Thread(new DownloadAndShareRunnable(this, fileName, url, target, text)).start();
    }

    /**
     * The test shows the file is name-guia.type in external storage and the MIME type comes from
     * type: "mp4" with "42" shares 42-guia.mp4 as video/mp4.
     */
    @JavascriptInterface
    public void share_media(String text, String type, String name, String target) {
        new ShareMediaRunnable(this, text, type, name, target).run();
    }

    @JavascriptInterface
    public void delete_file(String fileName) {
        // Passed through the field because DeleteFileRunnable is built from this helper alone, so
        // the field must be set before it runs.
        this.fileName = fileName;
        new DeleteFileRunnable(this).run();
    }

    /**
     * Shares the file at path to whatsapp, facebook or, for any other target, the system chooser.
     */
    @JavascriptInterface
    public void share(String target, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(target, intent);
    }

    /**
     * Facebook takes the text through shareTextFace's dialog first; its button calls back here
     * with an empty title, which shares straight away.
     */
    @JavascriptInterface
    public void share_text(String title, String text, String target) {
        // title serves only as this switch and never reaches an intent. A null target or title
        // throws a NullPointerException from equals.
        if (target.equals("facebook") && !title.equals("")) {
            // Returning here starts nothing until the dialog's button is pressed, as the test
            // checks.
            getActivity.runOnUiThread(new FacebookTextShareRunnable(this, text));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // HTML is reduced to plain text: "um<br>dois &amp; três" becomes "um\ndois & três".
        intent.putExtra(Intent.EXTRA_TEXT, TextEncoder.encode(text));
        intent.setType("text/plain");
        start(target, intent);
    }

    /**
     * Not a bridge method, so the page cannot call it; it builds and shows a dialog and must run
     * on the UI thread. The message shows the stripped text, but the button's listener is handed
     * the raw text.
     */
    public void shareTextFace(String target, String text) {
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity);
        adb.setTitle(target);
        adb.setMessage(TextEncoder.encode(text));
        adb.setPositiveButton(getActivity.getString(R.string.compartilhar), new ShareTextDialogListener(this, text));
        adb.show();
    }

    /**
     * Only the exact strings "whatsapp" and "facebook" pin a package. Anything else is wrapped in
     * a chooser, so the started intent is the chooser and the send sits in its EXTRA_INTENT.
     */
    private void start(String target, Intent intent) {
        if (target.equals("whatsapp")) {
            intent.setPackage("com.whatsapp");
        } else if (target.equals("facebook")) {
            intent.setPackage("com.facebook.katana");
        } else {
            intent = Intent.createChooser(intent, getActivity.getString(R.string.selecione_o_app));
        }
        try {
            // Started for a result, so the activity receives it back under requestCodeTimer.
            getActivity.startActivityForResult(intent, MainActivity.requestCodeTimer);
        } catch (ActivityNotFoundException e) {
            // A pinned app that is not installed throws here and becomes the erro_app alert, which
            // runs dialog_close first.
            dialog_erro_app();
        }
    }
}
