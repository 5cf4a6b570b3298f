/*
 * Runs a guided workout screen over a list of exercises taken from the launching Intent. It
 * alternates a rest countdown with an exercise phase until the list runs out, then saves
 * completion and opens the end screen. ProgressTimer drives the rest phase: it fills an arc of 210
 * ticks, speaks cues and calls startMotion when the arc is full. MotionTimer drives the exercise
 * phase: it counts reps or seconds with sounds and speech, shows the exercise frames, and once the
 * count passes its target it advances currentMotion through loadMotions and opens the rest panel
 * again. The timers are Handler runnables on the main thread that share fields such as
 * currentMotion, repsDone, running and the view tags; pausing removes them and resuming builds new
 * ones, and the current index is stored through SettingsStore so a new screen starts at the saved
 * step.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.App;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.Refreshable;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.github.lzyzsd.circleprogress.ArcProgress;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The class implements View.OnClickListener with an empty onClick, and every listener registered
 * in initViews is a ClickHandler instance instead.
 */
public class Activity_Play_Motion extends AppCompatActivity implements View.OnClickListener {
    /**
     * Replaced in onCreate by the "arr" parcelable list from the Intent extras and indexed by
     * currentMotion.
     */
    private ArrayList<Exercise> motions = new ArrayList<Exercise>();
    /**
     * Holds at most one copy of the exercise at currentMotion, built by loadMotions. It is empty
     * when that index is at or past the end, and callers test for that to stop.
     */
    private ArrayList<Exercise> nextMotions = null;
    /**
     * Read from SettingsStore.getStep in onCreate and written back with setStep each time
     * loadMotions prepares an exercise.
     */
    private int currentMotion = 0;
    private int day;
    private String workoutType;
    private ImageView imgBtnAction;
    private ImageView imgBack;
    private TextView txtTimerLeft;
    private TextView txtTimerRight;
    /**
     * motionTotal is the target count of the current exercise (its time field, reps or seconds).
     * motionCount is the number of exercises and sets how many progress segments and markers are
     * drawn.
     */
    private int motionTotal = 0, motionCount;
    private TextView txtSkip;
    private ImageView imgFitness, lableRest;
    private RelativeLayout relFilterColor;
    private RoundCornerProgressBar progressBar;
    private TextView txtNext;
    private ArcProgress arcProgress;
    /**
     * Milliseconds between MotionTimer ticks, taken from getCurrentDelay. Timed exercises post at
     * half of it.
     */
    private int motionDelay;
    private Runnable motionRunnable;
    private Handler motionHandler;
    private ImageView mainImgMovie;
    private TextView txtAllNumber;
    /**
     * getMotionDelay picks among these per-tick delays: 900 ms for timed exercises, 1500 ms when
     * an exercise has more than two frames, 2000 ms otherwise. delayMs is shared: the clock sets
     * it to 1000 and the picture animation overwrites it on every frame. picIndex is the frame
     * counter of the picture animation.
     */
    private int delaySlow = 2000, delayMedium = 1500, delayFast = 900, delayMs, picIndex;
    /**
     * The count spoken so far; the exercise completes once it exceeds motionTotal.
     */
    private int repsDone = 0;
    /**
     * Step counter within one rep or second. It wraps at framesPerMotion for rep exercises and
     * alternates between 0 and 1 for timed ones.
     */
    private int frameCounter = 0;
    int frameIndex;
    /**
     * Number of images of the current exercise, set in loadMotions. It is used as a modulus, so an
     * exercise with no images makes the frame arithmetic throw.
     */
    private int framesPerMotion = 0;
    /**
     * running is true during the exercise phase and false during the rest countdown, and
     * MotionTimer speaks counts only while it is true. firstRun marks the first rest countdown
     * after onCreate and selects the opening speech cues.
     */
    private boolean running = false, firstRun = false;
    private boolean voiceEnabled;
    private boolean beepEnabled;
    private SettingsStore settings;
    private Runnable beepRunnable;
    private Handler beepHandler;
    /**
     * tickMs is the ProgressTimer period from computeTickMs. progressTicks is the arc position and
     * is reset to 0 when a rest panel opens.
     */
    private int tickMs = 0, progressTicks;
    private ImageView imgPlayBottom, imgMovie, imgHelp, imgHelpClose;
    private LinearLayout linReadMe;
    /**
     * Remaining minutes and seconds of the left timer. updateLeftTimer sets them and the clock
     * runnable counts them down.
     */
    private int seconds = 0, minutes = 0;
    /**
     * Set to baseCountdown × 10; ProgressTimer uses it to decide on which ticks the countdown
     * number changes.
     */
    private int progressStep;
    private TextToSpeech tts;
    private Runnable clockRunnable;
    private Handler clockHandler;
    /**
     * Handler of the picture animation. Null means no animation is scheduled, and MotionTimer
     * tests for that before starting one.
     */
    Handler picHandler;
    Runnable picRunnable;
    private Typeface countdownFont;

    private int remainingTicks = 0;
    private TextView txtInfoTitle;
    private TextView txtCustomTimer;
    private ImageView imgVocal, imgBeep, imgReadMeNext;
    private ScrollView scrollBottonAction, scrollBottomReadme;
    private ImageView imgBottonArrow;
    private TextView txtTitleScroller;
    private TextView txtContentScroller;
    private TextView txtNameMotion;
    private TextView txtNameNextMotion;
    private TextView txtTitleScrollerMain;
    private ImageView imgMainAction;
    private TextView txtContentScrollerMain;
    private LinearLayout linBottonNextMotion;
    /**
     * countdown is the number shown on the rest ring and drops by one per step. baseCountdown is
     * its starting value (15 at first, 30 after an exercise) and sets the tick speed. imageSize is
     * the bitmap edge in pixels, taken from the screen width in initViews.
     */
    private int countdown, baseCountdown, imageSize = 1;

    /**
     * Index of the middle exercise (motionCount / 2). It decides where the interstitial is shown
     * and which ad marker is visible.
     */
    private int halfwayIndex = 0;
    /**
     * Static, so the reference is held beyond this activity and shared by all its instances.
     */
    public static Refreshable workoutSession;   // refreshed when the workout screen is left
    /**
     * Static, so the result of the latest loadLanguageSettings call is shared by all instances.
     * When it is false, speak switches to English.
     */
    private static boolean languageSupported = true;
    /**
     * Rebuilt on every getSpeechText call.
     */
    String[] speechTexts;
    String languageCode;
    private SettingsStore baseSettings = null;

    // OVERRIDDEN METHODS
    @Override
    public void onClick(View v) {
    }

    /**
     * A single-element array whose one entry is a comma-joined string. loadLanguageSettings
     * therefore tests whether the current language code is a substring of it; for example "hi"
     * matches.
     */
    String[] englishSpokenLanguages = {"ar,zh,in,af,hi"};

