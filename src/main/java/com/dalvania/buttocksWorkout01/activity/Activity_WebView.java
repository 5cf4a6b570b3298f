/*
 * Opens the URL given in the "url_youtube" extra in a WebView, with a progress bar that shows
 * until a page finishes loading. Before loading, it checks the active network; when there is none,
 * the WebView is hidden and nothing is loaded. FullscreenChromeClient puts a video's fullscreen
 * view over the window's decor view and hides the system bars. When the video leaves fullscreen,
 * it restores the saved UI flags and orientation. attachBaseContext applies language, RTL flag and
 * fonts the same way as the app's other screens, and back press sets
 * WorkoutUtils.returnedFromWebView.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Activity_WebView extends AppCompatActivity {


    private ProgressBar progressBar;
    private WebView webView;
    private String url;
    private SettingsStore settings;

    /**
     * No active network info counts as offline, and a network that is still connecting counts as
     * connected. Offline, the progress bar stays visible, because only onPageFinished hides it.
     */
    private void  loadUrlIfConnected(){

        ConnectivityManager cm =
                (ConnectivityManager)getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = false;
        if (activeNetwork != null)
            if (activeNetwork.isConnectedOrConnecting())
                isConnected = true;

        if (!isConnected) {
            webView.setVisibility(View.GONE);
            Log.d("kkkkkE", "netInfo");
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so settings is created here from the raw base
        // context.
        if (settings == null) {
            settings = new SettingsStore(newBase);
        }
        WorkoutUtils.updateRtlFlag(settings);
        WorkoutUtils.setupFonts();
        WorkoutUtils.wrapContextWithLocale(newBase, settings.getLanguage());

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        }
        else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }


    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
        // This static flag stays set after the screen closes, so code elsewhere can see that this
        // screen was left with back.
        WorkoutUtils.returnedFromWebView = true;

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);

        // Without extras, url stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url_youtube");
            Log.d("kkkkkk",url);
        }

        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.webView);
        progressBar.setVisibility(ProgressBar.VISIBLE);

        // Both clients are set before the first load, so the first page's callbacks reach them.
        webView.setWebViewClient(new PageViewClient());
        webView.setWebChromeClient(new FullscreenChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        // Called last, because it needs webView and url, which are assigned above.
        loadUrlIfConnected();

    }

    class PageViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {

            // Runs on every finished page: the screen title follows the page title, and the
            // progress bar is hidden.
            setTitle(view.getTitle());
            progressBar.setVisibility(ProgressBar.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
        }
    }



    private class FullscreenChromeClient extends WebChromeClient {

        /**
         * These fields hold one fullscreen session; a non-null customView means a video is in
         * fullscreen.
         */
        private View customView;
        private int savedOrientation;
        private int savedUiVisibility;
        private CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View newCustomView, CustomViewCallback customViewCallback) {
            // A second show request while one view is up closes the current view and does not show
            // the new one.
            if (customView != null) {
                onHideCustomView();
                return;
            }

            this.customView = newCustomView;
            // The current UI flags and orientation are saved before anything changes, so
            // onHideCustomView can put them back.
            this.savedUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.savedOrientation = getRequestedOrientation();
            this.customViewCallback = customViewCallback;

            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            // The video fills the whole decor view.
            decor.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // These immersive flags hide both the status and navigation bars, and the layout flags
            // keep the layout from resizing as the bars go.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);

        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.savedUiVisibility);
            setRequestedOrientation(this.savedOrientation);
            // The WebView is told the custom view is gone only after the view is removed and the
            // window state restored. The callback reference is then dropped.
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A poster is returned only while a custom view is shown; a null return makes the
            // WebView use its default poster.
            if(customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.abc_switch_thumb_material);
        }

    }
}
