/*
 * Shows a two-button confirmation dialog at a 0.85 width scale and reports the choice to an
 * AddDayCallback. onCreateView inflates the layout, loads settings and applies the RTL flag and
 * fonts. setUiBeforeShow then wires the buttons found there, so the view must exist before it
 * runs.
 */
package com.dalvania.buttocksWorkout01.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.SettingsStore;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class AddDayNameDialog extends BaseDialog<AddDayNameDialog> {

    private ImageView cancelButton, saveButton;
    private SettingsStore model;
    private AddDayCallback listener;

    public AddDayNameDialog(Activity context, AddDayCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View onCreateView() {

        widthScale(0.85f);

        View inflate = View.inflate(mContext, R.layout.dialog_show_add_dayname, null);
        saveButton = (ImageView) inflate.findViewById(R.id.txt_btnSaveDialog);

        cancelButton = (ImageView) inflate.findViewById(R.id.txt_btnCancleDialog);

        // The settings store is created once and kept for later view creations.
        if (model == null)
            model = new SettingsStore(getContext());

        WorkoutUtils.updateRtlFlag(model);
        WorkoutUtils.setupFonts();


        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResult(true);
                dismiss();
            }
        });
        // Cancel reports false, closes the dialog and only then calls onCancelled, so the listener
        // gets both calls in that order.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onResult(false);
                dismiss();
                listener.onCancelled();
            }
        });


    }

    public interface AddDayCallback {
        void onResult(boolean reset);

        void onCancelled();
    }
}
