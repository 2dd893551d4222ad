/*
 * Shows the project text from Config.getProjects() in a modal dialog whose only way out is the
 * confirm button, which calls the EnsureListener and then dismisses.
 */
package com.elsania.eyehealth.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.Config;

public class ReminderProDialog extends Dialog {
    private Context context;
    private EnsureListener listener;

    public ReminderProDialog(Context context, EnsureListener listener) {
        super(context, R.style.myDialog);
        this.context = context;
        this.listener = listener;
        View view = setView(R.layout.dialog_projects);
        initView(view);
        setDialog();
    }

    /**
     * The project text is read once, when the dialog is constructed, so a dialog already built
     * does not show later changes to what Config returns.
     */
    private void initView(View view) {
        TextView tvScreeningPro = view.findViewById(R.id.tvScreeningPro);
        tvScreeningPro.setText(Config.getProjects());
        // dismiss() sits inside the null check, so without a listener the button does nothing.
        // Because setDialog disables back press and outside taps, the dialog then stays open.
        view.findViewById(R.id.btnEnsure).setOnClickListener(v -> {
            if (listener != null) {
                listener.ensure();
                dismiss();
            }
        });
    }


    private View setView(int resourceId) {
        View view = LayoutInflater.from(context).inflate(resourceId, null);
        setContentView(view);
        return view;
    }

    private void setDialog() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
    }

    public interface EnsureListener {
        void ensure();
    }
}
