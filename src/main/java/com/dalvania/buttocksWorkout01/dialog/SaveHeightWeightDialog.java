/*
 * Two-choice dialog that reports true for save and false for cancel through SaveCallback, then
 * dismisses. The public heightText and weightText views are looked up in onCreateView, so they
 * stay null, and callers can fill them only after the view has been created. Only fonts are
 * applied here; no settings store is read.
 */
package com.dalvania.buttocksWorkout01.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.dalvania.buttocksWorkout01.modle.WorkoutUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class SaveHeightWeightDialog extends BaseDialog<SaveHeightWeightDialog> {


    private LinearLayout cancelButton;
    private LinearLayout saveButton;
    public TextView weightText;
    public TextView heightText;
    /**
     * Package-private, so code in the dialog package can reach or replace the callback.
     */
    SaveCallback callback;


    public SaveHeightWeightDialog(Activity context, SaveCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public View onCreateView() {

        widthScale(0.85f);

        View inflate = View.inflate(mContext, R.layout.dialog_save_height_weight, null);

        cancelButton = (LinearLayout) inflate.findViewById(R.id.lin_btn_cancel);

        saveButton = (LinearLayout) inflate.findViewById(R.id.lin_btn_save);

        heightText = (TextView) inflate.findViewById(R.id.txt_height);

        weightText = (TextView) inflate.findViewById(R.id.txt_weight);


        WorkoutUtils.setupFonts();


        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult(true);
                dismiss();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onResult(false);
                dismiss();
            }
        });


    }

    public interface SaveCallback {
        void onResult(boolean saveHeightWeight);
    }
}
