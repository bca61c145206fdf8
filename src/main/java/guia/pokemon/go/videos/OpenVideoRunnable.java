/*
 * UI-thread step that starts ConteudoVideo from DialogHelper's activity, passing the
 * StartVideoRunnable's source and targetId as the "source" and "id_target" extras.
 */
package guia.pokemon.go.videos;

import android.content.Intent;

class OpenVideoRunnable implements Runnable {
    final StartVideoRunnable task;

    OpenVideoRunnable(StartVideoRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        Intent i_video = new Intent(DialogHelper.getActivity, ConteudoVideo.class);
        i_video.putExtra("source", this.task.source);
        i_video.putExtra("id_target", this.task.targetId);
        DialogHelper.getActivity.startActivity(i_video);
    }
}
