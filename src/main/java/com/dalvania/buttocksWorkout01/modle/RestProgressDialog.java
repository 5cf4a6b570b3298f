package com.dalvania.buttocksWorkout01.modle;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalvania.buttocksWorkout01.R;

/**
 * Yes/no dialog that reports the choice to ConfirmListener and then dismisses itself.
 */
public class RestProgressDialog extends com.flyco.dialog.b.a.a_2<RestProgressDialog> {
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
    public View a() {
        a(0.85f);
        View inflate = View.inflate(e_3, R.layout.dialog_rest_progress, null);
        okButton = inflate.findViewById(R.id.tv_info_ok);
        cancelButton = inflate.findViewById(R.id.tv_info_cancle);
        return inflate;
    }

    /**
     * okButton and cancelButton are assigned in a(), which must have run before this.
     */
    @Override
    public void b() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null. It is called before the dialog is dismissed.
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
