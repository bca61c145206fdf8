/*
 * Carries the video source and target id, and posts OpenVideoRunnable to DialogHelper's activity
 * UI thread, where ConteudoVideo is started.
 */
package guia.pokemon.go.videos;

class StartVideoRunnable implements Runnable {
    final DialogHelper owner;
    final String source;
    final String targetId;

    StartVideoRunnable(DialogHelper owner, String source, String targetId) {
        this.owner = owner;
        this.source = source;
        this.targetId = targetId;
    }

    @Override
    public void run() {
        DialogHelper.getActivity.runOnUiThread(new OpenVideoRunnable(this));
    }
}
