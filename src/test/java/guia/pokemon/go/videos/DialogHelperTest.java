/*
 * Robolectric tests that drive the bridge object exactly as a page's script would. Setup starts
 * MainActivity and takes the DialogHelper that page 0 registered under the name "Android". Work
 * the bridge runs on other threads or after a delay is waited for by polling helpers. These
 * helpers idle the main looper, check for a result and sleep 50 ms, giving up after 100 tries.
 * Downloads are served by a local HttpServer, and files are read and written in external storage
 * at the paths the bridge uses.
 */
package guia.pokemon.go.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    private MainActivity activity;
    private DialogHelper page;

    @Before
    public void openPage() {
        // These statics outlive each test and the activity reads them at start. A null customApi
        // means the api_url resource is the base.
        MainActivity.tabMode = 3;
        MainActivity.customApi = null;
        MainActivity.defaultTab = 0;
        // start idles the main looper, so the pages exist before the lookup below.
        activity = MainActivityTest.start(null);
        WebView web = (WebView) MainActivityTest.page(activity, 0).getView();
        // This is the very object page 0 registered, so page.progressDialog is the state that
        // page's calls change.
        page = (DialogHelper) shadowOf(web).getJavascriptInterface("Android");
    }

    /**
     * Writes a three-byte file where the bridge looks for an earlier download, under the same
     * name.
     */
    private static File stored(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3});
        out.close();
        return file;
    }

    // Waits for the bridge's background threads and timers, running what they post to the UI.
    private Intent awaitStarted() throws Exception {
        // At most 100 tries of 50 ms, about five seconds, before returning null.
        for (int i = 0; i < 100; i++) {
            // Idling first runs whatever the background thread posted; the intent is started only
            // once that has run.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static String awaitAlert() throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // This is the support AlertDialog, not the platform class ProgressDialog derives from,
            // so the loading dialog never matches. isShowing skips alerts that were already
            // dismissed.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return "" + ((TextView) dialog.findViewById(android.R.id.message)).getText();
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void awaitClosed() throws Exception {
        // Sleeps before idling so the timer or download thread has time to post its close. The
        // null check ends the loop early.
        for (int i = 0; i < 100 && page.progressDialog != null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(page.progressDialog);
    }

    @Test
    public void playOpensTheVideoStreamOrTheLocalCopy() throws Exception {
        // play_video starts the player on this thread, so the intent is read without waiting.
        page.play_video("http://localhost:8080/files/v.mp4", "42");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConteudoVideo.class.getName(), intent.getComponent().getClassName());
        ConteudoVideo video = Robolectric.buildActivity(ConteudoVideo.class, intent).setup().get();
        // With no local copy, the player streams the source URL.
        assertEquals("http://localhost:8080/files/v.mp4", shadowOf(video.videoView).getVideoURIString());

        // Once id-guia.mp4 exists, a fresh player built from the same intent plays that file
        // instead: id 42 looks for 42-guia.mp4.
        File local = stored("42-guia.mp4");
        video = Robolectric.buildActivity(ConteudoVideo.class, intent).setup().get();
        assertEquals(Uri.fromFile(local).toString(), shadowOf(video.videoView).getVideoPath());
        Toolbar toolbar = video.findViewById(R.id.toolbar);
        // Clicks every image-button child of the toolbar, which includes its navigation button;
        // the player must then be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(video.isFinishing());
    }

    @Test
    public void downloadStoresTheFileAndSharesIt() throws Exception {
        // Port 0 picks a free port. The handler declares 2500 bytes and sends exactly that many.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2500);
            OutputStream body = exchange.getResponseBody();
            body.write(new byte[2500]);
            body.close();
        });
        server.start();
        try {
            page.download_share("7-guia.gif", "http://127.0.0.1:" + server.getAddress().getPort() + "/7.gif", "whatsapp", "oi");
            // download_share returns at once, so the share intent has to be awaited.
            Intent send = awaitStarted();
            File file = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "7-guia.gif");
            // The whole body is stored under the given name, and that file's uri is what gets
            // shared to the whatsapp package.
            assertEquals(2500, file.length());
            assertEquals("com.whatsapp", send.getPackage());
            assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
            // The loading dialog must also end closed once the share has started.
            awaitClosed();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void shortOrUnsizedDownloadShowsTheErrorAndKeepsNoFile() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // /curto.gif declares 2500 bytes but sends only 1500. The other path declares 0, which
            // HttpServer takes as a chunked body of no stated length.
            exchange.sendResponseHeaders(200, exchange.getRequestURI().getPath().equals("/curto.gif") ? 2500 : 0);
            exchange.getResponseBody().write(new byte[1500]);
            exchange.close();
        });
        server.start();
        try {
            for (String name : new String[]{"curto.gif", "sem-tamanho.gif"}) {
                page.download_share(name, "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name, "whatsapp", "oi");
                assertEquals(activity.getString(R.string.erro_download), awaitAlert());
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                awaitClosed();
                // No partial file may be left behind.
                assertFalse(new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), name).exists());
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedDownloadAndMissingAppShowTheirErrors() throws Exception {
        // Nothing listens on port 1, so the connection fails.
        page.download_share("8-guia.gif", "http://127.0.0.1:1/8.gif", "whatsapp", "oi");
        assertEquals(activity.getString(R.string.erro_download), awaitAlert());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        stored("9-guia.gif");
        // Makes starting an intent that no installed app handles throw ActivityNotFoundException,
        // as the whatsapp send does here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With 9-guia.gif already stored, the failed download still reaches the share, so the
        // alert is erro_app rather than erro_download.
        page.download_share("9-guia.gif", "http://127.0.0.1:1/9.gif", "whatsapp", "oi");
        assertEquals(activity.getString(R.string.erro_app), awaitAlert());
        awaitClosed();
    }

    @Test
    public void downloadedMediaIsSharedWithItsType() {
        // Unlike download_share, this starts the send synchronously.
        page.share_media("oi", "mp4", "42", "whatsapp");
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/mp4", send.getType());
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "42-guia.mp4")),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        page.share_media("oi", "gif", "42", "share");
        send = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/gif", send.getType());
        assertTrue(("" + send.getParcelableExtra(Intent.EXTRA_STREAM)).endsWith("/42-guia.gif"));
    }

    @Test
    public void textIsSharedAsPlainTextAndFacebookAsksFirst() {
        // Target "share" goes through the chooser, so the send intent is read from its
        // EXTRA_INTENT.
        page.share_text("Oi", "um<br>dois &amp; três", "share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("um\ndois & três", send.getStringExtra(Intent.EXTRA_TEXT));

        // The test runs on the main thread, where runOnUiThread runs at once. So the facebook
        // dialog exists without idling, and no activity has been started yet.
        page.share_text("Oi", "tudo bem", "facebook");
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any main-looper work left after the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        send = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.katana", send.getPackage());
        // The text reaches the send unchanged because it holds no HTML.
        assertEquals("tudo bem", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteRemovesTheDownloadedFile() throws Exception {
        File file = stored("5-guia.gif");
        // The delete completes before the call returns.
        page.delete_file("5-guia.gif");
        assertFalse(file.exists());
    }

    @Test
    public void loadingDialogsShowAndClose() throws Exception {
        page.dialog_loading_mensagem("Um", "instante");
        assertEquals("Um", shadowOf(page.progressDialog).getTitle());
        page.dialog_close();
        // The dismissal that dialog_close posts through runOnUiThread runs at once on the main
        // thread, so the field is already null.
        assertNull(page.progressDialog);

        page.dialog_loading_mensagem_progress("Baixando", "aguarde", 40);
        assertEquals(40, page.progressDialog.getProgress());
        assertEquals(100, page.progressDialog.getMax());
        page.dialog_close_time(300);
        // The close waits out the 300 ms delay, so the dialog is still showing right after the
        // call.
        assertTrue(page.progressDialog.isShowing());
        awaitClosed();
    }
}
