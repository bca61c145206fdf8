/*
 * Makes sure a file named fileName is in the external storage root, downloading it from url when
 * absent and reporting progress through the owner's dialog methods, then sends it to the app
 * chosen by shareTarget. The filePath field holds the usable file's path and gates the share step.
 * The "whatsapp" and "share" targets start an activity with MainActivity.requestCodeTimer and then
 * ask the owner to close its dialog after 3000 ms, or show dialog_erro_app when no activity
 * handles the intent. The "facebook" target is handed to FacebookShareRunnable on its own thread.
 */
package guia.pokemon.go.videos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadAndShareRunnable implements Runnable {
    final DialogHelper owner;
    final String fileName;
    final String url;
    final String shareTarget;
    final String text;
    /**
     * Path of the file to share; it stays null unless the file already existed or the download
     * completed, and the share step returns early on null.
     */
    private String filePath;

    DownloadAndShareRunnable(DialogHelper owner, String fileName, String url, String shareTarget, String text) {
        this.owner = owner;
        this.fileName = fileName;
        this.url = url;
        this.shareTarget = shareTarget;
        this.text = text;
    }

    @Override
    public void run() {
        File destinationFile = Environment.getExternalStorageDirectory().getAbsoluteFile();
        File file = new File(destinationFile, this.fileName);
        // When the file is already present, its path is used directly and no network request is
        // made.
        if (file.exists() && "" + file != "") {
            this.filePath = file.getPath();
        } else {
            // Shows the determinate progress at 0 before the connection is opened.
            this.owner.dialog_loading_mensagem_progress(DialogHelper.getActivity.getResources().getString(R.string.iniciando_download), DialogHelper.getActivity
                    .getResources()
                    .getString(R.string.baixando_a_imagem), 0);

            try {
                URL downloadUrl = new URL(this.url);
                HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();
                connection.setUseCaches(true);
                connection.setRequestMethod("GET");
                // With instance redirects turned off, a 3xx reply is not followed to a new
                // location.
                connection.setInstanceFollowRedirects(false);
                connection.connect();
                Log.i("Local filename:", "" + this.fileName);
                if (file.createNewFile()) {
                    file.createNewFile();
                }

                FileOutputStream fileOutput = new FileOutputStream(file);
                InputStream inputStream = connection.getInputStream();
                // getContentLength() gives -1 when the server sends no length; downloadedSize is
                // never negative, so it cannot equal -1 and the run ends in the IOException
                // branch.
                int totalSize = connection.getContentLength();
                byte[] buffer = new byte[1024];
                int downloadedSize = 0;
                int bufferLength;

                // read() returns -1 at end of stream; the loop also stops on a read of 0 bytes.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferLength);
                    downloadedSize += bufferLength;
                    Log.i("Progress:", "downloadedSize:" + downloadedSize + "totalSize:" + totalSize);
                    // Worked numbers: 1 of 3072 bytes gives ceil(0.033) = 1, so the bar leaves 0
                    // after the first chunk, and 3072 of 3072 gives 100.
                    if (downloadedSize > 0) {
                        // The share of the declared length; the bar keeps it within 0..100.
                        this.owner.dialog_loading_mensagem_progress(DialogHelper.getActivity.getResources().getString(R.string.baixando_a_imagem), DialogHelper.getActivity
                                .getResources()
                                .getString(R.string.aguarde), (int) Math.ceil(100.0 * downloadedSize / totalSize));
                    }
                }

                fileOutput.close();
                inputStream.close();
                connection.disconnect();
                // Only a byte count equal to the declared length sets filePath. Any other count
                // is a failed download.
                if (downloadedSize == totalSize) {
                    this.filePath = file.getPath();
                } else {
                    throw new IOException("Downloaded " + downloadedSize + " of " + totalSize + " bytes");
                }

                // After a complete download, the bar is set to 100 with the finished title.
                this.owner.dialog_loading_mensagem_progress(DialogHelper.getActivity.getResources().getString(R.string.download_concluido), DialogHelper.getActivity
                        .getResources()
                        .getString(R.string.aguarde), 100);
            } catch (MalformedURLException e) {
                // filePath has not been set on this path, so it stays null and the share step
                // below is skipped.
                e.printStackTrace();
                this.owner.dialog_erro_download();
            } catch (IOException e) {
                // Reset so the null check below stops the share after a failed download, and drop
                // the partial file so that the next run downloads it again.
                this.filePath = null;
                file.delete();
                e.printStackTrace();
                this.owner.dialog_erro_download();
            }

            Log.i("filepath:", " " + this.filePath);
        }

        Log.i("file pach", "" + this.filePath);
        // Nothing to share when the download did not complete
        if (this.filePath == null) {
            return;
        }
        // parsedUri is the bare path parsed as a Uri, with no scheme, and goes only to the
        // "facebook" route; uri from Uri.fromFile carries the file scheme for the intent routes.
        Uri parsedUri = Uri.parse(this.filePath);
        Uri uri = Uri.fromFile(new File(filePath));

        Log.i("filepath: 4", " " + uri);
        // The three target checks are separate ifs, so a shareTarget that matches none of them
        // shares nothing.
        if (this.shareTarget.equals("whatsapp")) {
            this.owner.dialog_loading_mensagem(DialogHelper.getActivity.getResources().getString(R.string.um_instante), DialogHelper.getActivity.getResources()
                    .getString(R.string.abrindo_whats));
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction("android.intent.action.SEND");
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra("android.intent.extra.TEXT", TextEncoder.encode(this.text));
            whatsappIntent.putExtra("android.intent.extra.STREAM", uri);
            whatsappIntent.setType("image/*");
            // Grants the receiving app read access to the stream Uri.
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                DialogHelper.getActivity.startActivityForResult(whatsappIntent, MainActivity.requestCodeTimer);
                // The 3000 ms close is requested only after startActivityForResult returned
                // without throwing.
                this.owner.dialog_close_time(3000);
            } catch (ActivityNotFoundException e) {
                this.owner.dialog_erro_app();
            }
        }

        if (this.shareTarget.equals("facebook")) {
            this.owner.dialog_loading_mensagem(DialogHelper.getActivity.getResources().getString(R.string.um_instante), DialogHelper.getActivity.getResources()
                    .getString(R.string.abrindo_face));
            // Runs on a new thread with parsedUri; this method does not wait for it to finish.
            new Thread(new FacebookShareRunnable(this, parsedUri)).start();
        }

        if (this.shareTarget.equals("share")) {
            this.owner.dialog_loading_mensagem(DialogHelper.getActivity.getResources().getString(R.string.um_instante), DialogHelper.getActivity.getResources()
                    .getString(R.string.selecione_o_app));
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.TEXT", TextEncoder.encode(this.text));
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.setType("image/jpg");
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
