/*
 * Two-choice dialog: the OK text reports true and the cancel text reports false to
 * RestCallback.onResult, each before dismissing. onCreateView builds the view and loads settings
 * to apply the RTL flag and fonts. setUiBeforeShow attaches handlers to the views found there.
 */
package com.dalvania.buttocksWorkout01.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class RestProgressDialog extends BaseDialog<RestProgressDialog> {

    private RestCallback callback;
    private TextView cancelText, okText;
    private SettingsStore model;

    public RestProgressDialog(Activity context, RestCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public View onCreateView() {

        widthScale(0.85f);

        View inflate = View.inflate(mContext, R.layout.dialog_rest_progress, null);

        okText = (TextView) inflate.findViewById(R.id.tv_info_ok);

        cancelText = (TextView) inflate.findViewById(R.id.tv_info_cancle);


        // The store is created on first use and kept for later view creations.
        if (model == null)
            model = new SettingsStore(getContext());

        WorkoutUtils.updateRtlFlag(model);
        WorkoutUtils.setupFonts();


        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is reported before dismiss, so the callback runs while the dialog is
                // still showing.
                callback.onResult(true);
                dismiss();

            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onResult(false);
                dismiss();
            }
        });


    }

    public interface RestCallback {
        void onResult(boolean reset);
    }
}
