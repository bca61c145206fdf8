/*
 * View click listener that finishes the ConteudoVideo activity it was created with.
 */
package guia.pokemon.go.videos;

import android.view.View;

class VideoCloseListener implements View.OnClickListener {
    final ConteudoVideo video;

    VideoCloseListener(ConteudoVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        this.video.finish();
    }
}