    /**
     * Central click dispatcher; the control state lives in view tags. imgBottonArrow holds "down"
     * while the help panel is closed and "up_play" while it is open with the exercise paused.
     * imgPlayBottom holds "pause_bottom" while the timers run and "play_bottom" while they are
     * stopped.
     */
    private class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Next ends the current exercise early. The button stays disabled until startMotion
            // re-enables it a second after the following exercise begins.
            if (view.getId() == R.id.txt_next) {
                txtNext.setEnabled(false);
                YoYo.with(Techniques.Flash).playOn(txtNext);
                // The guard skips nextMotion once the index has already reached the end of the
                // list.
                if (currentMotion < motions.size()) {
                    nextMotion();
                }
            } else if (view.getId() == R.id.img_vocal) {
                YoYo.with(Techniques.Bounce).playOn(view);
                // The stored value is the new enabled state, and initViews reads it back with
                // isVocalEnabled.
                if (!voiceEnabled) {
                    voiceEnabled = true;
                } else {
                    voiceEnabled = false;
                }
                setSoundIcon(view, voiceEnabled);
                settings.setVocalEnabled(voiceEnabled);
            } else if (view.getId() == R.id.img_Beep) {
                YoYo.with(Techniques.Bounce).playOn(view);
                // Same toggle-and-store pattern as the voice icon, persisted with setBeepEnabled.
                if (!beepEnabled) {
                    beepEnabled = true;
                } else {
                    beepEnabled = false;
                }
                setSoundIcon(view, beepEnabled);
                settings.setBeepEnabled(beepEnabled);
            } else if (view.getId() == R.id.img_btnAction || view.getId() == R.id.img_botton_arrow) {
                // Acts only during an exercise. With the help panel open it resumes through
                // beginMotion; with the panel closed it opens it and pauses through openHelpPanel.
                if (running) {
                    if (imgBottonArrow.getTag() == "up_play") {
                        beginMotion();
                    } else {
                        if (imgBottonArrow.getTag() == "down") {
                            openHelpPanel();
                        }
                    }
                }
            } else if (view.getId() == imgPlayBottom.getId()) {
                // Pause: the icon turns to play and both the motion timer and the countdown timer
                // are removed.
                if (view.getTag() == "pause_bottom") {
                    YoYo.with(Techniques.FlipInX).playOn(view);
                    view.setTag("play_bottom");
                    YoYo.with(Techniques.FlipInX).playOn(view);
                    WorkoutUtils.loadImage(getApplication(), R.drawable.play, null, (ImageView) view, false);
                    stopAllTimers();
                } else {
                    // Resume: startTimers sets running to false and restarts both timers. The rest
                    // countdown continues, and MotionTimer ticks without speaking counts.
                    YoYo.with(Techniques.FlipInX).playOn(view);
                    view.setTag("pause_bottom");
                    WorkoutUtils.loadImage(getApplication(), R.drawable.pause, null, (ImageView) view, false);
                    startTimers();
                }
            } else if (view.getId() == txtSkip.getId()) {
                // Skip disables itself and the controls, then after 600 ms calls startMotion,
                // which cuts the rest countdown short. loadMotions enables Skip again when the
                // following exercise loads.
                txtSkip.setEnabled(false);
                disableControls();
                txtSkip.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.primary));
                Techniques techniques = Techniques.Bounce;
                YoYo.with(Techniques.Flash).playOn(view);
                final Handler handler_skip = new Handler();
                handler_skip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startMotion();
                        if (imgBottonArrow.getTag() == "up_play") {
                            toggleHelpPanel();
                        }
                    }
                }, 600);
            } else if (view.getId() == R.id.img_help) {
                if (running) {
                    // Sets the tag to "down" and replays a click on the arrow, so the shared
                    // branch above opens the panel through openHelpPanel.
                    imgBottonArrow.setTag("down");
                    new ClickHandler().onClick(imgBottonArrow);

                    imgHelp.setVisibility(View.GONE);
                }
            } else if (view.getId() == R.id.img_help_close) {
                if (running) {

                    // Sets "up_play" so the replayed arrow click resumes the exercise through
                    // beginMotion.
                    imgBottonArrow.setTag("up_play");
                    new ClickHandler().onClick(imgBottonArrow);
                    imgHelpClose.setVisibility(View.GONE);
                }
            } else if (view.getId() == R.id.img_back) {
                // The back arrow ends the session the same way as the hardware back key.
                finishWorkout();
            }
        }
    }

    /**
     * Opens the help panel during an exercise and pauses it by stopping the motion timer and the
     * clock. The countdown timer is left running. It matches the "down" branch of toggleHelpPanel.
     */
    private void openHelpPanel() {
        imgHelp.setVisibility(View.GONE);
        imgHelpClose.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.Bounce).playOn(imgBottonArrow);
        WorkoutUtils.loadImage(getApplication(), R.drawable.arrow_down, null, imgBottonArrow, false);
        setHelpVisible(true);
        imgBottonArrow.setTag("up_play");
        YoYo.with(Techniques.FlipInX).playOn(imgBtnAction);
        WorkoutUtils.loadImage(getApplication(), R.drawable.play, null, imgBtnAction, false);
        stopMotionTimer();
        stopClock();

    }

    /**
     * Ends the session without setting progress to 100: the timers stop, a registered
     * workoutSession is refreshed, the shared playScreenClosed flag is set and the activity
     * finishes. An interstitial is shown unless the current index is halfwayIndex, where
     * setupBannerLayout has already shown one.
     */
    private void finishWorkout() {
        stopAllTimers();
        stopPictureAnimation();
        stopClock();
        if (workoutSession != null) workoutSession.refresh();

        WorkoutUtils.playScreenClosed = true;
        finish();
        if (currentMotion != halfwayIndex) {
            App.showAd(this, "", App.AdType.Interstitial);
        }

    }

    /**
     * Cycles the frames of a timed exercise apart from the count; MotionTimer starts it only while
     * picHandler is null. Each frame waits motionDelay - 600 ms for timed exercises, which is 300
     * ms with the 900 ms delay, and motionDelay otherwise.
     */
    private void startPictureAnimation() {
        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // stop picture animation
                    stopPictureAnimation();
                    // The previous animation is removed first, so only one frame loop is scheduled
                    // at a time.
                    picHandler = new Handler();
                    picRunnable = new Runnable() {
                        @Override
                        public void run() {
                            picIndex++;
                            // With 4 frames, picIndex 1, 2, 3, 4 gives frames 1, 2, 3, 0, and
                            // picIndex is reset at 4 so it stays bounded.
                            int frameIndex = picIndex % framesPerMotion;
                            if (picIndex == framesPerMotion) picIndex = 0;
                            // Rescheduling stops once nextMotions is empty, that is, after the
                            // last exercise.
                            if (nextMotions.size() != 0) {
                                Bitmap bitmap = WorkoutUtils.loadScaledBitmap(getApplicationContext(), nextMotions.get(0).imagePaths.get(frameIndex), imageSize, imageSize);
                                WorkoutUtils.loadImage(getApplication(), 0, bitmap, imgMainAction, true);

                                // The preview in the next-exercise panel shows the same frame
                                // while that panel is visible.
                                if (currentMotion < motions.size() && linBottonNextMotion.getVisibility() == View.VISIBLE) {
                                    Bitmap bitmapNext = WorkoutUtils.loadScaledBitmap(getApplicationContext(), motions.get(currentMotion).imagePaths.get(frameIndex), imageSize, imageSize);
                                    WorkoutUtils.loadImage(getApplication(), 0, bitmapNext, imgReadMeNext, true);
                                }

                                if (WorkoutUtils.isTimedAction(motions.get(currentMotion).actionId)) {
                                    delayMs = motionDelay - 600;
                                } else {
                                    delayMs = motionDelay;
                                }
                                picHandler.postDelayed(this, delayMs);
                                Log.d("kkkxxxxx_Motion_pic", "Pic");
                            }
                        }
                    };
                    picHandler.postDelayed(picRunnable, 0);

                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Nulling picHandler lets MotionTimer start the animation again on the next timed exercise.
     */
    private void stopPictureAnimation() {
        if (picHandler != null)
            picHandler.removeCallbacks(picRunnable);
        picHandler = null;
        if (picHandler != null)
            picHandler.removeCallbacksAndMessages(null);

        picHandler = null;
    }

    /**
     * Switches to the rest phase after an exercise. running becomes false, so MotionTimer stops
     * counting. showMotionInfo updates the texts and stored totals, setupBannerLayout applies the
     * rest layout and ads, and a new ProgressTimer starts from tick 0. The bottom button is set to
     * pause_bottom to match the countdown that is now running.
     */
    private void showRestPanel() {
        running = false;
        showMotionInfo();
        setupBannerLayout();
        WorkoutUtils.loadImage(getApplication(), R.drawable.icon_wait, null, imgReadMeNext, false);
        // Reset before the new ProgressTimer; otherwise the arc and the countdown step test would
        // go on from the old tick count.
        progressTicks = 0;
        new ProgressTimer();
        linReadMe.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeIn).playOn(linReadMe);
        linBottonNextMotion.setVisibility(View.VISIBLE);
        if (imgPlayBottom.getTag().equals("play_bottom")) {
            imgPlayBottom.setTag("pause_bottom");
            WorkoutUtils.loadImage(getApplication(), R.drawable.pause, null, imgPlayBottom, false);
        }
        stopClock();
        stopPictureAnimation();
        YoYo.with(Techniques.Flash).playOn(txtSkip);

    }

    /**
     * Begins an exercise, called when the rest ring fills or when Skip fires. It stops the
     * countdown and any motion timer, zeroes the count, recomputes the timers, then starts a new
     * MotionTimer and the clock. The readme panel fades out at once but is only hidden, and the
     * controls enabled again, one second later.
     */
    private void startMotion() {
        frameCounter = 0;
        running = true;
        if (imgBottonArrow.getTag() == "up_play") {
            toggleHelpPanel();
        }
        disableControls();
        stopAllTimers();
        repsDone = 0;
        progressBar.setProgress(repsDone);
        YoYo.with(Techniques.FadeOutRight).playOn(linReadMe);
        txtAllNumber.setText(repsDone + "/" + motionTotal);
        updateTimers();
        restartMotionTimer();
        startClock();
        // hide the readme panel and re-enable the controls after a second
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Handler handler_start = new Handler();
                handler_start.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linReadMe.setVisibility(View.GONE);
                        enableControls();
                        txtNext.setEnabled(true);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Stops the exercise counter (MotionTimer) and the rest countdown (ProgressTimer). The clock
     * and the picture animation have their own stop methods.
     */
    private void stopAllTimers() {
        stopMotionTimer();
        stopBeepTimer();
    }


    private void stopMotionTimer() {
        if (motionHandler != null)
            motionHandler.removeCallbacks(motionRunnable);
        if (motionHandler != null)
            motionHandler.removeCallbacksAndMessages(null);
    }

    private void stopBeepTimer() {
        if (beepHandler != null)
            beepHandler.removeCallbacks(beepRunnable);
        if (beepHandler != null)
            beepHandler.removeCallbacksAndMessages(null);
    }

    private void enableControls() {
        imgPlayBottom.setEnabled(true);
        imgBtnAction.setEnabled(true);
    }

    private void disableControls() {
        imgPlayBottom.setEnabled(false);
        imgBtnAction.setEnabled(false);
    }

    /**
     * Flips the help panel according to the arrow tag. "down" opens it and pauses by stopping
     * MotionTimer and the clock. "up_play" closes it and resumes with the clock and a new
     * MotionTimer; that MotionTimer leaves repsDone unchanged, so the count continues.
     */
    private void toggleHelpPanel() {
        if (imgBottonArrow.getTag() == "down") {

            imgHelp.setVisibility(View.GONE);
            imgHelpClose.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Bounce).playOn(imgBottonArrow);
            WorkoutUtils.loadImage(getApplication(), R.drawable.arrow_down, null, imgBottonArrow, false);
            setHelpVisible(true);
            YoYo.with(Techniques.FlipInX).playOn(imgBtnAction);
            WorkoutUtils.loadImage(getApplication(), R.drawable.play, null, imgBtnAction, false);
            imgBottonArrow.setTag("up_play");
            stopMotionTimer();
            stopClock();
        } else if (imgBottonArrow.getTag() == "up_play") {

            imgHelpClose.setVisibility(View.GONE);
            imgHelp.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Bounce).playOn(imgBottonArrow);
            WorkoutUtils.loadImage(getApplication(), R.drawable.arrow_up, null, imgBottonArrow, false);
            setHelpVisible(false);
            YoYo.with(Techniques.FlipInX).playOn(imgBtnAction);
            WorkoutUtils.loadImage(getApplication(), R.drawable.pause, null, imgBtnAction, false);
            imgBottonArrow.setTag("down");
            startClock();
            new MotionTimer(motions);
        }
    }

    /**
     * Restarts both timers in the rest state. onCreate uses it, and so does the bottom button when
     * resuming.
     */
    private void startTimers() {
        running = false;
        new MotionTimer(motions);
        new ProgressTimer();
    }

    // CLASSES
    private class MotionTimer {
        // MOTION TIMER
        MotionTimer(final ArrayList<Exercise> list) {
            // The constructor schedules a runnable on the main thread that replaces any previous
            // one. Each tick plays the tick sound or speaks the next count, then either completes
            // the exercise or updates the progress and frame image, and posts itself again.
            // frameCounter restarts here, so a resumed rep begins with its sound step.
            frameCounter = 0;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopMotionTimer();
                    motionHandler = new Handler();
                    motionRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Timed exercise: each count takes two ticks of half motionDelay,
                            // first the countdown sound and then the spoken number. With the 900
                            // ms delay a number is spoken every 900 ms.
                            if (WorkoutUtils.isTimedAction(list.get(currentMotion).actionId)) {
                                if (running) {
                                    frameIndex = frameCounter;
                                    if (frameCounter >= 1) {
                                        frameCounter = 0;
                                        // The count increments only while repsDone <= motionTotal.
                                        // With motionTotal 10 the spoken count reaches 11, and
                                        // that triggers the completion branch below.
                                        speak(repsDone <= motionTotal ? "" + ++repsDone : "" + repsDone);
                                    } else {
                                        playSound(getApplicationContext(), R.raw.td_countdown);
                                        frameCounter++;
                                    }
                                }
                            } else {
                                // Rep exercise: odd frame indexes play the sound and even ones
                                // speak the count. With 2 frames the ticks give index 1 (sound)
                                // and then 0 (count), so one rep takes two ticks, 4000 ms at the
                                // 2000 ms delay. Frames advance even while running is false.
                                frameCounter++;
                                frameIndex = frameCounter % framesPerMotion;
                                if (frameCounter >= framesPerMotion) frameCounter = 0;
                                if (running) {
                                    if (frameIndex % 2 != 0) {
                                        playSound(getApplicationContext(), R.raw.td_countdown);
                                    } else {
                                        speak(repsDone <= motionTotal ? "" + ++repsDone : "" + repsDone);
                                    }
                                }
                            }

                            // Completion advances the index and loads the next exercise.
                            // loadMotions resets repsDone and motionTotal, so later ticks take the
                            // else branch. An empty result means the end screen was started or the
                            // list is exhausted, and the runnable returns without posting again.
                            if (repsDone > motionTotal) {
                                currentMotion++;
                                nextMotions = loadMotions(list, currentMotion);
                                if (nextMotions.size() == 0) return;
                                speak(getSpeechText(getApplicationContext(), 5));
                                // The rest after an exercise counts from 30, which computeTickMs
                                // turns into 140 ms ticks.
                                baseCountdown = 30;
                                countdown = baseCountdown;
                                // The rest panel opens only if the exercise was active; in the
                                // rest state the timer simply moves on to the loaded exercise.
                                if (running) {
                                    showRestPanel();
                                }
                                showProgressSegments();
                            } else {
                                if (running) {
                                    progressBar.setProgress(repsDone);
                                    if (WorkoutUtils.isTimedAction(list.get(currentMotion).actionId)) {
                                        txtAllNumber.setText(repsDone + "/" + motionTotal + "s");
                                    } else {
                                        txtAllNumber.setText(repsDone + "/" + motionTotal + "X");
                                    }
                                }
                                Log.d("kkkxxxxx_playSound", "playSound------");

                                // Timed exercises are animated by startPictureAnimation, while rep
                                // exercises show the frame matching frameIndex directly.
                                if (WorkoutUtils.isTimedAction(list.get(currentMotion).actionId)) {
                                    if (picHandler == null)
                                        startPictureAnimation();
                                } else {

                                    Bitmap bitmap = WorkoutUtils.loadScaledBitmap(getApplicationContext(), nextMotions.get(0).imagePaths.get(frameIndex), imageSize, imageSize);
                                    imgMainAction.setImageBitmap(bitmap);
                                    if (currentMotion < list.size() && linBottonNextMotion.getVisibility() == View.VISIBLE) {
                                        Bitmap bitmapNext = WorkoutUtils.loadScaledBitmap(getApplicationContext(), list.get(currentMotion).imagePaths.get(frameIndex), imageSize, imageSize);
                                        imgReadMeNext.setImageBitmap(bitmapNext);
                                    }
                                }

                            }
                            // Timed exercises post at half the delay because each count takes two
                            // ticks.
                            int divisor = WorkoutUtils.isTimedAction(list.get(currentMotion).actionId) ? 2 : 1;
                            motionHandler.postDelayed(this, motionDelay / divisor);
                        }
                    };
                    motionHandler.postDelayed(motionRunnable, 0);
                }
            });
        }
    }

    private class ProgressTimer {

        /**
         * Drives the rest ring, whose max is 210. Each tick advances it by one, and on some ticks
         * countdown is shown and decremented. With baseCountdown 15, progressStep is 150, and
         * 150·k is a multiple of 2100 every 14 ticks: at 70 ms that is 980 ms per number and 15
         * numbers over 210 ticks. With 30, the step is 300, so every 7 ticks at 140 ms, again 980
         * ms, for 30 numbers.
         */
        ProgressTimer() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // PROGRESS TIMER
                    tickMs = computeTickMs();

                    stopBeepTimer();
                    // The readme panel stays visible for the whole countdown.
                    linReadMe.setVisibility(View.VISIBLE);
                    beepHandler = new Handler();
                    beepRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (tickMs == 0) {
                                tickMs = computeTickMs();
                            }
                            // When the ring is full it is reset and the exercise starts. The
                            // runnable is not posted again here, and startMotion removes this
                            // handler's callbacks.
                            if (arcProgress.getProgress() == arcProgress.getMax()) {
                                arcProgress.setProgress(0);
                                startMotion();
                            } else {
                                if ((progressTicks * progressStep) % 2100 == 0 && arcProgress.getProgress() < arcProgress.getMax()) {
                                    int show = countdown;
                                    countdown--;
                                    if (show > -1) {
                                        // At 15 the spoken cue depends on firstRun. The first
                                        // exercise of a fresh screen gets the day number followed
                                        // by the txt_day_speek text. A first countdown on a later
                                        // exercise gets txtContrakt_your_muscles_speel and clears
                                        // firstRun. Otherwise txt_dontForget_speek is spoken. At
                                        // other numbers a tick sound plays, numbers 4 to 1 are
                                        // spoken, and on the first run 9 adds the
                                        // read-explanations cue.
                                        if (show == 15) {
                                            if (firstRun && currentMotion == 0) {
                                                speak(day + getSpeechText(getApplicationContext(), 0));
                                            } else {
                                                if (firstRun) {
                                                    speak(getSpeechText(getApplicationContext(), 3));
                                                    firstRun = false;
                                                } else {
                                                    speak(getSpeechText(getApplicationContext(), 2));
                                                }
                                            }
                                        } else {
                                            playSound(getApplicationContext(), R.raw.td_tick);
                                            switch (show) {
                                                case 9:
                                                    if (firstRun) {
                                                        speak(getSpeechText(getApplicationContext(), 6));
                                                    }
                                                    break;
                                                case 4:
                                                    speak("" + show);
                                                    break;
                                                case 3:
                                                    speak("" + show);
                                                    break;
                                                case 2:
                                                    speak("" + show);
                                                    break;
                                                case 1:
                                                    speak("" + show);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        // Numbers below 0 are not shown, although countdown keeps
                                        // decreasing.
                                        txtCustomTimer.setText("" + show);
                                    }
                                }
                                // The arc receives the tick count before it is incremented.
                                arcProgress.setProgress(progressTicks++);
                                beepHandler.postDelayed(this, tickMs);

                            }

                        }
                    };
                    beepHandler.postDelayed(beepRunnable, 0);
                }
            });
        }
    }

    // HELPERS


    private long getMotionDelay(int repSize, int currentReps) {
        // Picks the tick delay for the exercise at currentReps; repSize is its frame count. An
        // index at or past the size is pulled back by one, so the index equal to the size still
        // resolves after the last exercise.
        currentReps = currentReps >= this.motions.size() ? currentReps - 1 : currentReps;
        if (WorkoutUtils.isTimedAction(this.motions.get(currentReps).actionId)) {
            return delayFast;
        }
        return repSize > 2 ? delayMedium : delaySlow;
    }

    /**
     * Prepares the exercise at index. At index == size it saves the step and 100 % progress,
     * computes the total time, launches Activity_end_exercise with time, day, type and exercise
     * count, and finishes. Below the size it copies only id, name, time and imagePaths into a new
     * Exercise (the image list is the same object), sets framesPerMotion and motionTotal, resets
     * the count, saves the step and re-enables Skip and the controls. Above the size it returns an
     * empty list.
     */
    private ArrayList<Exercise> loadMotions(ArrayList<Exercise> motions, int index) {
        // store the motion at the given index
        nextMotions = new ArrayList<Exercise>();
        nextMotions.clear();

        if (motions.size() == index) {
            // all motions are done: save the progress and open the end screen
            stopAllTimers();
            stopPictureAnimation();
            stopClock();

            stopMotionTimer();
            settings.setStep(day, workoutType, index);
            settings.setProgress(day, workoutType, 100);
            long totalDuration = getTotalDuration();
            // Index 1 of splitMillis is used as minutes and index 2 as seconds, as elsewhere in
            // this class.
            int[] duration = WorkoutUtils.splitMillis(getTotalDuration());
            minutes = duration[1];
            seconds = duration[2];
            String time = WorkoutUtils.formatTime(minutes, seconds);
            Intent intent = new Intent(this, Activity_end_exercise.class);
            intent.putExtra("timeAll", time);
            intent.putExtra("timeMiliSec", totalDuration);
            intent.putExtra("Day", day);
            intent.putExtra("type", workoutType);
            intent.putExtra("AllMotion", motions.size());
            startActivity(intent);
            finish();
        } else if (motions.size() > index) {
            // copy the motion at the current index
            int i = 0;
            for (Exercise motion : motions) {
                if (index == i) {
                    Exercise exercise = new Exercise();
                    exercise.id = motion.id;
                    exercise.name = motion.name;
                    exercise.time = motion.time;
                    exercise.imagePaths = motion.imagePaths;
                    framesPerMotion = motion.imagePaths.size();
                    motionTotal = motion.time;
                    nextMotions.add(exercise);
                }
                i++;
            }

            // set remaining variables
            firstRun = false;
            repsDone = 0;
            // The progress bar runs from 0 to the target count.
            progressBar.setMax(motionTotal);

            Log.d("kkkkk__", day + "   -  " + workoutType + "  - " + index);
            settings.setStep(day, workoutType, index);
            // enable controls
            txtSkip.setEnabled(true);
            enableControls();
        }
        return nextMotions;
    }

    /**
     * A voice or beep icon shows the cancel drawable when off and the other drawable when on.
     */
    private void setSoundIcon(View v, boolean isEnabled) {
        if (!isEnabled) {
            WorkoutUtils.loadImage(getApplication(), R.drawable.cancel, null, (ImageView) v, false);
        } else {
            WorkoutUtils.loadImage(getApplication(), R.drawable.nulll, null, (ImageView) v, false);

        }

    }

    /**
     * The font asset is loaded again on each call.
     */
    private void applyCountdownFont(TextView txt_Custome_Timer) {
        txt_Custome_Timer.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/countdown.ttf"));
    }

    // HELPERS
    private void setHelpVisible(Boolean isVisible) {

        // Shows the help scroll at a height of 175 dp, or hides it with a height of 0 dp, by
        // changing the height in its existing layout params.
        if (isVisible) {
            scrollBottonAction.setVisibility(View.VISIBLE);
            scrollBottonAction.getLayoutParams().height = WorkoutUtils.dpToPx(getApplicationContext(), 175);
        }
        else {
            scrollBottonAction.setVisibility(View.INVISIBLE);
            scrollBottonAction.getLayoutParams().height = WorkoutUtils.dpToPx(getApplicationContext(), 0);
        }
    }

    @Override
    protected void onResume() {
        // Keeps the screen on while the workout screen is in front.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // While currentMotion is below halfwayIndex, currentMotion % halfwayIndex equals
        // currentMotion, so this returns only on the first exercise when there are at least two.
        // When halfwayIndex is 0 the first test fails and the modulo is never evaluated, which
        // avoids a division by zero.
        if (halfwayIndex > currentMotion && currentMotion % halfwayIndex == 0) return;
        // Otherwise it reverses onPause. An open help panel during an exercise is closed, which
        // resumes the exercise. A stopped rest countdown is resumed by replaying a click on the
        // bottom button.
        if (running) {
            if (imgBottonArrow.getTag() == "up_play") {
                toggleHelpPanel();
            }
        } else {
            if (imgPlayBottom.getTag().equals("play_bottom")) {
                imgPlayBottom.setTag("play_bottom");
                new ClickHandler().onClick(imgPlayBottom);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("ffffffffff", "Stopppppppppp");
    }

    /**
     * Planned length of exercise m: time × delay for timed exercises and time × 2 × delay for rep
     * exercises, matching two ticks per rep. For example, 30 s timed gives 30 × 900 = 27000 ms,
     * and 12 reps with 2 frames give 12 × 2 × 2000 = 48000 ms.
     */
    private long getMotionDuration(int m) {
        long delay = getMotionDelay(motions.get(m).imagePaths.size(), m);
        long duration = 0;
        if (WorkoutUtils.isTimedAction(motions.get(m).actionId)) {
            duration = (motions.get(m).time) * delay;
        } else {
            duration = (motions.get(m).time * 2) * delay;
        }
        return duration;
    }

    /**
     * Returns at once when voiceEnabled is false, so the img_vocal toggle controls these sounds.
     * Each sound gets a new MediaPlayer, released in its completion listener.
     */
    private void playSound(Context context, int resid) {
        if (!voiceEnabled) return;
        final MediaPlayer mp = MediaPlayer.create(context, resid);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.start();
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mp.release();
            }
        });   // Release the MediaPlayer resources after playing
    }

    // TIME TRACKING
    @SuppressLint("SetTextI18n")
    private void updateTimers() {
        // Must run before a motion timer starts, because MotionTimer reads motionDelay.
        motionDelay = getCurrentDelay();
        updateLeftTimer();
        updateRightTimer();
    }

    private void updateLeftTimer() {
        long elapsedTime = getElapsedTime();
        // Remaining time from the start of the current exercise: total - elapsed (which includes
        // the current exercise) + current. With 20 s, 30 s and 40 s and currentMotion 1: 90 - 50 +
        // 30 = 70 s.
        int[] duration = WorkoutUtils.splitMillis(getTotalDuration() + getMotionDuration(currentMotion) - elapsedTime);
        minutes = duration[1];
        seconds = duration[2];
        this.txtTimerLeft.setText(WorkoutUtils.formatTime(minutes, seconds));
    }

    /**
     * Sums the planned lengths of exercises 0 through currentMotion, inclusive.
     */
    private long getElapsedTime() {
        int cnt = 0;
        long duration = 0;
        for (Exercise e : this.motions) {
            if (cnt <= currentMotion) {
                long delay = getMotionDelay(e.imagePaths.size(), cnt);
                if (WorkoutUtils.isTimedAction(motions.get(cnt).actionId))
                    duration += (motions.get(cnt).time) * delay;
                else
                    duration += (motions.get(cnt).time * 2) * delay;
            }
            cnt++;
        }
        return duration;
    }

    /**
     * The right timer shows only the planned length of the current exercise.
     */
    private void updateRightTimer() {
        int[] duration = WorkoutUtils.splitMillis(getMotionDuration(currentMotion));
        int mins = duration[1];
        int secs = duration[2];
        this.txtTimerRight.setText(WorkoutUtils.formatTime(mins, secs));
    }

    private long getTotalDuration() {
        // get total duration of all motions
        int cnt = 0;
        long duration = 0;
        // Uses the same per-exercise formula as getMotionDuration, applied over the whole list.
        for (Exercise e : this.motions) {
            long delay = getMotionDelay(e.imagePaths.size(), cnt);
            if (WorkoutUtils.isTimedAction(motions.get(cnt).actionId))
                duration += (motions.get(cnt).time) * delay;
            else
                duration += (motions.get(cnt).time * 2) * delay;
            cnt++;
        }
        return duration;
    }

    /**
     * Makes the same choice as getMotionDelay for currentMotion and also stores the result in
     * motionDelay. Once currentMotion passes the end, it uses the last index.
     */
    private int getCurrentDelay() {
        int currentMotionTmp = currentMotion < motions.size() ? currentMotion : currentMotion - 1;
        if (WorkoutUtils.isTimedAction(motions.get(currentMotionTmp).actionId)) {
            motionDelay = delayFast;
        } else if (this.motions.get(currentMotionTmp).imagePaths.size() > 2) {
            motionDelay = delayMedium;
        } else {
            motionDelay = delaySlow;
        }
        return motionDelay;
    }

    // UI STATE
    private void initViews() {
        // Must run before onCreate reads the Intent, because settings is created here and used
        // afterwards. It binds views, applies fonts, registers ClickHandler listeners, and sets
        // the tags the handlers test ("pause_bottom", "down"). It also gives the rest ring 210
        // ticks and a countdown of 15, loads the language and sound preferences, and speaks the
        // ready cue.
        this.settings = new SettingsStore(this.getApplicationContext());
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundResource(R.color.transparent);
        txtTimerLeft = findViewById(R.id.txt_timer_left);
        txtTimerLeft.setText("00:00:00");
        txtTimerLeft.setOnClickListener(new ClickHandler());
        txtTimerRight = findViewById(R.id.txt_timer_right);
        txtTimerRight.setText("00:00:00");
        imgBtnAction = this.findViewById(R.id.img_btnAction);
        imgBottonArrow = this.findViewById(R.id.img_botton_arrow);
        scrollBottonAction = this.findViewById(R.id.scroll_botton_action);
        txtTitleScrollerMain = this.findViewById(R.id.txt_title_scroller_main);
        txtContentScrollerMain = this.findViewById(R.id.txt_content_scroller_main);
        imgMainAction = this.findViewById(R.id.img_main_action);
        imgBack = this.findViewById(R.id.img_back);
        progressBar = findViewById(R.id.progress_1);
        txtCustomTimer = this.findViewById(R.id.txt_custom_timer);
        imgPlayBottom = this.findViewById(R.id.img_play_bottom);
        imgFitness = this.findViewById(R.id.img_fitness);
        lableRest = this.findViewById(R.id.lable_rest);
        relFilterColor = this.findViewById(R.id.rel_filter_color);
        scrollBottomReadme = this.findViewById(R.id.scroll_bottom_readme);
        txtInfoTitle = this.findViewById(R.id.txt_info_title);
        txtNameMotion = this.findViewById(R.id.txt_NameMotion);
        txtTitleScroller = this.findViewById(R.id.txt_title_scroller);
        txtContentScroller = this.findViewById(R.id.txt_content_scroller);
        mainImgMovie = this.findViewById(R.id.main_img_movie);
        imgMovie = this.findViewById(R.id.img_movie);

        Typeface tf_details = Typeface.createFromAsset(getAssets(), "fonts/eraselg.ttf");
        txtNext = this.findViewById(R.id.txt_next);
        txtNext.setOnClickListener(new ClickHandler());
        txtNameNextMotion = this.findViewById(R.id.txt_name_nextMotion);


        applyCountdownFont(txtNameMotion);
        applyCountdownFont(txtTimerRight);
        applyCountdownFont(txtTimerLeft);
        applyCountdownFont(txtCustomTimer);
        applyCountdownFont(txtTitleScrollerMain);

        txtContentScrollerMain.setTypeface(tf_details);

        txtInfoTitle.setTypeface(tf_details);


        this.imgHelp = this.findViewById(R.id.img_help);
        imgHelp.setOnClickListener(new ClickHandler());
        this.imgHelpClose = findViewById(R.id.img_help_close);
        imgHelpClose.setOnClickListener(new ClickHandler());

        imgPlayBottom.setTag("pause_bottom");
        imgPlayBottom.setOnClickListener(new ClickHandler());
        imgBack.setOnClickListener(new ClickHandler());
        imgBtnAction.setTag("pause");
        imgBtnAction.setOnClickListener(new ClickHandler());
        imgVocal = this.findViewById(R.id.img_vocal);
        imgBeep = this.findViewById(R.id.img_Beep);
        imgVocal.setOnClickListener(new ClickHandler());
        imgBeep.setOnClickListener(new ClickHandler());
        imgBottonArrow.setTag("down");
        imgBottonArrow.setOnClickListener(new ClickHandler());
        scrollBottonAction.setOnClickListener(new ClickHandler());
        scrollBottonAction.setTag("up");
        linReadMe = this.findViewById(R.id.lin_readMe);
        txtAllNumber = this.findViewById(R.id.txt_allNumber);
        applyCountdownFont(txtAllNumber);

        txtSkip = this.findViewById(R.id.txt_skip);
        applyCountdownFont(txtSkip);
        txtSkip.setOnClickListener(new ClickHandler());
        arcProgress = this.findViewById(R.id.arc_progress);
        arcProgress.setTextSize(0f);
        // The countdown numbers are spread over these 210 ticks; see ProgressTimer for the pacing.
        arcProgress.setMax(210);
        arcProgress.setSuffixText("");
        countdown = 15;
        baseCountdown = countdown;
        linBottonNextMotion = this.findViewById(R.id.lin_bottonNextMotion);
        imgReadMeNext = this.findViewById(R.id.img_read_me_next);


        imageSize = WorkoutUtils.getScreenWidthMinusMargin(this);

        countdownFont = Typeface.createFromAsset(getAssets(), "fonts/countdown.ttf");
        txtTitleScroller.setTypeface(countdownFont, Typeface.BOLD);
        txtTitleScrollerMain.setTypeface(countdownFont, Typeface.BOLD);
        txtNameMotion.setTypeface(countdownFont, Typeface.BOLD);
        loadLanguageSettings();

        // get sound options
        voiceEnabled = settings.isVocalEnabled();
        beepEnabled = settings.isBeepEnabled();

        setSoundIcon(imgVocal, voiceEnabled);
        setSoundIcon(imgBeep, beepEnabled);

        // Speaks only if beepEnabled, which was read just above, is true.
        speak(getString(R.string.txt_ready_word_speek));
        App.loadInterstitial(this);


    }

    /**
     * Rebuilds the bottom progress strip: a segmented bar from createProgressBar for currentMotion
     * out of motionCount, plus one equal-weight marker per exercise. All markers are invisible
     * except the one at halfwayIndex, and that one is hidden too when halfwayIndex is 0. Invisible
     * markers keep their width, so the visible one sits at its index position.
     */
    private void showProgressSegments() {
        final LinearLayout allProgressLin = (LinearLayout) findViewById(R.id.AllProgressLin);
        final RelativeLayout timerProgress = (RelativeLayout) findViewById(R.id.rel_progress);
        final RelativeLayout timerBottom = (RelativeLayout) findViewById(R.id.timer_bottomByProgress);
        ProgressBar progressCustom = WorkoutUtils.createProgressBar(this, currentMotion, motionCount);
        timerProgress.removeAllViews();
        timerProgress.addView(progressCustom);
        // ads markers above the progress bar
        LinearLayout linAds_ShapeProgress = (LinearLayout) findViewById(R.id.linAds_ShapeProggress);
        linAds_ShapeProgress.removeAllViews();
        for (int i = 0; i < motionCount; i++) {

            LinearLayout lin_item = new LinearLayout(this);
            lin_item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            ImageView img = new ImageView(this);

            img.setImageResource(R.drawable.ads_google);
            TextView txtAds = new TextView(this);
            txtAds.setTextSize(11);
            txtAds.setTextColor(Color.BLUE);
            txtAds.setText("ADS");
            lin_item.removeAllViews();

            lin_item.addView(txtAds, 0);
            lin_item.addView(img, 1);
            lin_item.setVisibility(View.INVISIBLE);
            if (i == halfwayIndex && i != 0) lin_item.setVisibility(View.VISIBLE);


            linAds_ShapeProgress.addView(lin_item);
        }

        // The three rows are re-added in a fixed order: markers, bar, then the bottom timer row.
        allProgressLin.removeAllViews();
        allProgressLin.addView(linAds_ShapeProgress, 0);
        allProgressLin.addView(timerProgress, 1);
        allProgressLin.addView(timerBottom, 2);

    }


    /**
     * Fills every text for the exercise at currentMotion. Titles are the count, then "X" for reps
     * or "s" for seconds, then the name. saveProgress then adds that exercise to the stored
     * totals. Called from onCreate and whenever a rest panel opens, after the index has advanced.
     */
    private void showMotionInfo() {

        String sTimer = "X";
        if (WorkoutUtils.isTimedAction(motions.get(currentMotion).actionId))
            sTimer = "s";
        txtTitleScroller.setText(motions.get(currentMotion).time + sTimer + " - " + motions.get(currentMotion).name);
        txtContentScroller.setText(motions.get(currentMotion).info);
        txtTitleScrollerMain.setText(motions.get(currentMotion).time + sTimer + " - " + motions.get(currentMotion).name);
        txtContentScrollerMain.setText(motions.get(currentMotion).info);

        // The main title is then overwritten with the name alone.
        txtTitleScrollerMain.setText(motions.get(currentMotion).name);
        txtContentScrollerMain.setText(motions.get(currentMotion).info);
        // These listeners read currentMotion when clicked, so they open the video of whichever
        // exercise is current at that moment.
        mainImgMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkoutUtils.openVideo(Activity_Play_Motion.this, motions.get(currentMotion));
            }
        });
        imgMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkoutUtils.openVideo(Activity_Play_Motion.this, motions.get(currentMotion));
            }
        });
        txtNameNextMotion.setText(motions.get(currentMotion).time + sTimer + " - " + motions.get(currentMotion).name);
        txtNameMotion.setText(motions.get(currentMotion).time + sTimer + " - " + motions.get(currentMotion).name);
        countdownFont = Typeface.createFromAsset(getAssets(), "fonts/countdown.ttf");
        saveProgress();
    }

    /**
     * Reloads the current index, then sets repsDone past motionTotal and starts a MotionTimer. Its
     * first tick takes the completion path and moves on to the next exercise with a rest of 30.
     */
    private void nextMotion() {
        nextMotions = loadMotions(motions, currentMotion);
        // An empty list means loadMotions has already launched the end screen.
        if (nextMotions.size() == 0) return;
        stopAllTimers();
        stopPictureAnimation();
        stopClock();
        repsDone = motionTotal + 1;
        countdown = 30;
        baseCountdown = countdown;
        beginMotion();
    }

    /**
     * Adds the current exercise to the stored statistics: calories from calculateCalories with the
     * stored weight, the motion counter by one, and the time counter by time × getCurrentDelay.
     * Calories and the time counter are stored as text and parsed, so non-numeric stored values
     * make parseDouble or parseInt throw.
     */
    private void saveProgress() {

        Log.d("kkkkk_cal_ " + day, "-----------------------------------------START");
        if (settings == null) {
            settings = new SettingsStore(this);
        }
        double totalCalories = Double.parseDouble(settings.getCalories(day, workoutType));
        double calculatedCalories = WorkoutUtils.calculateCalories(motions.get(currentMotion).actionId, motions.get(currentMotion).time, settings.getWeight());
        totalCalories += calculatedCalories;

        settings.setCalories(totalCalories, day, workoutType);
        int motionCount = settings.getMotionCounter();
        settings.setMotionCounter(++motionCount);

        // For example, 12 reps at the 2000 ms delay adds 24000.
        int motionTime = motions.get(currentMotion).time * getCurrentDelay();


        settings.setTimeCounter((motionTime + Integer.parseInt(settings.getTimeCounter())) + "");

    }

    /**
     * Starts or resumes the exercise phase with the help panel closed: arrow tag "down", pause
     * icon, the clock and a new MotionTimer. repsDone is kept.
     */
    private void beginMotion() {
        imgHelp.setVisibility(View.VISIBLE);
        imgHelpClose.setVisibility(View.GONE);
        YoYo.with(Techniques.Bounce).playOn(imgBottonArrow);
        WorkoutUtils.loadImage(getApplication(), R.drawable.arrow_up, null, imgBottonArrow, false);
        setHelpVisible(false);
        imgBottonArrow.setTag("down");
        YoYo.with(Techniques.FlipInX).playOn(imgBtnAction);
        WorkoutUtils.loadImage(getApplication(), R.drawable.pause, null, imgBtnAction, false);
        startClock();
        new MotionTimer(motions);
    }

    /**
     * Indexes by resource name: 0 day, 1 excellent, 2 dontForget, 3 contract muscles, 4 exercise
     * over, 5 time to rest, 6 read the explanations, 7 ready. Any index outside 0 to 7 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getSpeechText(Context context, int index) {
        // gets text items from localization file
        speechTexts = new String[]{getString(R.string.txt_day_speek),
                getString(R.string.txt_excellent_speek),
                getString(R.string.txt_dontForget_speek),
                getString(R.string.txtContrakt_your_muscles_speel),
                getString(R.string.txt_theExerciseIsOver_speek),
                getString(R.string.txt_IsTimeToRest_speek),
                getString(R.string.txt_ReadTheExplanationsWell),
                getString(R.string.txt_ready_word_speek),
        };
        return speechTexts[index];
    }

    /**
     * Returns at once when beepEnabled is false, so the img_Beep toggle controls speech.
     */
    public void speak(final String text) {
        if (!beepEnabled) return;
        try {
            // A new engine is built on every call, and the previous one is shut down. Text is
            // spoken only after onInit reports success. An empty or null text only initialises
            // the engine.
            if (tts != null) tts.shutdown();
            tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

                @Override
                public void onInit(int status) {
                    // Uses the stored language code unless loadLanguageSettings marked it for
                    // English, and speaks at 0.9 of normal rate.
                    if (status != TextToSpeech.ERROR) {
                        if (languageSupported) {
                            tts.setLanguage(new Locale(languageCode));
                        } else {
                            Log.e("error", "This Language is not supported");
                            tts.setLanguage(Locale.ENGLISH);
                        }
                        tts.setSpeechRate(0.90f);
                        if (text != null && !text.equals("")) {
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the left timer down once per second from the minutes and seconds fields; the first
     * tick runs immediately on the UI thread. When seconds drops below zero a minute is borrowed.
     * At 1:00 the timer shows 01:00, then skips one display while minutes becomes 0 and seconds
     * 59, then shows 00:59. Once minutes is negative it stops rescheduling and shows the fixed
     * text.
     */
    private void startClock() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old clock is removed first, so only one clock loop runs at a time.
                stopClock();
                clockHandler = new Handler();
                clockRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (minutes >= 0) {
                            if (seconds >= 0) {
                                String secondsText = seconds + "";
                                String minutesText = minutes + "";
                                String secondsPad = "";
                                String minutesPad = "";
                                if (secondsText.length() < 2) secondsPad = "0";
                                if (minutesText.length() < 2) minutesPad = "0";
                                txtTimerLeft.setText(minutesPad + minutes + ":" + secondsPad + seconds);
                                txtTimerLeft.setTextSize(23);
                            } else {
                                minutes--;
                                seconds = 60;
                            }
                            seconds--;

                            // This writes the shared delayMs field that the picture animation also
                            // sets.
                            delayMs = 1000;
                            clockHandler.postDelayed(clockRunnable, delayMs);
                        } else {
                            try {
                                clockHandler.removeCallbacks(clockRunnable);
                                txtTimerLeft.setText("Yessss");
                                txtTimerLeft.setTextSize(15);
                            } catch (Exception e) {
                            }


                        }
                    }
                };
                clockRunnable.run();
            }
        });

    }

    private void stopClock() {
        if (clockHandler != null)
            clockHandler.removeCallbacks(clockRunnable);
        if (clockHandler != null)
            clockHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Sets progressStep to baseCountdown × 10 and the tick to 70 ms for countdowns up to 15, or
     * 140 ms above that. ProgressTimer shows the resulting pace.
     */
    private int computeTickMs() {
        progressStep = baseCountdown * 10;
        tickMs = 70;
        if (baseCountdown <= 15) {
            tickMs *= 1;
        } else {
            tickMs *= 2;
        }
        return tickMs;
    }

    /**
     * Clears the count and replaces any scheduled motion runnable with a new MotionTimer.
     */
    private void restartMotionTimer() {
        repsDone = 0;
        if (motionHandler != null)
            motionHandler.removeCallbacks(motionRunnable);
        if (motionHandler != null)
            motionHandler.removeCallbacksAndMessages(null);
        new MotionTimer(motions);
    }

    /**
     * Runs before onCreate, so the language settings are read through newBase. RTL flag, fonts and
     * locale are applied before the wrapped context is attached.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (baseSettings == null) {
            baseSettings = new SettingsStore(newBase);
        }
        WorkoutUtils.updateRtlFlag(baseSettings);
        WorkoutUtils.setupFonts();
        WorkoutUtils.setLocale(newBase, baseSettings.getLanguage());
        // Above API 28 the context is wrapped with ViewPumpContextWrapper.wrap, otherwise with CalligraphyContextWrapper.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }

    }

    /**
     * Marks the language for English speech when its code is a substring of the listed string; for
     * example "ar" switches to English, while "fr" keeps its own locale.
     */
    private void loadLanguageSettings() {
        if (this.settings == null) this.settings = new SettingsStore(this.getApplicationContext());
        this.languageCode = settings.getLanguage();

        // languages listed here are spoken in English
        languageSupported = true;
        for (String language : this.englishSpokenLanguages) {
            if (language.contains(this.languageCode)) {
                languageSupported = false;
                break;
            }
        }
    }

    /**
     * Sets up the rest screen. It shows a banner ad, turns the readme panel background and the
     * ring text and stroke white, moves the fitness image and colour filter up with a 90 dp bottom
     * margin, hides the readme scroll and info title, and shows the next-exercise panel. From the
     * fourth exercise on it clears the ads-video flag, and at halfwayIndex it shows an
     * interstitial.
     */
    public void setupBannerLayout() {
        App.showAd(this, null, App.AdType.smartBanner);

        linReadMe.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        arcProgress.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        arcProgress.setFinishedStrokeColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        int x = WorkoutUtils.dpToPx(getApplicationContext(), 90);
        imgFitness.setVisibility(View.VISIBLE);
        lableRest.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(imgFitness.getLayoutParams());
        mlp.setMargins(0, 0, 0, x);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mlp);
        imgFitness.setLayoutParams(params);

        ViewGroup.MarginLayoutParams mlp1 = new ViewGroup.MarginLayoutParams(relFilterColor.getLayoutParams());
        mlp1.setMargins(0, 0, 0, x);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(mlp1);
        relFilterColor.setLayoutParams(params1);
        relFilterColor.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.blueslow_transparent));
        scrollBottomReadme.setVisibility(View.GONE);
        scrollBottomReadme.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 9.2f));
        txtInfoTitle.setVisibility(View.GONE);
        linBottonNextMotion.setVisibility(View.VISIBLE);
        txtCustomTimer.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        if (currentMotion > 2) {
            if (settings == null) {
                settings = new SettingsStore(this);
            }
            settings.setAdsVideoOpened(false);
        }

        if (currentMotion == halfwayIndex) {
            App.showAd(this, "reaction", App.AdType.Interstitial);
        }

    }

    /**
     * Restarts the timers only when the bottom button is not already in the pause_bottom state.
     */
    public void resumeWorkout() {
        Log.d("kkkkkkk", imgPlayBottom.getTag() + "");
        if (!imgPlayBottom.getTag().equals("pause_bottom")) {
            imgPlayBottom.setTag("pause_bottom");
            WorkoutUtils.loadImage(getApplication(), R.drawable.pause, null, imgPlayBottom, false);
            startTimers();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWorkout();
        }
        // After finishWorkout, the key event still goes on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_motion);
        // Order matters. initViews creates settings, the Intent supplies the list, getStep picks
        // the index, updateTimers sets motionDelay and the timer texts, and loadMotions sets
        // motionTotal and the frame count. firstRun is set only after loadMotions, which clears
        // it, and then the rest countdown starts.
        initViews();
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            motions = intent.getParcelableArrayList("arr");
            day = intent.getInt("day");
            workoutType = intent.getString("type");

            if (motions != null)
                motionCount = motions.size();
            // Integer division: 7 exercises give 3.
            halfwayIndex = motionCount / 2;
        }
        // Setup Exercise initial state
        currentMotion = settings.getStep(day, workoutType);

        updateTimers();
        nextMotions = loadMotions(motions, currentMotion);
        firstRun = true;
        startTimers();
        showMotionInfo();
        showProgressSegments();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes all handler callbacks and shuts down the speech engine.
        stopAllTimers();
        stopPictureAnimation();
        stopClock();
        if (tts != null) tts.shutdown();
        Log.d("kkkkkk", "onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // During an exercise with the help panel closed, it opens the panel, which stops the
        // motion timer and clock. In the rest state it sets the bottom tag to pause_bottom and
        // replays a click, which switches the tag to play_bottom and stops both timers, so onStart
        // can resume with the same click.
        if (running) {
            if (imgBottonArrow.getTag() == "down")
                toggleHelpPanel();
        } else {
            imgPlayBottom.setTag("pause_bottom");
            new ClickHandler().onClick(imgPlayBottom);
            stopAllTimers();
        }

    }
}
