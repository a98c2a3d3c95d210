/*
 * Loads a video url into a VideoView and can start it from a given position, with media controls
 * only in full screen.
 */
package core;

import android.content.Context;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

public final class VideoPlayer {
    private final Context context;
    public final VideoView videoView;

    public VideoPlayer(Context context, VideoView videoView) {
        this.context = context;
        this.videoView = videoView;
    }

    /** Plays from seekMs; full screen adds the media controls. */
    public void play(String url, boolean playing, int seekMs, boolean fullScreen) {
        // The source is set before seeking, so seekTo applies to this video.
        videoView.setVideoURI(Uri.parse(url));
        if (fullScreen) {
            MediaController controls = new MediaController(context);
            controls.setAnchorView(videoView);
            videoView.setMediaController(controls);
        }
        // Position in milliseconds; 0 starts from the beginning.
        videoView.seekTo(seekMs);
        // With playing false the video waits at the seek position until it is started elsewhere.
        if (playing) {
            videoView.start();
        }
    }
}
