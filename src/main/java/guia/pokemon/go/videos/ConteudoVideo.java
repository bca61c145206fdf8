/*
 * Plays one video, preferring a copy on external storage over the remote address passed by the
 * launching intent. onCreate wires the toolbar back navigation and a banner ad, then builds the
 * local file name from the "id_target" extra, a string resource and ".mp4". It hands either the
 * local path or the parsed "source" URI to the VideoView, with one MediaController either way. A
 * listener object registered after the source is set receives the prepared callback.
 */
package guia.pokemon.go.videos;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class ConteudoVideo extends AppCompatActivity {

    VideoView videoView;
    /**
     * Holds this activity; it is assigned in onCreate.
     */
    private ConteudoVideo activity;
    private boolean loaded = false;
    /**
     * For example, an "id_target" of "7" gives "7-", then the name_file string, then ".mp4".
     */
    private String fileName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conteudo_video_b);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        activity = this;

        // The navigation listener is attached only when an action bar exists.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            myToolbar.setNavigationOnClickListener(new VideoCloseListener(this));
        }

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The extras must carry "source" and "id_target".
        Bundle b = getIntent().getExtras();
        String sVideoUrl = b.getString("source");
        fileName = b.getString("id_target") +"-"+DialogHelper.getActivity.getResources().getString(R.string.name_file)+".mp4";
        videoView = (VideoView) findViewById(R.id.VideoView01);
        try {
            MediaController mc = new MediaController(this);
            mc.setAnchorView(videoView);
            String filename = fileName;
            // The file is looked up at the root of external storage, with no subfolder.
            File f = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), filename);
            Uri vpath = Uri.fromFile(f);
            Log.e("origem","local"+filename);
            if (f.exists() && "" + f != "") {
                Log.e("origem","local"+filename);
                String sVideoUrlLocal = vpath.toString();
                videoView.setMediaController(mc);
                videoView.setVideoPath(sVideoUrlLocal);
            }else{
                Log.e("origem","online");
                Uri vidUri = Uri.parse(sVideoUrl);
                videoView.setMediaController(mc);
                videoView.setVideoURI(vidUri);
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage()+sVideoUrl);
            e.printStackTrace();
        }

        videoView.requestFocus();
        videoView.setOnPreparedListener(new VideoPreparedListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
