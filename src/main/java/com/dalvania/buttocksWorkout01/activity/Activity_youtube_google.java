/*
 * Plays one YouTube clip whose URL, title and description arrive as intent extras. onCreate fills
 * the two text views, takes the video id from the URL's "v" query parameter and starts the
 * embedded player, which cues and plays that id. If the player cannot initialize, the activity
 * shows a toast, finishes and hands the full URL to Activity_WebView instead. attachBaseContext
 * applies language, right-to-left flag and font wrapping before any view is inflated, and leaving
 * with back sets WorkoutUtils.returnedFromVideo.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.Constants;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Activity_youtube_google extends YouTubeBaseActivity {

    /**
     * Id read from the clip URL's "v" query parameter, e.g. a URL ending in "watch?v=abc" gives
     * "abc"; it is null when the URL has no such parameter.
     */
    private String videoId;
    /**
     * Full clip URL, kept so the web view fallback can open the same clip.
     */
    private String clipUrl;
    private SettingsStore prefs;
    TextView titleView;
    TextView infoView;
    TextView toolbarTitle;


    /**
     * Called only from onCreate after videoId is set, because the success callback reads it.
     */
    private void initPlayer() {
        try {
            YouTubePlayerView playerView = ((YouTubePlayerView) findViewById(R.id.youtube_player));
            (playerView).initialize(Constants.KEY, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                    // Without a usable YouTube app the clip is opened in the web view instead
                    Toast.makeText(Activity_youtube_google.this.getApplicationContext(), result.toString() + "Not Find Youtue App [ Install Youtube Application] ",
                            Toast.LENGTH_LONG).show();
                    Activity_youtube_google.this.finish();
                    // The web view screen receives the original URL under "url_youtube", not the
                    // extracted id.
                    Intent intent = new Intent(Activity_youtube_google.this, Activity_WebView.class);
                    intent.putExtra("url_youtube", "" + clipUrl);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    Activity_youtube_google.this.startActivity(intent);
                }

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                    // cueVideo loads the clip without starting it, and play() then starts
                    // playback.
                    player.cueVideo(videoId);
                    player.play();

                }
            });


        } catch (Exception e) {
            // Any exception during setup is only logged, and the screen stays up without a working
            // player.
            Log.d("kkkk", e.getMessage());
        }
    }

    private void initViews() {
        toolbarTitle = findViewById(R.id.titlemain_info);
        titleView = findViewById(R.id.txtyoutubeName);
        infoView = findViewById(R.id.txtyoutubeInfo);

        // With the Persian font active, all three text views are right-aligned.
        if (WorkoutUtils.persianFont) {
            titleView.setGravity(Gravity.RIGHT);
            infoView.setGravity(Gravity.RIGHT);
            toolbarTitle.setGravity(Gravity.RIGHT);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so prefs is normally still null here and is
        // created from the incoming context.
        if (prefs == null){
            prefs = new SettingsStore(newBase);
        }
        WorkoutUtils.updateRtlFlag(prefs);
        WorkoutUtils.setupFonts();
        WorkoutUtils.wrapContextWithLocale(newBase, prefs.getLanguage());

        // API levels above P (29 and up) use the ViewPump wrapper, and older ones use the
        // Calligraphy wrapper.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Leaves a shared static flag that records the user came back from the video.
        WorkoutUtils.returnedFromVideo = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_google);
        initViews();

        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is shown and the player is never initialized.
        if (bundle != null) {
            String title = bundle.getString("title");
            String desc = bundle.getString("info");
            clipUrl = bundle.getString("clip");
            Uri uri = Uri.parse(clipUrl);
            videoId = uri.getQueryParameter("v");
            titleView.setText(title);
            infoView.setText(desc);
            initPlayer();
        }
    }
}
