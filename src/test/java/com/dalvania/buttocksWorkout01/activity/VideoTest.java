/*
 * Checks the exercise video screens. The clip screen shows the title and info from its extras and,
 * when the video player service is unavailable, passes the same link to the web view screen. The
 * web view screen loads that link only while a network is active. The video page loads one
 * embedded clip as HTML.
 */
package com.dalvania.buttocksWorkout01.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.AppTestCase;
import com.dalvania.buttocksWorkout01.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class VideoTest extends AppTestCase {

    private static final String CLIP = "https://www.youtube.com/watch?v=abc123";

    @Test
    public void clipFallsBackToWebViewWhenYoutubeIsMissing() {
        // The title, the info and the clip link all travel as intent extras.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Activity_youtube_google.class)
                .putExtra("title", "Squat").putExtra("info", "Keep the back straight").putExtra("clip", CLIP);
        Activity a = Robolectric.buildActivity(Activity_youtube_google.class, i).setup().get();
        assertEquals("Squat", ((TextView) a.findViewById(R.id.txtyoutubeName)).getText().toString());
        assertEquals("Keep the back straight", ((TextView) a.findViewById(R.id.txtyoutubeInfo)).getText().toString());
        // Idling lets the player's initialisation fail, since no provider app is installed under
        // Robolectric. The screen then shows a toast starting with SERVICE_MISSING, finishes, and
        // starts the web view screen with the link under "url_youtube".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("SERVICE_MISSING"));
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_WebView.class.getName(), next.getComponent().getClassName());
        assertEquals(CLIP, next.getStringExtra("url_youtube"));
        // The intent that was started is passed straight to the web view screen, which loads
        // exactly that link.
        Activity web = Robolectric.buildActivity(Activity_WebView.class, next).setup().get();
        assertEquals(CLIP, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void offlineWebViewLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline, so the web view is hidden and no URL is loaded.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity a = Robolectric.buildActivity(Activity_WebView.class, new Intent().putExtra("url_youtube", CLIP)).setup().get();
        WebView w = a.findViewById(R.id.webView);
        assertEquals(View.GONE, w.getVisibility());
        assertNull(shadowOf(w).getLastLoadedUrl());
    }

    @Test
    public void videoPageLoadsTheEmbeddedClip() {
        Activity a = Robolectric.buildActivity(Activity_VideoWebView.class).setup().get();
        WebView w = a.findViewById(R.id.webView);
        // JavaScript is enabled and the page is loaded as HTML data holding an iframe for one
        // fixed embedded clip.
        assertTrue(w.getSettings().getJavaScriptEnabled());
        assertEquals("text/html", shadowOf(w).getLastLoadData().mimeType);
        assertTrue(shadowOf(w).getLastLoadData().data.contains("<iframe"));
        assertTrue(shadowOf(w).getLastLoadData().data.contains("src=\"http://www.youtube.com/embed/O1N2rENXq_Y\""));
    }
}
