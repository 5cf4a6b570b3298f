/*
 * Plays one fixed embedded video by loading a small HTML page with an iframe into a WebView.
 * attachBaseContext applies the saved language, RTL flag and fonts before any view exists, then
 * wraps the base context with ViewPump or Calligraphy depending on the API level. The
 * WebViewClient keeps every navigation inside this WebView, and onDestroy releases the WebView
 * before the activity is torn down.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Activity_VideoWebView extends Activity {
    private WebView mWebView;
    private SettingsStore settings;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so settings is built here from the raw base
        // context.
        if (settings == null) {
            settings = new SettingsStore(newBase);
        }
        WorkoutUtils.updateRtlFlag(settings);
        WorkoutUtils.setupFonts();
        WorkoutUtils.wrapContextWithLocale(newBase, settings.getLanguage());

        // API levels above 28 (P) use ViewPump, and levels 28 and below use Calligraphy.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        }
        else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // JavaScript is enabled so scripts in the loaded page and its iframe can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL the page navigates to is loaded in this same WebView. Returning true
                // tells the WebView the app handled the load, so no outside browser is opened.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        String playVideo = "http://www.youtube.com/embed/O1N2rENXq_Y";
        // The iframe is a fixed 640x360 box, centred in a body with a transparent background and
        // no padding or margin.
        String videoHTML =
                "<!DOCTYPE html><html><head> <style type=\"text/css\"> body { background-color: transparent; padding:0; margin:0; }" +
                        "</style></head><body><div align=\"center\">" +
                        "<iframe align=\"middle\" width=\"640\" height=\"360\" src=" +
                        "\"" +
                        playVideo +
                        "\"" +
                        " frameborder=\"0\" allowfullscreen></iframe></div></body></html>";
        mWebView.loadData(videoHTML, "text/html", null);

    }

    @Override
    public void onDestroy () {

        // mWebView is null if onCreate never reached findViewById. It is destroyed before
        // super.onDestroy.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
        Log.d("kkkkkk","onDestroy");


    }
}
