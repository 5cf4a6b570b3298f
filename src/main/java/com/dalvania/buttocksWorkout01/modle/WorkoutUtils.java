/*
 * Static helpers shared across the workout screens: they read program and action data from assets,
 * build Exercise lists and cached frame animations, compute progress, calories and BMI, format
 * times and apply language and fonts. Program files are parsed as plain JSON, while action info,
 * diet files and images are Base64 text that first passes through stripKeyNoise. State is kept in
 * static fields: currentLevel drives titles and progress, persianFont drives font choice, and
 * actionInfoArray and exerciseAnimations cache parsed data. The static voice-file arrays call
 * App.getAppContext() when the class loads, so the application context must exist before this
 * class is first touched.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.activity.Activity_youtube_google;
import com.dalvania.buttocksWorkout01.database.ProgramDatabase;
import com.flyco.animation.Attention.Flash;
import com.flyco.animation.Attention.RubberBand;
import com.flyco.animation.Attention.ShakeHorizontal;
import com.flyco.animation.Attention.ShakeVertical;
import com.flyco.animation.Attention.Swing;
import com.flyco.animation.Attention.Tada;
import com.flyco.animation.BounceEnter.BounceBottomEnter;
import com.flyco.animation.BounceEnter.BounceEnter;
import com.flyco.animation.BounceEnter.BounceLeftEnter;
import com.flyco.animation.BounceEnter.BounceRightEnter;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.FadeEnter.FadeEnter;
import com.flyco.animation.FadeExit.FadeExit;
import com.flyco.animation.FallEnter.FallEnter;
import com.flyco.animation.FallEnter.FallRotateEnter;
import com.flyco.animation.FlipEnter.FlipBottomEnter;
import com.flyco.animation.FlipEnter.FlipHorizontalEnter;
import com.flyco.animation.FlipEnter.FlipHorizontalSwingEnter;
import com.flyco.animation.FlipEnter.FlipLeftEnter;
import com.flyco.animation.FlipEnter.FlipRightEnter;
import com.flyco.animation.FlipEnter.FlipTopEnter;
import com.flyco.animation.FlipEnter.FlipVerticalEnter;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.animation.FlipExit.FlipHorizontalExit;
import com.flyco.animation.FlipExit.FlipVerticalExit;
import com.flyco.animation.Jelly;
import com.flyco.animation.NewsPaperEnter;
import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideEnter.SlideLeftEnter;
import com.flyco.animation.SlideEnter.SlideRightEnter;
import com.flyco.animation.SlideEnter.SlideTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.animation.SlideExit.SlideLeftExit;
import com.flyco.animation.SlideExit.SlideRightExit;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.flyco.animation.ZoomEnter.ZoomInBottomEnter;
import com.flyco.animation.ZoomEnter.ZoomInEnter;
import com.flyco.animation.ZoomEnter.ZoomInLeftEnter;
import com.flyco.animation.ZoomEnter.ZoomInRightEnter;
import com.flyco.animation.ZoomEnter.ZoomInTopEnter;
import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.animation.ZoomExit.ZoomOutBottomExit;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.animation.ZoomExit.ZoomOutLeftExit;
import com.flyco.animation.ZoomExit.ZoomOutRightExit;
import com.flyco.animation.ZoomExit.ZoomOutTopExit;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * WorkoutUtils - مجموعة دوال مساعدة لقراءة الملفات من assets، فك ترميز Base64،
 * تحميل تمارين اليوم، وإعداد عناصر الواجهة.
 */
public class WorkoutUtils {

    // أجزاء نص تُحذف من محتوى assets قبل فك ترميز Base64
    public static String keyPartOne = "zatW482XcxlufZb0Pv77+88d988kklLvt12";
    public static String keyPartTwo = "rfmb/88x8dVvz7CXgyuTmpnB615Cxxb98Oc";
    public static String keyPartThree = "TtANfIaZKvcjZ6+/atW482XcxlufZb0Pv77+";
    public static String keyPartFour = "atW482XcxlufZb0Pv77+88d988kklLvt10";
    public static String keyPartFive = "rfmb/88x8dVvz7CXgyuTmpnB615Cxxb99Oc";
    public static String keyPartSix = "atW482XcxlufZb0Pv77+88d988kklLvt10c";
    // أجزاء مفتاح API
    public static String mapsKeyPart = "YOUR_API_KEY_PART_1";
    public static String videoKeyPart = "YOUR_API_KEY_PART_2";
    public static String videoKeySuffix = "YOUR_API_KEY_PART_3";

    // ثوابت متعلقة بالإنذارات والبرامج
    public static String alarmAction = "com.dalvania.buttocksWorkout01.intent.action.ALARM";
    public static String sixPackPackage = "com.dalvania.sixpack_mens";
    public static String loseBellyFatPackage = "com.dalvania.losebellyfat_pro";
    public static String increaseHeightPackage = "com.dalvania.increas_height";
    public static String picEffectPackage = "com.dalvania.picefect";
    public static String allBodyPackage = "com.dalvania.AllBody";

    // حالات عامة للتطبيق
    public static boolean persianFont = false;
    public static boolean optionFlag = false;
    public static boolean extraOptionFlag = false;

    public static int editingDay;
    public static boolean toggleFlag;
    public static boolean stateFlag;
    public static int nextDayNumber;
    public static boolean programEdited;
    public static boolean programsReloaded;
    public static boolean dayListClosed;
    public static boolean playScreenClosed;
    public static boolean returnedFromEndExercise;
    public static boolean returnedFromVideo;
    public static boolean returnedFromWebView;
    public static boolean flagW;
    public static boolean tutorialVideoOpened;
    private static boolean useEncodedAssets = true;
    private static JSONArray actionInfoArray = null;

