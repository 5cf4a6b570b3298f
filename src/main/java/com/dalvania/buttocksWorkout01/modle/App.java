/*
 * Holds app-wide state and ad helpers in static members. onCreate stores the application context
 * and a LayoutInflater, gives Glide a view tag id, and schedules or cancels the reminder alarm
 * from ReminderPrefs. It then sets the font flag from the saved language and loads exercise
 * animations off the main thread. showAd puts a banner into the activity's rel_banner container or
 * shows the shared interstitial, while loadRewardedAd loads or shows one shared rewarded video and
 * forwards its events to a RewardCallback. Both paths build requests through buildAdRequest, which
 * reads appContext, so they expect onCreate to have run.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.request.target.ViewTarget;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.activity.Activity_Play_Motion;
import com.dalvania.buttocksWorkout01.activity.Activity_StartLogo;
import com.dalvania.buttocksWorkout01.activity.Activity_menu_Exercise;
import com.dalvania.buttocksWorkout01.ads.AdIds;
import com.dalvania.buttocksWorkout01.reminder.AlarmReceiver;
import com.dalvania.buttocksWorkout01.reminder.AlarmScheduler;
import com.dalvania.buttocksWorkout01.reminder.ReminderPrefs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class App extends Application {

    /**
     * One interstitial and one rewarded ad are shared by all callers. Each is created lazily on
     * first use and kept while the process lives.
     */
    private static InterstitialAd interstitialAd;
    private static RewardedVideoAd rewardedVideoAd;
    public static Context appContext;
    public static LayoutInflater inflater;

    private SettingsStore settings;

    public static Context getAppContext() {
        return appContext;
    }


    /**
     * showAd acts only on banner, smartBanner and Interstitial. Rewarded and RewardedLoad break
     * without doing anything, and the other values match no case.
     */
    public enum AdType {
        banner,
        smartBanner,
        Adaptive_banner,
        Interstitial,
        Rewarded,
        RewardedLoad,
        _native
    }

    /**
     * Receives the rewarded ad's events from loadRewardedAd's listener. The reward itself is not
     * passed here; it is recorded in SettingsStore.
     */
    public interface RewardCallback {
        void onLoaded();

        void onFailedToLoad();

        void onClosed();

        void onLeftApplication();
    }

    /**
     * Any failure here, such as a layout without rel_banner or a null interstitial, is caught and
     * ignored, so a call can silently do nothing.
     */
    public static void showAd(final Activity activity, final String placement, AdType adType) {
        try {
            AdRequest request = buildAdRequest();

            switch (adType) {
                case banner:
                    // The container is emptied first, so repeated calls replace the banner instead
                    // of stacking new ones. banner and smartBanner differ only in the AdSize they
                    // request.
                    RelativeLayout linearLayout = (RelativeLayout) activity.findViewById(R.id.rel_banner);
                    linearLayout.removeAllViews();
                    linearLayout.setGravity(Gravity.CENTER);

                    AdView mAdView = new AdView(activity);
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(AdIds.bannerUnitId);
                    mAdView.loadAd(request);


                    linearLayout.addView(mAdView);

                    break;
                case smartBanner:
                    RelativeLayout linearLayout2 = (RelativeLayout) activity.findViewById(R.id.rel_banner);
                    linearLayout2.removeAllViews();
                    linearLayout2.setGravity(Gravity.CENTER);

                    AdView mAdView2 = new AdView(activity);

                    mAdView2.setAdSize(AdSize.SMART_BANNER);
                    mAdView2.setAdUnitId(AdIds.bannerUnitId);
                    mAdView2.loadAd(request);


                    linearLayout2.addView(mAdView2);

                    break;
                case Interstitial:
                    // loadInterstitial returns true only when an ad is already loaded. The first
                    // call just starts loading, so an ad can appear only on a later call.
                    if (loadInterstitial(activity)) {
                        interstitialAd.show();

                    }

                    // Set on every call, even when nothing was shown. It captures this call's
                    // activity and placement, so the most recent caller is the one continued when
                    // an ad closes, and a fresh ad is requested right away.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            interstitialAd.loadAd(request);


                            // Classes are compared by exact name, so subclasses get no callback.
                            // Activity_Play_Motion resumes only when the placement contains
                            // "reaction".
                            if (activity.getClass().getName().equals(Activity_Play_Motion.class.getName())) {
                                if (placement.contains("reaction"))
                                    ((Activity_Play_Motion) activity).resumeWorkout();
                            } else if (activity.getClass().getName().equals(Activity_menu_Exercise.class.getName())) {
                                ((Activity_menu_Exercise) activity).continueAfterAd();
                            } else if (activity.getClass().getName().equals(Activity_StartLogo.class.getName())) {
                                ((Activity_StartLogo) activity).openNextScreen();
                            }
                        }
                    });

                    break;
                case Rewarded:
                    break;
                case RewardedLoad:
                    break;

            }

        } catch (Exception ignored) {

        }
    }

    /**
     * With force set, a loaded video is shown at once. Otherwise an unloaded video starts loading
     * and a loaded one waits. The listener is replaced on each call, so only the latest callback
     * and context get events, and callback must not be null.
     */
    public static void loadRewardedAd(final Context context, boolean force, final RewardCallback callback) {
        AdRequest request = buildAdRequest();
        final SettingsStore store = new SettingsStore(context);

        if (rewardedVideoAd == null) {
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        }

        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AdIds.rewardedUnitId, request);

        } else {
            if (force) {
                rewardedVideoAd.show();
            }
        }

        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                callback.onLoaded();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                if (!isRewardedLoaded()) {
                    rewardedVideoAd.setRewardedVideoAdListener(this);
                    rewardedVideoAd.isLoaded();
                }
            }

            @Override
            public void onRewardedVideoStarted() {
                if (!isRewardedLoaded()) {
                    rewardedVideoAd.setRewardedVideoAdListener(this);
                    rewardedVideoAd.isLoaded();
                }
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // After closing, a new video is requested if none is loaded, so one is ready for
                // the next forced call.
                callback.onClosed();

                if (!isRewardedLoaded()) {
                    rewardedVideoAd.setRewardedVideoAdListener(this);
                    rewardedVideoAd.loadAd(AdIds.rewardedUnitId, request);
                }
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // A reward marks the video as watched and shows a toast. onRewardedVideoCompleted
                // does the same, so both can fire for one view.
                store.setAdsVideoOpened(true);
                Toast.makeText(context, context.getString(R.string.str_alarmSuccessFullAds), Toast.LENGTH_SHORT).show();
                if (!isRewardedLoaded()) {
                    rewardedVideoAd.setRewardedVideoAdListener(this);
                    rewardedVideoAd.isLoaded();
                }
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                callback.onLeftApplication();
                if (!isRewardedLoaded()) {
                    rewardedVideoAd.setRewardedVideoAdListener(this);
                    rewardedVideoAd.isLoaded();
                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                callback.onFailedToLoad();
                if (!isRewardedLoaded()) {
                    rewardedVideoAd.setRewardedVideoAdListener(this);
                    rewardedVideoAd.isLoaded();
                }
            }

            @Override
            public void onRewardedVideoCompleted() {
                store.setAdsVideoOpened(true);
                Toast.makeText(context, context.getString(R.string.str_alarmSuccessFullAds), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static boolean loadInterstitial(Activity activity) {
        boolean loaded = false;

        try {
            if (interstitialAd == null) {
                Log.d("kkkkkkk_hhh", "Null");

                // Uses the application context, so the ad holds no reference to the calling
                // activity.
                interstitialAd = new InterstitialAd(activity.getApplicationContext());
                interstitialAd.setAdUnitId(AdIds.interstitialUnitId);
            }

            if (!interstitialAd.isLoaded()) {
                Log.d("kkkkkkk_hhh", "Not-isLoaded - start loads");
                AdRequest request = buildAdRequest();
                interstitialAd.loadAd(request);

            } else {
                loaded = true;
            }
        } catch (Exception e) {
            // Dropping the object on failure makes the next call rebuild it from scratch.
            interstitialAd = null;
        }

        return loaded;
    }


    /**
     * The request is built before MobileAds.initialize, so if initialization throws, for example
     * while appContext is still null, the built request is still returned. Null comes back only if
     * building itself fails.
     */
    public static AdRequest buildAdRequest() {
        AdRequest request = null;

        try {

            request = new AdRequest.Builder().build();
            MobileAds.initialize(appContext.getApplicationContext(), AdIds.appId);
        } catch (Exception ignored) {
        }

        return request;
    }

    /**
     * Valid only after loadRewardedAd has created the shared ad; before that, rewardedVideoAd is
     * null.
     */
    public static boolean isRewardedLoaded() {
        return rewardedVideoAd.isLoaded();
    }

    // Turns the font flag on when the saved language is one of the listed languages
    private void initFlags() {
        settings = getSettings();
        String currentLang = settings.getLanguage();
        // The test is lang.contains(currentLang), so a saved code that is only part of a list
        // entry also matches. The flag is only ever set here, never cleared.
        for (String lang : WorkoutUtils.rtlLanguages) {
            if (lang.contains(currentLang)) {
                WorkoutUtils.persianFont = true;
                break;
            }
        }
    }

    private SettingsStore getSettings() {
        if (settings == null) settings = new SettingsStore(this);
        return settings;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first because later startup work and buildAdRequest read appContext.
        appContext = getApplicationContext();
        inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Glide stores its request on views under this id, which leaves the plain view tag free
        // for other use.
        ViewTarget.setTagId(R.id.glide_tag);

        ReminderPrefs reminderPrefs = new ReminderPrefs(getApplicationContext());
        // Re-applied on every process start from the saved prefs. The alarm is scheduled at the
        // stored hour and minute when enabled, and cancelled otherwise.
        if (reminderPrefs.getReminderStatus()) {
            AlarmScheduler.scheduleAlarm(appContext, AlarmReceiver.class, reminderPrefs.getHour(), reminderPrefs.getMinute());
        } else {
            AlarmScheduler.cancelAlarm(appContext, AlarmReceiver.class);
        }

        initFlags();

        // Runs on AsyncTask's background executor so loading does not hold up the main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                WorkoutUtils.getExerciseAnimations(getAppContext());
            }
        });


    }
}
