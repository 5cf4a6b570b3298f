/*
 * Shows a splash logo with a delayed flash animation, then decides when to leave. In onStart it
 * asks App to load an interstitial and, when isTutorShown is true, picks the app language from the
 * device locale. Six seconds after each resume, showLogoAd shows the ad if one is reported ready
 * and otherwise calls openNextScreen directly. openNextScreen closes this screen and opens the
 * height/weight screen when isTutorShown is true, or the main screen otherwise. settings is
 * created in onCreate, which runs before onStart, so initLanguage always finds it set.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.App;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import java.util.Locale;

public class Activity_StartLogo extends AppCompatActivity {

    private Boolean isAdReady = false;
    private SettingsStore settings;
    private final Handler handler = new Handler();

    private void showLogoAd () {
        // The ready flag is asked for again here rather than reused from onStart. If no ad is
        // reported ready, this screen moves on by itself instead of waiting.
        isAdReady = App.loadInterstitial(this);
        Log.d("kkkkkkk_hhh--Go_class", isAdReady.toString());

        if (isAdReady) {
            App.showAd(this, "logo", App.AdType.Interstitial);
        } else {
            openNextScreen();
        }
    }


    private void initLanguage() {

        String currentLanguageCode;
        String defaultLanguageCode = "en";

        // The language is chosen only when isTutorShown is true; otherwise the stored language is
        // left as it is.
        if (settings.isTutorShown()){
            currentLanguageCode = Locale.getDefault().getLanguage();

            // use the device language if supported, otherwise fall back to English
            for (int i = 0 ; i < WorkoutUtils.languageCodes.length;i++){
                if (WorkoutUtils.languageCodes[i].equals(currentLanguageCode)) {
                    settings.setLanguage(currentLanguageCode);
                    settings.setLanguageIndex(i);
                    break;
                }
                else if (i >= WorkoutUtils.languageCodes.length - 1){
                    settings.setLanguage(defaultLanguageCode);
                    settings.setLanguageIndex(0);
                }

            }
            // Runs after the language is stored, so the RTL flag reflects the new choice.
            WorkoutUtils.updateRtlFlag(settings);
        }
    }



    public void openNextScreen(){

        Intent intent;
        // finish() only marks the activity to close, so the intent below still starts, and the
        // logo is not left on the back stack.
        finish();
        if (settings.isTutorShown()) {
            intent = new Intent(Activity_StartLogo.this, Activity_GetHeight_Weight.class);
        }
        else {
            intent = new Intent(Activity_StartLogo.this, Activity_Main.class);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_logo);

        ImageView img = findViewById(R.id.img_logo_text_two);
        YoYo.with(Techniques.Flash)
                .delay(400)
                .playOn(img);
        settings = new SettingsStore(this);
    }

    @Override
    protected void onResume() {

        super.onResume();
        Log.d("kkkkkkk_hhh", isAdReady.toString() + "   OnResume");
        // showLogoAd runs 6000 ms after each resume, whether or not the animation has ended. A
        // pause removes the pending call, so it runs only while this screen is in front.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLogoAd();
            }

        }, 6000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart () {
        super.onStart();
        // Loading is requested here so an ad may be ready by the time the delayed showLogoAd
        // checks again.
        isAdReady = App.loadInterstitial(this);
        Log.d("kkkkkkk_hhh", isAdReady.toString() + "   Start");

        initLanguage();
    }
}
