/*
 * Dialog with OK and cancel text views that reports the choice through ConfirmListener and then
 * closes. onCreateView inflates dialog_rest_progress and keeps both views, and setUiBeforeShow
 * attaches their click handlers.
 */
package com.dalvania.buttocksWorkout01.modle;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;
import com.flyco.dialog.widget.base.BaseDialog;

public class RestProgressDialog extends BaseDialog<RestProgressDialog> {
    private TextView okButton, cancelButton;

    public interface ConfirmListener {
        void onConfirm(boolean ok);
    }

    private ConfirmListener listener;

    public RestProgressDialog(Activity context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_rest_progress, null);
        okButton = inflate.findViewById(R.id.tv_info_ok);
        cancelButton = inflate.findViewById(R.id.tv_info_cancle);
        return inflate;
    }

    /**
     * okButton and cancelButton are assigned in onCreateView(), which must have run before this.
     */
    @Override
    public void setUiBeforeShow() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the choice before dismiss, true for OK and false for cancel.
                // It is called directly, so a null listener fails on the first click.
                listener.onConfirm(true);
                RestProgressDialog.this.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(false);
                RestProgressDialog.this.dismiss();
            }
        });
    }
}
