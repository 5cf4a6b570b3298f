/*
 * Dialog with buttons to call WorkoutUtils.openOwnAppMarket, open the link in
 * WorkoutUtils.telegramUrl, end the process, or pass one of four package fields to
 * WorkoutUtils.openMarket. onCreateView inflates the layout, right-aligns the rate text when
 * WorkoutUtils.persianFont is set, and starts a shake animation on the rate button.
 * setUiBeforeShow then attaches one click handler per button. The rate and link buttons close the
 * dialog, while the four package buttons leave it open.
 */
package com.dalvania.buttocksWorkout01.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class RateDialog extends BaseDialog<RateDialog> {

    private LinearLayout rateButton;
    private LinearLayout exitButton;
    private LinearLayout telegramButton;
    private LinearLayout sixpackButton;
    private LinearLayout loseBellyFatButton;
    private LinearLayout increaseButton;
    private LinearLayout editImagesButton;
    private Activity activity;

    public RateDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_base, null);
        rateButton = (LinearLayout) inflate.findViewById(R.id.lin_btn_rate);
        exitButton = (LinearLayout) inflate.findViewById(R.id.lin_btn_exit);
        telegramButton = (LinearLayout) inflate.findViewById(R.id.lin_btn_telegram);
        sixpackButton = (LinearLayout) inflate.findViewById(R.id.lin_btn_sixpack);
        loseBellyFatButton = (LinearLayout) inflate.findViewById(R.id.lin_btn_loseBellyFat);
        increaseButton = (LinearLayout) inflate.findViewById(R.id.lin_btn_increase);
        editImagesButton = (LinearLayout) inflate.findViewById(R.id.lin_btn_editeImages);
        TextView txtRate = (TextView) inflate.findViewById(R.id.txt_contentrate);
        if (WorkoutUtils.persianFont) {
            txtRate.setGravity(Gravity.RIGHT);

        }
        // The shake starts as soon as the view is built.
        Animation shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
        rateButton.startAnimation(shakeAnimation);
        WorkoutUtils.setupFonts();


        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // openOwnAppMarket gets the hosting activity rather than the dialog, and the
                // dialog closes only after it returns.
                WorkoutUtils.openOwnAppMarket(activity);

                dismiss();
            }
        });
        telegramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // telegramUrl is the URI to open. startActivity throws
                // ActivityNotFoundException when no app can handle it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WorkoutUtils.telegramUrl));
                activity.startActivity(browserIntent);
                dismiss();
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // System.exit(0) ends the whole process with status 0, not only this activity or
                // dialog.
                System.exit(0);
                dismiss();
            }
        });

        sixpackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounce plays on the tapped row. These four handlers do not dismiss, so the
                // dialog stays up behind whatever openMarket starts.
                YoYo.with(Techniques.Bounce)
                        .playOn(view);
                WorkoutUtils.openMarket(activity, WorkoutUtils.allBodyPackage);
            }
        });

        loseBellyFatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YoYo.with(Techniques.Bounce)
                        .playOn(view);
                WorkoutUtils.openMarket(activity, WorkoutUtils.loseBellyFatPackage);
            }
        });

        increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YoYo.with(Techniques.Bounce)
                        .playOn(view);
                WorkoutUtils.openMarket(activity, WorkoutUtils.increaseHeightPackage);
            }
        });

        editImagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                YoYo.with(Techniques.Bounce)
                        .playOn(view);
                WorkoutUtils.openMarket(activity, WorkoutUtils.picEffectPackage);
            }
        });

    }
}