    /**
     * Permission list held for callers; nothing in this class reads it.
     */
    private static String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // مخازن عامة
    private static ArrayList<FrameAnimationHolder> exerciseAnimations;
    public static ArrayList<Integer> selectedExerciseIds = new ArrayList<>();
    /**
     * Program level of the screen in use; set by updateProgramFromPager and read by getDayTitle
     * and getProgressList.
     */
    public static ProgramLevel currentLevel;
    public static final MarketStore storeType = MarketStore.myket;
    /**
     * This array must stay declared above wordVoiceFiles, because static fields initialize in
     * textual order and listAssetFiles("words") reads it while the class loads.
     */
    private static final String[] restWordFiles = {"rest1", "rest2", "water", "afaryn", "end_exercise", "dorost_bezan", "celeberate", "baray_pishraft_harakato_kamel_bezan", "azolateto_monghabez_kon", "info_motion"};
    /**
     * These three arrays are filled once at class load; if the assets cannot be listed,
     * listAssetFiles swallows the error and the field is null.
     */
    public static final String[] dayVoiceFiles = listAssetFiles(App.getAppContext(), "days");
    public static final String[] wordVoiceFiles = listAssetFiles(App.getAppContext(), "words");
    public static final String[] numberVoiceFiles = listAssetFiles(App.getAppContext(), "numbers");

    public static final int[] restDays = {4, 8, 12, 16, 20, 24, 28};

