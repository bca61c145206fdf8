/*
 * Starts playback on the activity's videoView as soon as the MediaPlayer reports that the video is
 * prepared.
 */
package guia.pokemon.go.videos;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final ConteudoVideo video;

    VideoPreparedListener(ConteudoVideo video) {
        this.video = video;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        this.video.videoView.start();
    }
}
