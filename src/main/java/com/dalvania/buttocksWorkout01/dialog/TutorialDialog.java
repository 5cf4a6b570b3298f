/*
 * Shows an exercise tutorial in a dialog without a title bar. onCreate sets the layout and fonts,
 * then initViews places a right- or left-aligned title according to WorkoutUtils.persianFont and
 * sizes the tutorial image. The public label and image fields stay null until onCreate has run
 * initViews, so they can be filled only after the dialog is created. The close label dismisses the
 * dialog, and the video image opens the video for dayProgram.
 */
package com.dalvania.buttocksWorkout01.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.activity.Activity_menu_Exercise;
import com.dalvania.buttocksWorkout01.modle.App;
import com.dalvania.buttocksWorkout01.modle.Exercise;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;

public class TutorialDialog extends Dialog implements
        View.OnClickListener {

    public ImageView tutorImage;
    private View titleView;
    private Activity activity;
    public Exercise dayProgram;
    public TextView contentLabel;
    public TextView titleLabel;
    public TextView descriptionLabel;


    public TutorialDialog(Activity activity) {
        super(activity);
        this.activity=activity;
        // dayProgram starts as an empty Exercise, so openVideo gets a non-null object even if no
        // program is assigned.
        dayProgram= new Exercise();
    }

    private void initViews() {

        LinearLayout linLay_title = (LinearLayout) findViewById(R.id.lin_title);
        contentLabel = (TextView) findViewById(R.id.txt_dialog_content);
        // Clearing the container first keeps repeated initViews calls from stacking several title
        // views.
        linLay_title.removeAllViews();
        if (WorkoutUtils.persianFont) {

            titleView = getLayoutInflater().inflate(R.layout.item_title_dialog_right, null);
            linLay_title.setHorizontalGravity(Gravity.END);
            contentLabel.setGravity(Gravity.RIGHT);
        } else {
            titleView = getLayoutInflater().inflate(R.layout.item_title_dialog_left, null);
            linLay_title.setHorizontalGravity(Gravity.START);
            contentLabel.setGravity(Gravity.LEFT);
        }

        linLay_title.addView(titleView);


        // This lookup runs after addView, so it can also find views inside the attached title
        // layout.
        titleLabel = (TextView) findViewById(R.id.txt_dialog_title);
        descriptionLabel = (TextView) findViewById(R.id.txt_dialog_lable_Description);
        tutorImage = (ImageView) findViewById(R.id.img_TutorDialog);
        TextView closeButton = (TextView) findViewById(R.id.txt_btnTutorDialog);
        ImageView videoImg = (ImageView) findViewById(R.id.img_back_dialog_video);
        videoImg.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        int dialogParamsWidth = WorkoutUtils.getScreenWidthMinusMargin(activity);
        // Makes the image square and 100 pixels narrower than the screen width minus margin. For
        // example, a value of 700 gives 600 by 600.
        tutorImage.getLayoutParams().height = dialogParamsWidth - 100;
        tutorImage.getLayoutParams().width = dialogParamsWidth - 100;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txt_btnTutorDialog:
                this.dismiss();
                break;
            case R.id.img_back_dialog_video:
                // An Activity_menu_Exercise host is notified before the video opens, and other
                // hosts get no callback.
                if (activity instanceof Activity_menu_Exercise) ((Activity_menu_Exercise) activity).onTutorialVideoClick();
                WorkoutUtils.openVideo(App.appContext, dayProgram);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why the order is kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tutorials);
        WorkoutUtils.setupFonts();

        initViews();
    }
}