    /**
     * إلحاق Context مع Locale معين.
     */
    public static ContextWrapper wrapContextWithLocale(Context context, String local) {
        Configuration config;
        Locale locale;
        DisplayMetrics metrics;
        Resources resources = context.getResources();

        config = resources.getConfiguration();
        metrics = resources.getDisplayMetrics();
        // API 24 added a locale list; the first entry is the one compared with the requested code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        if (!local.equals("")) {
            if (!locale.getLanguage().equals(local)) {
                Locale newlocale = new Locale(local);
                Locale.setDefault(newlocale);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    config.setLocale(newlocale);
                } else {
                    config.locale = newlocale;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    context = context.createConfigurationContext(config);
                } else {
                    resources.updateConfiguration(config, metrics);
                }
                // Runs on every API level, so the resources of the context passed in are updated
                // even when a new configuration context was created just above.
                resources.updateConfiguration(config, metrics);
            }
        }
        return new ContextWrapper(context);
    }

    /**
     * The base context every screen attaches: the RTL flag, fonts and language come from prefs,
     * and the context is wrapped by ViewPump above API 28 and by Calligraphy below.
     */
    public static Context wrapBaseContext(Context newBase, SettingsStore prefs) {
        // Order matters: setupFonts reads persianFont, so updateRtlFlag must run first. The
        // wrapper that wrapContextWithLocale returns is not used; the language reaches newBase
        // only through the default Locale and its updated resources.
        updateRtlFlag(prefs);
        setupFonts();
        wrapContextWithLocale(newBase, prefs.getLanguage());
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return ViewPumpContextWrapper.wrap(newBase);
        }
        return CalligraphyContextWrapper.wrap(newBase);
    }

    /**
     * تحديث برنامج التطبيق الحالي عند التمرير بين الصفحات.
     */
    public static void updateProgramFromPager(ViewPager pager) {
        switch (pager.getCurrentItem()) {
            case 0:
                currentLevel = ProgramLevel.BEGINNER;
                break;
            case 1:
                currentLevel = ProgramLevel.INTERMEDIATE;
                break;
            case 2:
                currentLevel = ProgramLevel.ADVANCED;
                break;
            case 3:
                currentLevel = ProgramLevel.MyPrograms;
                break;
        }
    }

    public static int getScreenWidth() {
        return App.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * حساب عدد الأعمدة بناءً على عرض الشاشة (dp).
     */
    public static int getColumnCount(float widthDp) {
        DisplayMetrics displayMetrics = App.getAppContext().getResources().getDisplayMetrics();
        return (int) (displayMetrics.widthPixels / displayMetrics.density / widthDp + 0.5);
    }

    /**
     * Picks a factor and a minute count from the action group, then returns 3.5 × weight × factor
     * × minutes / 10. Lower-body ids use 0.58571 and cardio ids use 0.08571, both with seconds /
     * 60; every other id uses 0.28571 with seconds × 1.5 / 60. Example: id 1, 60 s, 70 kg gives
     * 245 × 0.58571 × 1 / 10 ≈ 14.35. A non-group id with the same input gives 245 × 0.28571 × 1.5
     * / 10 ≈ 10.50.
     */
    public static double calculateCalories(int actionId, int durationSeconds, int weight) {
        double met = isLowerBodyAction(actionId) ? 0.58571 : (isCardioAction(actionId) ? 0.08571 : 0.28571);
        double minutes = isLowerBodyAction(actionId) ? (durationSeconds / 60.0) : (isCardioAction(actionId) ? (durationSeconds / 60.0) : (durationSeconds * 1.5 / 60.0));
        double calories = (3.5 * weight * met * minutes) / 10;
        Log.d("kkkkk_cal " + actionId, "dur = " + durationSeconds + " min = " + minutes + " met = " + met + " weight = " + weight + " Cal = " + calories);
        return calories;
    }

    /**
     * Linear search over a fixed id list; no id here also appears in the cardio list, so the order
     * of the two checks in calculateCalories doesn't change a result.
     */
    public static final boolean isLowerBodyAction(int id) {
        int[] lowerBodyIds = {1, 2, 5, 6, 9, 10, 30, 32, 33, 35};
        for (int code : lowerBodyIds) {
            if (id == code) return true;
        }
        return false;
    }

    public static final boolean isCardioAction(int id) {
        int[] codes = {17, 18, 15, 19};
        for (int code : codes) {
            if (id == code) return true;
        }
        return false;
    }

    /**
     * Converts dp to pixels with the display density and truncates. Example: 24 dp at density 2.0
     * gives 48 px.
     */
    public static int dpToPx(Context context, int dp) {
        Resources resources = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    // عرض الشاشة مطروحاً منه هامش ثابت
    public static int getScreenWidthMinusMargin(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // widthPixels is already an int, so ceil doesn't change it; the result is the width less
        // 50 pixels, e.g. 1080 gives 1030.
        return (int) Math.ceil(displayMetrics.widthPixels) - 50;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return (int) Math.ceil(displayMetrics.heightPixels);
    }

    /**
     * إذا كانت الصورة مشفّرة داخل assets كنص Base64 (useEncodedAssets) فك التشفير.
     */
    public static Bitmap loadScaledBitmap(Context context, String name, int desiredWidth, int desiredHeight) {
        Bitmap bitmap = null;

        if (!useEncodedAssets) {
            try {
                InputStream ims = context.getAssets().open(name);
                bitmap = BitmapFactory.decodeStream(ims);
            } catch (Exception exception) {
            }
        } else {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            byte[] imageData = loadDecodedImage(context, name);
            BitmapFactory.decodeByteArray(imageData, 0, imageData.length, opts);
            opts.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, opts);
        }

        return bitmap;
    }

    public static Typeface getAppTypeface(Context context) {
        // The font follows persianFont, so call updateRtlFlag first when the language may have
        // changed.
        return Typeface.createFromAsset(context.getAssets(), persianFont ? "fonts/titr.ttf" : "fonts/countdown.ttf");
    }

    /**
     * Builds a thin horizontal bar that fills its row with weight 1. Its maximum is the exercise
     * count and its progress is dayIndex + 1.
     */
    public static ProgressBar createProgressBar(Context context, int dayIndex, int totalExercises) {
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(new LevelBarDrawable(totalExercises));
        progressBar.setScaleY(0.4f);

        LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.f);
        progressBar.setLayoutParams(progressLayoutParams);

        progressBar.setMax(totalExercises);

        int progress = dayIndex + 1;
        // In int arithmetic progress × total / total is just progress, e.g. dayIndex 4 with 10
        // exercises shows 5 of 10. With totalExercises 0 the int division throws
        // ArithmeticException.
        double progressPercent = (progress * totalExercises / totalExercises);

        progressBar.setProgress((int) progressPercent);
        return progressBar;
    }

    /**
     * Matches the exact enum constant names, so it reverses ProgramLevel.toString(). Unknown text
     * falls back to BEGINNER, and a null argument throws NullPointerException from the string
     * switch.
     */
    public static ProgramLevel parseProgramLevel(String programMode) {
        switch (programMode) {
            case "BEGINNER":
                return ProgramLevel.BEGINNER;
            case "INTERMEDIATE":
                return ProgramLevel.INTERMEDIATE;
            case "ADVANCED":
                return ProgramLevel.ADVANCED;
            case "MyPrograms":
                return ProgramLevel.MyPrograms;
            case "morning":
                return ProgramLevel.morning;
            case "night":
                return ProgramLevel.night;
            default:
                return ProgramLevel.BEGINNER;
        }
    }

    /**
     * Pads each part under 10 with one leading zero, e.g. (5, 7) gives "05:07"; values of 100 and
     * more are printed in full.
     */
    public static String formatTime(int min, int sec) {
        String minuteStr = min < 10 ? "0" + min : String.valueOf(min);
        String secondStr = sec < 10 ? "0" + sec : String.valueOf(sec);
        return minuteStr + ":" + secondStr;
    }

    // تنسيق المدة (HH:MM:SS)
    public static String formatDuration(int hr, int min, int sec) {
        String hrStr = hr < 10 ? "0" + hr : String.valueOf(hr);
        String minuteStr = min < 10 ? "0" + min : String.valueOf(min);
        String secondStr = sec < 10 ? "0" + sec : String.valueOf(sec);

        return hrStr + ":" + minuteStr + ":" + secondStr;
    }

    /**
     * Frame timing depends only on isTimedAction, so changing that id list changes animation speed
     * in buildAnimations.
     */
    public static int getFrameDurationMs(int actionId) {
        return isTimedAction(actionId) ? 260 : 1400;
    }

    public static boolean isTimedAction(int actionId) {
        int[] specialIds = {30, 35};
        for (int id : specialIds) {
            if (actionId == id) return true;
        }
        return false;
    }

    /**
     * The folder is listed only to size the array; its entries are then overwritten with built
     * names. For "days" the result is td_number_days/1_day.lite.mp3, 2_day…, one per listed file.
     * "numbers" is handled the same way with td_numbers/N.lite.mp3. Any other folder name returns
     * null.
     */
    public static String[] listAssetFiles(Context context, String folder) {
        String[] files = null;
        try {
            switch (folder) {
                case "days":
                    files = context.getAssets().list("td_number_days");
                    for (int i = 0; i < files.length; i++) {
                        files[i] = "td_number_days/" + (i + 1) + "_day" + ".lite.mp3";
                    }
                    break;
                case "words":
                    files = context.getAssets().list("words_voice");
                    // Only the first ten slots are rewritten from restWordFiles; later slots keep
                    // the bare names from list(). With fewer than ten files the index exception is
                    // swallowed and the partly rewritten array is returned.
                    for (int i = 0; i < restWordFiles.length; i++) {
                        files[i] = "words_voice/" + restWordFiles[i] + ".mp3";
                    }
                    break;
                case "numbers":
                    files = context.getAssets().list("td_numbers");
                    for (int i = 0; i < files.length; i++) {
                        Log.d("kkkkk", "td_numbers/" + files[i]);
                        files[i] = "td_numbers/" + (i + 1) + ".lite.mp3";
                    }
                    break;
            }
        } catch (Exception e) {
        }
        return files;
    }

    public static String getDayTitle(Context context, int day) {
        // Morning and night programs have no numbered days: day 1 gets one fixed title and any
        // other day a second one. All other levels show the day title followed by the day number.
        if (currentLevel == ProgramLevel.morning || currentLevel == ProgramLevel.night) {
            return day == 1 ? context.getString(R.string.str_title_help_two) : context.getString(R.string.str_title_help_three);
        } else {
            return context.getString(R.string.txt_title_title_days) + "  " + day;
        }
    }

    /**
     * Parses the level's program file on every call and returns the length of the "exercise" array
     * of the entry whose "name" equals day. A day whose array is empty, or that is not present,
     * gives 0. Any read or parse failure gives 20; readAssetFile returns a single space on
     * failure, which JSONArray rejects.
     */
    public static int getExerciseCountForDay(int day, Context context, ProgramLevel level) {
        int total;
        try {
            total = 0;
            String assetPath = getProgramFile(level);
            JSONArray jsonArray = new JSONArray(readAssetFile(context, assetPath));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int name = jsonObject.getInt("name");
                JSONArray item = jsonObject.getJSONArray("exercise");
                for (int j = 0; j < item.length(); j++) {
                    // The inner loop only guards the assignment; break leaves it after the first
                    // pass, while the outer loop keeps scanning, so a later entry with the same
                    // name overrides an earlier one.
                    if (name == day) {
                        total = item.length();
                        Log.d("kkkkkDay", "day _ count = " + name + " => " + item.length() + "    " + level.toString());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            total = 20;
        }
        return total;
    }

    /**
     * MyPrograms days come from the database; all other levels read the program file as plain
     * JSON. Any failure is swallowed, so the list can be empty or hold only the exercises built
     * before the error.
     */
    public static ArrayList<Exercise> loadExercises(Context context, int day, ProgramLevel level) {
        ArrayList<Exercise> exercises = new ArrayList<>();
        try {
            if (level.equals(ProgramLevel.MyPrograms)) {
                exercises = loadMyPrograms(context, day);
            } else {
                String profileLevel = getProgramFile(level);
                JSONArray jsonArray = new JSONArray(readAssetFile(context, profileLevel));
                // Days are 1-based here: day 1 reads element 0, and the entry's own "name" is what
                // gets stored as exercise.day.
                JSONObject childObject = jsonArray.getJSONObject(day - 1);
                int name = childObject.getInt("name");
                JSONArray exerciseArray = childObject.getJSONArray("exercise");
                for (int j = 0; j < exerciseArray.length(); j++) {
                    Exercise exercise = new Exercise();
                    // Appending "" turns a numeric or string JSON value into text before parseInt;
                    // a non-numeric value ends the method through the swallowed exception.
                    String id = exerciseArray.getJSONObject(j).get("actionId") + "";
                    String time = exerciseArray.getJSONObject(j).get("time") + "";

                    exercise.day = name;
                    exercise.time = Integer.parseInt(time);
                    exercise.id = Integer.parseInt(id);
                    exercise.actionId = Integer.parseInt(id);

                    // loadExerciseDetail returns at most one item, so this loop copies its fields
                    // once. If the lookup failed the list is empty and name, info, film and
                    // imagePaths stay at their defaults.
                    ArrayList<Exercise> details = loadExerciseDetail(context, exercise.actionId);
                    for (Exercise detail : details) {
                        exercise.name = detail.name;
                        exercise.info = detail.info;
                        exercise.film = detail.film;
                        exercise.imagePaths = detail.imagePaths;
                    }
                    exercises.add(exercise);
                }
            }
        } catch (Exception e) {
        }
        return exercises;
    }

    /**
     * Copies id, action id and time from the saved rows for the given day and fills the rest from
     * the action info, as loadExercises does. A database error gives an empty or partial list.
     */
    private static ArrayList<Exercise> loadMyPrograms(Context context, int day) {
        ArrayList<Exercise> exercises = new ArrayList<>();
        try {
            ArrayList<Exercise> saved = new ProgramDatabase(context).getEntriesForDay(day);
            int size = saved.size();
            for (int i = 0; i < size; i++) {
                Exercise exercise = new Exercise();
                exercise.id = saved.get(i).id;
                exercise.actionId = saved.get(i).actionId;
                exercise.day = day;
                exercise.time = saved.get(i).time;

                for (Exercise detail : loadExerciseDetail(context, exercise.actionId)) {
                    exercise.name = detail.name;
                    exercise.info = detail.info;
                    exercise.film = detail.film;
                    exercise.imagePaths = detail.imagePaths;
                }
                exercises.add(exercise);
            }
        } catch (Exception e) {
        }
        return exercises;
    }

    /**
     * Builds one Exercise from the cached action-info array, or returns an empty list on any
     * Throwable. The array is parsed on first use for the language stored at that moment and is
     * reused afterwards; showLanguageDialog replaces it after a language change.
     */
    private static ArrayList<Exercise> loadExerciseDetail(Context context, int actionId) {
        ArrayList<Exercise> exercises = new ArrayList<>();
        try {
            if (actionInfoArray == null) {
                String lang = new SettingsStore(context).getLanguage();
                String infoJson = decodeBase64Text(readAssetFile(context, "info_action/info_json_" + lang + ".json"));
                actionInfoArray = new JSONArray(infoJson);
            }

            // Assumes the info array is ordered so that action id N sits at index N - 1; id 0 or
            // an id past the end throws and gives an empty result.
            JSONObject actionObject = actionInfoArray.getJSONObject(actionId - 1);
            Exercise exercise = new Exercise();
            exercise.actionId = actionObject.getInt("actionId");
            exercise.info = actionObject.getString("actionInfo");
            exercise.film = actionObject.getString("film");
            exercise.name = actionObject.getString("name_action");

            // Frame paths are numbered 1..count inside img_action/<actionId>/, so the folder must
            // hold files named 1.png, 2.png and onward with no gaps.
            int total = countAssetFrames(context, "img_action/" + exercise.actionId);
            exercise.frameCount = total;
            for (int i = 1; i <= total; i++) {
                exercise.imagePaths.add("img_action/" + exercise.actionId + "/" + i + ".png");
            }
            exercises.add(exercise);
            Log.d("uuuuuuu", "ENNNNND");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return exercises;
    }

    public static String readStream(InputStream in) throws IOException {
        StringBuilder out = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        // Lines are appended without their line breaks, so multi-line text comes back as one line;
        // JSON and Base64 input tolerate this.
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            out.append(line);
        }
        reader.close();
        return out.toString();
    }

    /**
     * Failures are swallowed and a single space is returned, never null, so callers see a parse or
     * decode error rather than a NullPointerException.
     */
    public static String readAssetFile(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        String text = " ";
        try {
            text = readStream(assetManager.open(fileName));
        } catch (Exception x) {
        }
        return text;
    }

    /**
     * Reads as many bytes as available() reports in one read call and decodes them as UTF-8; any
     * failure is rethrown unchecked.
     */
    public static String readAssetText(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike loadExerciseDetail, this re-reads and decodes the info file on each call and leaves
     * actionInfoArray untouched. The entries are returned in file order, and an error keeps those
     * already built.
     */
    public static ArrayList<Exercise> loadExerciseList(Context context) {
        ArrayList<Exercise> exercises = new ArrayList<>();
        try {
            String lang = new SettingsStore(context).getLanguage();
            String infoJson = decodeBase64Text(readAssetFile(context, "info_action/info_json_" + lang + ".json"));
            JSONArray actionArray = new JSONArray(infoJson);
            for (int i = 0; i < actionArray.length(); i++) {
                JSONObject actionObject = actionArray.getJSONObject(i);
                Exercise exercise = new Exercise();
                exercise.actionId = actionObject.getInt("actionId");
                int total = countAssetFrames(context, "img_action/" + exercise.actionId);
                exercise.frameCount = total;
                for (int i2 = 1; i2 <= total; i2++) {
                    exercise.imagePaths.add("img_action/" + exercise.actionId + "/" + i2 + ".png");
                }
                exercise.info = actionObject.getString("actionInfo");
                exercise.film = actionObject.getString("film");
                exercise.name = actionObject.getString("name_action");
                exercises.add(exercise);
            }
        } catch (Throwable t) {
            Log.d("kkkk22", t.getMessage());
            t.printStackTrace();
        }
        return exercises;
    }

    /**
     * dietType is the asset path of a Base64-encoded file whose root object holds a "meal" array.
     * Each key of the chosen day's object becomes one DietItem, with its lines joined by newlines.
     * Failures give an empty or partial list.
     */
    public static ArrayList<DietItem> loadMeals(Context context, String dietType, int day) {
        ArrayList<DietItem> meals = new ArrayList<>();

        try {
            String code = readAssetFile(context, dietType);
            String result = decodeBase64Text(code);

            JSONArray foodArray = new JSONObject(result).getJSONArray("meal");
            // The day index is 0-based here, unlike loadExercises, which reads day - 1.
            JSONObject dayMeals = foodArray.getJSONObject(day);

            for (int i = 0; i < dayMeals.names().length(); i++) {
                DietItem meal = new DietItem();
                JSONArray mealLines = dayMeals.getJSONArray(dayMeals.names().getString(i));

                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < mealLines.length(); j++) {
                    String value = mealLines.getString(j) + "\n";
                    stringBuilder.append(value);
                }

                // The same joined text goes into all five meal fields of one item, so a reader
                // picks the field that matches the key's meal.
                meal.setBreakfast(stringBuilder.toString());
                meal.setLunch(stringBuilder.toString());
                meal.setDinner(stringBuilder.toString());
                meal.setSnack(stringBuilder.toString());
                meal.setDessert(stringBuilder.toString());

                meals.add(meal);
            }
        } catch (Exception e) {
        }
        return meals;
    }

    /**
     * Morning and night share one file, and MyPrograms falls to the BEGINNER file; callers handle
     * MyPrograms through the database before reaching here.
     */
    private static String getProgramFile(ProgramLevel profileLevel) {
        String assetPath;
        switch (profileLevel) {
            case BEGINNER:
                assetPath = "json_action/program_day_BEGINNER.json";
                break;
            case INTERMEDIATE:
                assetPath = "json_action/program_day_INTERMEDIATE.json";
                break;
            case ADVANCED:
                assetPath = "json_action/program_day_ADVANCED.json";
                break;
            case morning:
                assetPath = "json_action/program_morning_night.json";
                break;
            case night:
                assetPath = "json_action/program_morning_night.json";
                break;
            default:
                assetPath = "json_action/program_day_BEGINNER.json";
                break;
        }
        return assetPath;
    }

    public static ArrayList<FrameAnimationHolder> getExerciseAnimations(Context context) {
        // An empty cache also triggers a rebuild, so a load that produced nothing is retried on
        // the next call.
        if (exerciseAnimations == null || exerciseAnimations.size() == 0) {
            return buildAnimations(context);
        }
        return exerciseAnimations;
    }

    private static ArrayList<FrameAnimationHolder> buildAnimations(Context context) {
        // The cache field is replaced before loading, so it holds a partly built list while
        // bitmaps are still being decoded.
        exerciseAnimations = new ArrayList<>();
        ArrayList<Exercise> exercises = WorkoutUtils.loadExerciseList(context);
        for (int index = 0; index < exercises.size(); index++) {
            Exercise exercise = exercises.get(index);
            AnimationDrawable animationDrawable = new AnimationDrawable();
            animationDrawable.setOneShot(false);
            for (int i = 0; i < exercise.imagePaths.size(); i++) {
                // The width and height passed are 0; loadScaledBitmap decodes at full size in
                // either case.
                Bitmap bitmap = WorkoutUtils.loadScaledBitmap(context, exercise.imagePaths.get(i), 0, 0);
                // 260 ms per frame for ids 30 and 35, and 1400 ms for every other id.
                animationDrawable.addFrame(new BitmapDrawable(context.getResources(), bitmap), getFrameDurationMs(exercise.actionId));
            }
            FrameAnimationHolder holder = new FrameAnimationHolder();
            holder.setActionId(exercise.actionId);
            holder.setAnimation(animationDrawable);
            exerciseAnimations.add(holder);
        }
        return exerciseAnimations;
    }

    /**
     * Removes the marker text, decodes Base64 and reads the bytes as UTF-8. On any failure it
     * returns the literal "error", which JSON callers then reject.
     */
    public static String decodeBase64Text(String encoded) {
        String result = "error";

        try {
            encoded = stripKeyNoise(encoded);
            byte[] decoded = Base64.decode(encoded, Base64.DEFAULT);
            result = new String(decoded, "UTF-8");

            Log.d("kkkkkCode_trans", result);
        } catch (Exception e) {
            Log.d("kkkkkCode_trans", e.getMessage() + " "+encoded);
        }
        return result;
    }

    public static String stripKeyNoise(String encoded) {
        // Every occurrence of the five parts joined in this exact order is removed; the same
        // joined text must appear in the assets, or decoding fails.
        return encoded.replace(keyPartSix + keyPartThree + keyPartFour + keyPartFive + keyPartOne, "");
    }

    /**
     * Shows a one-shot highlight over targetView with fixed colors, sizes and a 35 dp radius. The
     * callback runs only when the target itself is tapped and is skipped when null.
     */
    public static void showTutorial(Activity activity, View targetView, String title, String description, final OnViewReadyListener onViewReadyCallback) {
        TapTargetView.showFor(activity, TapTarget.forView(targetView, title, description)
                        .outerCircleColor(R.color.Orenge)
                        .outerCircleAlpha(0.76f)
                        .targetCircleColor(R.color.white).titleTextSize(15)
                        .titleTextColor(R.color.white).descriptionTextSize(13)
                        .descriptionTextColor(R.color.md_red_50).textColor(R.color.black)
                        .dimColor(R.color.black).drawShadow(false).cancelable(true).tintTarget(true).targetRadius(35)
                , new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        if (onViewReadyCallback != null) {
                            onViewReadyCallback.onViewReady(targetView);
                        }
                    }
                });
    }

    /**
     * Shows a single-choice list of languageNames with the stored index preselected. On confirm it
     * stores the index and code, refreshes persianFont and notifies the caller, then reloads the
     * action-info cache in the background. The click flag is set as soon as the dialog is built,
     * whether or not the user confirms.
     */
    public static void showLanguageDialog(final Activity activity, final OnLanguageChangedListener callback) {
        final SettingsStore settings = new SettingsStore(activity);
        int index = settings.getLanguageIndex();


        android.support.v7.app.AlertDialog.Builder languageDialog = new android.support.v7.app.AlertDialog.Builder(activity);
        languageDialog.setTitle(R.string.text_select_language);
        languageDialog.setSingleChoiceItems(languageNames, index, null);
        languageDialog.setNegativeButton(R.string.cancle_btn, null);

        settings.setClickLang(true);
        languageDialog.setPositiveButton(R.string.action_change_language, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                int checkedPosition = ((android.support.v7.app.AlertDialog) dialog).getListView().getCheckedItemPosition();
                settings.setLanguageIndex(checkedPosition);
                // languageNames and languageCodes are parallel arrays, so the checked position in
                // the names list picks the code at the same index.
                final String language = languageCodes[checkedPosition];
                settings.setLanguage(language);

                updateRtlFlag(settings);
                // The callback runs before the background reload finishes, so loadExerciseDetail
                // can still read the old language's info for a short time.
                callback.onLanguageChanged();

                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String infoJson = decodeBase64Text(readAssetFile(activity, "info_action/info_json_" + language + ".json"));
                            // A failed decode or parse is ignored and the previous cached array
                            // stays in place.
                            actionInfoArray = new JSONArray(infoJson);
                        } catch (Exception x) {
                        }
                    }
                });

            }
        });

        // Configures the older Calligraphy library with a fixed font while the dialog is built,
        // whatever language is chosen; setupFonts sets the font by language.
        uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(new uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/iran_sans.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        // عرض الديالوج
        languageDialog.show();
    }

    /**
     * Sets persianFont when any rtlLanguages entry contains the stored code, e.g. "ar" or "fa"
     * gives true and "en" gives false.
     */
    public static void updateRtlFlag(final SettingsStore settings) {
        persianFont = false;
        for (String locale : rtlLanguages) {
            if (locale.contains(settings.getLanguage())) {
                persianFont = true;
                break;
            }
        }
    }

    /**
     * Tries the market: scheme first and, if no app handles it, opens the store's web page for the
     * same package. The second startActivity is not wrapped, so a failure there reaches the
     * caller.
     */
    public static void openMarket(Activity activity, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The flags keep the store screen out of this app's back stack and open it as a separate
        // document task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Same as openMarket, using this app's own package name.
     */
    public static void openOwnAppMarket(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void loadImage(Context context, int resId, Bitmap bitmap, ImageView view, Boolean useBitmap) {
        // useBitmap is unboxed, so null throws. When true, only bitmap is used and resId is
        // ignored. When false, resId is passed as an Integer and bitmap is ignored.
        if (useBitmap) {

            //noinspection deprecation
            GlideProvider.getManager(context).asBitmapBuilder().loadBitmap(bitmap).withSkipMemoryCache(true).withDiskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap loadedBitmap, Transition<? super Bitmap> transition) {
                            view.setImageBitmap(loadedBitmap);
                        }
                    });
        } else {
            GlideProvider.getManager(context).loadIntegerAsDrawable(Integer.valueOf(resId))
                    .withDiskCacheStrategy(DiskCacheStrategy.NONE)
                    .withSkipMemoryCache(true).withDontAnimate().into(view);
        }
    }

    /**
     * Passes the exercise's name, info and film to the video screen as "title", "info" and "clip".
     * NEW_TASK lets a non-Activity context start it, and any failure is only logged.
     */
    public static void openVideo(Context context, Exercise exercise) {
        try {
            Intent intent = new Intent(context, Activity_youtube_google.class);
            intent.putExtra("title", exercise.name);
            intent.putExtra("info", exercise.info);
            intent.putExtra("clip", exercise.film);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.d("kkkkk", e.getMessage());
        }
    }

    /**
     * Chooses the default font from persianFont and installs it globally: ViewPump with the
     * Calligraphy interceptor above API 28, the older Calligraphy config otherwise. Must follow
     * updateRtlFlag.
     */
    public static void setupFonts() {
        String typeFace = persianFont ? "fonts/iran_sans.ttf" : "fonts/OpenSans-Regular.ttf";

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            io.github.inflationx.viewpump.ViewPump.init(io.github.inflationx.viewpump.ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath(typeFace)
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()))
                    .build());
        } else {
            uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(new uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder()
                    .setDefaultFontPath(typeFace)
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        }
    }

    /**
     * The locale is set only on API 21 and up; on older levels the configuration is pushed back
     * unchanged.
     */
    public static void setLocale(Context context, String lang) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Locale myLocale = Locale.forLanguageTag(lang);
            conf.setLocale(myLocale);
        }
        res.updateConfiguration(conf, dm);
    }

    /**
     * Height is in centimetres and the result is truncated. Example: 70 kg at 175 cm gives 70 /
     * 3.0625 ≈ 22.86, so 22.
     */
    public static int calculateBmi(int weight, double height) {
        double height_m = height / 100;
        return (int) (weight / (height_m * height_m));
    }

    /**
     * Returns a single ProgramDay holding one value per day and a weighted total, and stores that
     * total under profileLevel. For fixed programs the counts and steps come from currentLevel,
     * not from the profileLevel text, which serves only as the storage key.
     */
    public static List<ProgramDay> getProgressList(Context context, String profileLevel) {
        List<ProgramDay> programItems;
        if (profileLevel.equals(ProgramLevel.MyPrograms.toString())) {
            programItems = buildMyProgramProgress(context, profileLevel);
        } else {
            programItems = new ArrayList<>();
            List<Float> dailyPercents = new ArrayList<>();
            SettingsStore settings = new SettingsStore(context);
            float sum = 0;
            for (int day = 1; day <= 30; day++) {
                // Each call parses the program file again, so this loop parses it 30 times; a
                // failed parse counts as 20 exercises.
                int totalExercises = getExerciseCountForDay(day, context, currentLevel);
                float percent;
                if (totalExercises != 0) {
                    // The division is in int before widening, e.g. 12 exercises gives 100 / 12 =
                    // 8, not 8.33.
                    percent = 100 / totalExercises;
                    Log.d("kkkkkkk", percent + " ");
                } else {
                    percent = 0;
                }
                float dailyProgress = percent * settings.getStep(day, currentLevel.toString());
                dailyPercents.add(dailyProgress);
                // Each day's value is scaled by 0.0435 and summed, e.g. 8 × 12 steps = 96 adds
                // about 4.18.
                sum = (float) (sum + 0.0435 * dailyProgress);
            }
            ProgramDay programItem = new ProgramDay();
            programItem.setDailyValues(dailyPercents);
            programItem.setProgressPercent(sum);
            programItems.add(programItem);
            settings.setProgressTop(profileLevel, sum);
        }
        return programItems;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private static byte[] loadDecodedImage(Context context, String name) {
        String cleaned = readAssetText(context, name);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inDither = true;
        byte[] imageData = Base64.decode(stripKeyNoise(cleaned), Base64.DEFAULT);
        return imageData;
    }

    /**
     * Returns the number of entries in the folder, or 1 if listing throws; a folder with no
     * entries gives 0 and so no frames.
     */
    private static int countAssetFrames(Context context, String folder) {
        int kept = 1;
        try {
            kept = context.getAssets().list(folder).length;
        } catch (Exception x) {
        }
        return kept;
    }

    /**
     * Same weighting as getProgressList, but over the days stored in the database, whatever their
     * count, with each day's size taken from its row.
     */
    private static List<ProgramDay> buildMyProgramProgress(Context context, String myProgramKey) {
        List<ProgramDay> programItems = new ArrayList<>();
        List<Float> dailyPercents = new ArrayList<>();
        SettingsStore settings = new SettingsStore(context);

        ArrayList<Exercise> days = new ProgramDatabase(context).getDays();
        float sum = 0;
        for (int i = 0; i < days.size(); i++) {
            int day = days.get(i).day;
            int totalExercises = days.get(i).getExerciseCount();
            float percent = totalExercises != 0 ? (100 / totalExercises) : 0;
            float dailyProgress = percent * settings.getStep(day, myProgramKey);
            dailyPercents.add(dailyProgress);
            sum = (float) (sum + 0.0435 * dailyProgress);
        }
        ProgramDay programItem = new ProgramDay();
        programItem.setDailyValues(dailyPercents);
        programItem.setProgressPercent(sum);
        programItems.add(programItem);
        settings.setProgressTop(myProgramKey, sum);
        return programItems;
    }

    /**
     * Splits milliseconds into hours mod 24, minutes and seconds. Example: 3,723,000 ms gives [1,
     * 2, 3].
     */
    public static int[] splitMillis(long millis) {
        int[] array = new int[3];

        array[0] = (int) (millis / 3600000L % 24L);
        array[1] = (int) (millis / 60000L % 60L);
        array[2] = (int) (millis / 1000L) % 60;
        Log.d("qqqqTTTT", array[0] + " : " + array[1] + " : " + array[2]);
        return array;
    }

    /**
     * true returns 33 enter and attention animation classes, false returns 13 exit classes; a new
     * array is built on each call, so callers can pick one by index.
     */
    public static Class<?>[] getAnimationClasses(boolean activityAnimation) {
        return activityAnimation ? new Class<?>[]{
                BounceEnter.class, BounceTopEnter.class, BounceBottomEnter.class,
                BounceLeftEnter.class, BounceRightEnter.class, FlipHorizontalEnter.class, FlipHorizontalSwingEnter.class,
                FlipVerticalEnter.class, FlipVerticalSwingEnter.class, FlipTopEnter.class, FlipBottomEnter.class,
                FlipLeftEnter.class, FlipRightEnter.class, FadeEnter.class, FallEnter.class,
                FallRotateEnter.class, SlideTopEnter.class, SlideBottomEnter.class, SlideLeftEnter.class,
                SlideRightEnter.class, ZoomInEnter.class, ZoomInTopEnter.class, ZoomInBottomEnter.class,
                ZoomInLeftEnter.class, ZoomInRightEnter.class, NewsPaperEnter.class, Flash.class, ShakeHorizontal.class,
                ShakeVertical.class, Jelly.class, RubberBand.class, Swing.class, Tada.class

        } : new Class<?>[]{
                FlipHorizontalExit.class, FlipVerticalExit.class, FadeExit.class,
                SlideTopExit.class, SlideBottomExit.class, SlideLeftExit.class, SlideRightExit.class,
                ZoomOutExit.class, ZoomOutTopExit.class, ZoomOutBottomExit.class, ZoomOutLeftExit.class,
                ZoomOutRightExit.class, ZoomInExit.class
        };
    }

    /**
     * Display order must match languageCodes index for index, and the stored language index refers
     * to this order.
     */
    public static CharSequence[] languageNames = {
            "English",
            "\u4e2d\u6587 (Chinese)",
            "Indonesia (Indonesia)",
            "Arabic (\u0627\u0644\u0639\u0631\u0628\u06cc\u0647)",
            "Afrikaans (Africa)",
            "Espa\u00f1a (Spanish)",
            "Deutschland (Germany)",
            "\u0440\u0443\u0441\u0441\u043a\u0438\u0439 (Russian)",
            "\u0939\u093f\u0928\u094d\u0926\u0940 (Hindi)",
            "Persian (\u067e\u0627\u0631\u0633\u06cc)"
    };

    public static String[] languageCodes = {
            "en",
            "zh",
            "in",
            "ar",
            "af",
            "es",
            "de",
            "ru",
            "hi",
            "fa"
    };

    /**
     * updateRtlFlag checks these codes to switch to the Persian-script fonts.
     */
    public static final String[] rtlLanguages = new String[]{"fa", "ar"};


    public static String telegramUrl = "";

    public enum Gender {
        boy,
        girl
    }

    /**
     * Constant names double as text keys: parseProgramLevel matches them and toString() results
     * key stored progress and steps, so renaming one breaks both.
     */
    public enum ProgramLevel {
        BEGINNER,
        INTERMEDIATE,
        ADVANCED,
        MyPrograms,
        morning,
        night,
    }

    public enum MarketStore {
        myket,
        bazzar
    }

    /**
     * Called by showTutorial with the highlighted view once the user taps it.
     */
    public interface OnViewReadyListener {
        void onViewReady(View view);
    }

    /**
     * Called by showLanguageDialog after the new language is stored and persianFont is updated,
     * before the info cache reloads.
     */
    public interface OnLanguageChangedListener {
        void onLanguageChanged();
    }
}
