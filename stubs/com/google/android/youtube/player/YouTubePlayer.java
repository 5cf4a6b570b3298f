// Stand-in for the YouTube Android Player API's YouTubePlayer, with the member names its caller uses.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void a(String videoId);

    void a();

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
