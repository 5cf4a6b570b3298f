/*
 * Lets the user choose a height on a vertical ruler and a weight on a horizontal ruler, plus a
 * gender that switches the body picture. Both scroll views report to one onScrollChanged, which
 * turns their pixel offsets into the centimetre and kilogram values on screen. A help overlay may
 * loop hint animations until it is dismissed, and its Callback then animates both rulers to the
 * saved or default offsets. Saving goes through a confirmation dialog that stores height, weight
 * and the raw offsets, then exitToMain either closes back to the caller or opens the main screen.
 */
package com.dalvania.buttocksWorkout01.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.dialog.SaveHeightWeightDialog;
import com.dalvania.buttocksWorkout01.modle.ObservableHorizontalScrollView;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Activity_GetHeight_Weight extends Activity implements View.OnClickListener, ViewTreeObserver.OnScrollChangedListener {

    private ObservableHorizontalScrollView weightScroll;
    private LinearLayout saveLayout;
    private RelativeLayout helpLayer;
    private RelativeLayout ruler2Layout;
    private RelativeLayout ruler3Layout;
    private LinearLayout loadingLayout;
    private SettingsStore userPrefs;
    private ScrollView heightScroll;
    private TextView heightValue, weightValue, heightLabel, saveLabel, weightLabel, titleText;
    private Context appContext;
    private ImageView saveTick, verticalHelp, horizontalHelp, okButton, cancelButton, boyImage, girlImage, bodyImage;
    private RelativeLayout spaceLayout, bodyLayout, pointerLayout;
    private Handler handler;
    private Callback callback;
    private SaveHeightWeightDialog dialog;
    /**
     * Stays empty when the Intent has no extras, so exitToMain takes the branch that starts the
     * main screen.
     */
    private String pageName = "";

    /**
     * Last scroll offsets in pixels, refreshed on every scroll change and written to preferences
     * when the user confirms the save dialog.
     */
    private int weightScrollX, heightScrollY;
    /**
     * Pixel offsets animateToSavedScroll scrolls to when no saved position exists or the saved
     * value is zero.
     */
    private int defaultWeightScroll = 1024, defaultHeightScroll = 300;

    private void initViews() {
        userPrefs = new SettingsStore(this);

        weightValue = (TextView) findViewById(R.id.txt_weight_value);
        saveTick = (ImageView) findViewById(R.id.img_save_tik);
        verticalHelp = (ImageView) findViewById(R.id.img_help_vertical);
        horizontalHelp = (ImageView) findViewById(R.id.img_help_horizentall);
        okButton = (ImageView) findViewById(R.id.img_btn_ok);
        cancelButton = (ImageView) findViewById(R.id.img_cancle);
        saveLayout = (LinearLayout) findViewById(R.id.lin_save);
        loadingLayout = (LinearLayout) findViewById(R.id.lin_loads);
        saveLabel = (TextView) findViewById(R.id.txt_saveBtn);
        // The loading panel stays hidden until exitToMain shows it while leaving.
        loadingLayout.setVisibility(View.GONE);
        helpLayer = (RelativeLayout) findViewById(R.id.relMain_helps);
        // Starts visible; startHelpAnimation hides it again when isTutorShown returns false.
        helpLayer.setVisibility(View.VISIBLE);
        heightValue = (TextView) findViewById(R.id.txt_height);
        heightLabel = (TextView) findViewById(R.id.txt_lable_height);
        weightLabel = (TextView) findViewById(R.id.txt_lable_weight);
        boyImage = (ImageView) findViewById(R.id.img_boy);
        girlImage = (ImageView) findViewById(R.id.img_girl);
        titleText = (TextView) findViewById(R.id.txt_title);
        weightScroll = (ObservableHorizontalScrollView) findViewById(R.id.scrollview_weight);
        heightScroll = (ScrollView) findViewById(R.id.scrollview_Height);
        bodyImage = (ImageView) findViewById(R.id.userinfo_body);
        pointerLayout = (RelativeLayout) findViewById(R.id.rel_pointer);
        spaceLayout = (RelativeLayout) findViewById(R.id.rel_space);
        bodyLayout = (RelativeLayout) findViewById(R.id.rel_userinfo_body);
        heightValue.setText("" + 0);
        ruler2Layout = (RelativeLayout) findViewById(R.id.rel_2);
        ruler3Layout = (RelativeLayout) findViewById(R.id.rel_3);

        // Needs the views found above, because it resizes several of them from the screen height.
        adjustLayout();

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        helpLayer.setOnClickListener(this);
        boyImage.setOnClickListener(this);
        girlImage.setOnClickListener(this);
        // Both rulers report to the same listener, and onScrollChanged reads both offsets on every
        // call, so a scroll on either one refreshes both values.
        weightScroll.getViewTreeObserver().addOnScrollChangedListener(Activity_GetHeight_Weight.this);
        heightScroll.getViewTreeObserver().addOnScrollChangedListener(Activity_GetHeight_Weight.this);
        startHelpAnimation();
        // The "page" extra decides in exitToMain whether leaving just finishes or first opens the
        // main screen.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            pageName = extras.getString("page");
        }
        updateBodyImage();
    }

    private void adjustLayout() {
        int screenHeight = WorkoutUtils.getScreenHeight(this);
        // Only screens taller than 960 px show the title, and only there are the custom fonts
        // applied, and only when persianFont is set.
        if (screenHeight > 960) {
            titleText.setVisibility(View.VISIBLE);

            if (WorkoutUtils.persianFont) {
                Typeface customFont = Typeface.createFromAsset(getAssets(),
                        "fonts/titr.ttf");
                Typeface countdownFont = Typeface.createFromAsset(getAssets(),
                        "fonts/countdown.ttf");
                titleText.setTypeface(customFont);
                saveLabel.setTypeface(customFont);
                weightValue.setTypeface(countdownFont);
                heightValue.setTypeface(countdownFont);
                heightLabel.setTypeface(countdownFont);
                weightLabel.setTypeface(countdownFont);
            }
        }


        // Worked example for a 1920 px screen: half is 960, changedHeight is 960 + 80 = 1040, the
        // spacer gets 2080 - 104 = 1976 and the pointer's top margin is 1040 - 130 = 910.
        int findHalfHeight = screenHeight / 2;
        //User body image height...

        int changedHeight = findHalfHeight + (findHalfHeight / 12);
        ruler2Layout.getLayoutParams().height=changedHeight;
        bodyLayout.getLayoutParams().height = changedHeight;
        bodyImage.getLayoutParams().height = changedHeight;
        spaceLayout.getLayoutParams().height = (changedHeight * 2) - (changedHeight/10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, changedHeight - (changedHeight / 8), 0, 0);
        pointerLayout.setLayoutParams(params);
    }

    private void startHelpAnimation() {
        // When isTutorShown returns false the overlay is hidden and the rulers animate at once;
        // otherwise the hint loop runs and the scroll animation waits for the Callback.
        if (!new SettingsStore(this).isTutorShown()) {
            helpLayer.setVisibility(View.GONE);
            animateToSavedScroll();
        } else {


            //Called once the hint layer is dismissed...
            callback = new Callback() {
                @Override
                public void onFinished(boolean finished) {
                    if (finished) {
                        animateToSavedScroll();
                    }
                }
            };

            //hint animation
            handler = new Handler();
            // A delay of zero starts the first hint on the next pass of the main thread's message
            // loop.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    YoYo.with(Techniques.SlideOutUp)
                            .duration(4000)
                            .playOn(verticalHelp);
                    YoYo.with(Techniques.SlideOutLeft)
                            .duration(4000)
                            .playOn(horizontalHelp);
                    // Reposts itself every second while each animation lasts 4 s. This keeps going
                    // until animateToSavedScroll or onDestroy clears the handler.
                    handler.postDelayed(this, 1000);
                }
            }, 0);
        }
    }

    /**
     * Waits 300 ms, animates the height ruler over 900 ms, and starts the weight ruler 800 ms
     * after that, so the two animations overlap by about 100 ms.
     */
    private void animateToSavedScroll() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> savedPos = userPrefs.getPositionWeightHeight();
                if (savedPos.size() > 0) {
                    // Saved positions are strings in the order weight then height, the same order
                    // showSaveDialog writes them; a stored zero keeps the current default.
                    defaultWeightScroll = Integer.parseInt(savedPos.get(0)) == 0 ? defaultWeightScroll : Integer.parseInt(savedPos.get(0));
                    defaultHeightScroll = Integer.parseInt(savedPos.get(1)) == 0 ? defaultHeightScroll : Integer.parseInt(savedPos.get(1));
                }

                ObjectAnimator anim = ObjectAnimator.ofInt(heightScroll, "scrollY", defaultHeightScroll);
                anim.setDuration(900);
                anim.start();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator anim = ObjectAnimator.ofInt(weightScroll, "scrollX", defaultWeightScroll);
                        anim.setDuration(900);
                        anim.start();
                        // Stops the repeating hint runnable once the rulers have moved, because
                        // that loop never stops by itself.
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                }, 800);
            }
        }, 300);
    }

    /**
     * Divides by display density and adds 0.5 before truncating, so the result is rounded; for
     * example 301 px at density 2 gives 150.5 + 0.5 = 151.
     */
    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((px / density) + 0.5f);
    }

    /**
     * Both circles are reset to the plain background first, so only the selected one keeps the
     * border; any gender string not containing the boy value, including an unset one, shows the
     * girl picture.
     */
    private void updateBodyImage() {
        if (userPrefs == null) {
            userPrefs = new SettingsStore(this);
        }
        boyImage.setBackgroundResource(R.drawable.circular_select);
        girlImage.setBackgroundResource(R.drawable.circular_select);
        if (userPrefs.getGender().contains(WorkoutUtils.Gender.boy.toString())) {
            boyImage.setBackgroundResource(R.drawable.circular_select_border);
            bodyImage.setImageResource(R.drawable.userinfo_body_boy);
            YoYo.with(Techniques.Wave)
                    .playOn(boyImage);
            YoYo.with(Techniques.FadeIn)
                    .playOn(bodyImage);
        } else {
            girlImage.setBackgroundResource(R.drawable.circular_select_border);
            bodyImage.setImageResource(R.drawable.userinfo_body_girl);
            YoYo.with(Techniques.Wave)
                    .playOn(girlImage);
            YoYo.with(Techniques.FadeIn)
                    .playOn(bodyImage);
        }
    }

    /**
     * With a "settings" page it just finishes, returning to the screen that opened it; otherwise
     * it opens the main activity before finishing.
     */
    private void exitToMain() {
        loadingLayout.setVisibility(View.VISIBLE);
        if (pageName.contains("settings")) {
            finish();
        } else {
            startActivity(new Intent(this, Activity_Main.class));
            finish();
        }
    }

    /**
     * The dialog's callback does all the saving, so nothing is stored unless the user confirms.
     */
    private void showSaveDialog() {
        dialog = new SaveHeightWeightDialog(Activity_GetHeight_Weight.this, new SaveHeightWeightDialog.SaveCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    YoYo.with(Techniques.Flash)
                            .playOn(saveTick);
                    // The parses depend on onScrollChanged having written only digits into both
                    // value texts.
                    userPrefs.setHeight(Integer.parseInt(heightValue.getText().toString()));
                    userPrefs.setWeight(Integer.parseInt(weightValue.getText().toString()));
                    ArrayList<String> positionWeightHeight = new ArrayList<>();
                    // Raw pixel offsets are saved next to the values so animateToSavedScroll can
                    // put the rulers back exactly where they were.
                    positionWeightHeight.add(0, weightScrollX + "");
                    positionWeightHeight.add(1, heightScrollY + "");
                    userPrefs.setPositionWeightHeight(positionWeightHeight);
                    Log.d("kkkkkkk", weightScrollX + "  " + heightScrollY);
                    exitToMain();
                }
            }
        });
        dialog.show();
        // The dialog's text views are filled only after show(), while the dialog is showing.
        if (dialog.isShowing()) {
            dialog.heightText.setText(heightValue.getText().toString() + " CM");
            dialog.weightText.setText(weightValue.getText().toString() + " KG");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Preferences are read from the incoming base context because the language and fonts must
        // be set before the activity's own context exists; initViews later replaces this instance.
        if (userPrefs == null) {
            userPrefs = new SettingsStore(newBase);
        }
        WorkoutUtils.updateRtlFlag(userPrefs);
        WorkoutUtils.setupFonts();
        WorkoutUtils.wrapContextWithLocale(newBase, userPrefs.getLanguage());
        // Releases newer than Android P use the ViewPump wrapper and older ones use the
        // Calligraphy wrapper for font handling.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the hint runnable, which would otherwise keep reposting itself after the
        // activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity, and exitToMain may then still open the main
        // screen.
        super.onBackPressed();
        exitToMain();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The OK button and a tap anywhere on the overlay have the same effect; callback is
            // null when the hint loop never started, and then nothing further runs.
            case R.id.img_btn_ok:
                helpLayer.setVisibility(View.GONE);
                if (callback != null)
                    callback.onFinished(true);
                break;
            case R.id.img_cancle:
                exitToMain();
                break;
            case R.id.lin_save:
                showSaveDialog();
                break;
            case R.id.relMain_helps:
                helpLayer.setVisibility(View.GONE);
                if (callback != null)
                    callback.onFinished(true);
                break;
            case R.id.img_boy:
                // Gender is written and the picture redrawn only when the choice actually changes,
                // so repeated taps do nothing.
                if (!userPrefs.getGender().contains(WorkoutUtils.Gender.boy.toString())) {
                    userPrefs.setGender(WorkoutUtils.Gender.boy.toString());
                    updateBodyImage();
                }
                break;
            case R.id.img_girl:
                if (!userPrefs.getGender().contains(WorkoutUtils.Gender.girl.toString())) {
                    userPrefs.setGender(WorkoutUtils.Gender.girl.toString());
                    updateBodyImage();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);

        initViews();

        // Set after initViews, so onScrollChanged has a context for its pixel-to-dp conversion.
        appContext = this;


        // Returning false leaves normal scrolling to the scroll view; the touch is only used to
        // call startScrollCheck when the finger lifts.
        weightScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    weightScroll.startScrollCheck();
                }
                return false;
            }
        });
    }

    @Override
    public void onScrollChanged() {
        heightScrollY = heightScroll.getScrollY();
        weightScrollX = weightScroll.getScrollX();

        // A zero height offset shows 0 rather than the 85 that the formula's base value would
        // give.
        if (heightScrollY == 0) {
            heightValue.setText("" + 0 + "");

        } else {
            // Height is half the offset in dp plus 85 cm; for example 300 px at density 2 is 150
            // dp, so 75 + 85 = 160.
            int heightYd = pxToDp(appContext, heightScrollY);
            heightValue.setText("" + ((heightYd / 2) + 85));
        }

        // A zero weight offset shows 25 kg, the same value the formula gives at zero.
        if (weightScrollX == 0) {

            weightValue.setText("" + 25);

        } else {

            // Weight is the offset in dp divided by 7 plus 25 kg; the default 1024 px at density 2
            // is 512 dp, so 73 + 25 = 98.
            int weightXd = pxToDp(appContext, weightScrollX);
            weightValue.setText("" + (weightXd / 7 + 25));
        }

    }

    /**
     * Run by onClick when the help overlay is dismissed; the only implementation reacts to true by
     * starting animateToSavedScroll.
     */
    private interface Callback {
        void onFinished(boolean result);
    }
}
