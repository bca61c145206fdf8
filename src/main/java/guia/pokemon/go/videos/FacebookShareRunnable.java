/*
 * Background step for the "facebook" route: passes that target name and the Uri, converted to a
 * string, to the owner's share method.
 */
package guia.pokemon.go.videos;

import android.net.Uri;

class FacebookShareRunnable implements Runnable {
    final DownloadAndShareRunnable downloadTask;
    final Uri uri;

    FacebookShareRunnable(DownloadAndShareRunnable downloadTask, Uri uri) {
        this.downloadTask = downloadTask;
        this.uri = uri;

    }

    @Override
    public void run() {
        this.downloadTask.owner.share("facebook", "" + this.uri);
    }
}
