/*
 * Shows a video in full screen by reading the playing state, seek position and video URL from the
 * launching intent's extras. It then hands them to a VideoPlayer bound to the layout's video view.
 */
package oracle.cloud.bots.mobile.ui.activity;

import android.os.BaseBundle;
import android.os.Bundle;

import core.VideoPlayer;

import j.g_2;

import java.util.Objects;

import oracle.cloud.bots.mobile.ui.R;

/**
 * Activity used to render video in full screen.
 */
public class FullScreenVideoActivity extends g_2 {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Each read throws NullPointerException if the intent has no extras bundle. A missing key
        // falls back to false, 0 or null.
        boolean isPlaying = Objects.requireNonNull(getIntent().getExtras()).getBoolean("isPlaying");
        int seekTime = Objects.requireNonNull(getIntent().getExtras()).getInt("seekTime");
        String videoUrl = Objects.requireNonNull(getIntent().getExtras()).getString("videoUrl");
        VideoPlayer videoPlayer = new VideoPlayer(this, findViewById(R.id.customVideoView));
        videoPlayer.play(videoUrl,isPlaying,seekTime,true);
    }
}
