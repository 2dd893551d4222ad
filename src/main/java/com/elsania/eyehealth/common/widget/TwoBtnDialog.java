/*
 * A two-button confirm dialog. The constructor only stores the title, message and button labels,
 * keeping a built-in default for any that is null or empty. onCreate, which runs when the dialog
 * is first shown, inflates the layout, fills in those texts and wires the buttons. Confirm calls
 * the DialogCallBack and then closes; cancel just closes.
 */
package com.elsania.eyehealth.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elsania.eyehealth.R;

/**
 * 提示框，双按钮
 */
public class TwoBtnDialog extends Dialog {

    private DialogCallBack listener;
    private String title = "提示";
    private String content = "提示内容";
    private String cancelTxt = "取消";
    private String ensureTxt = "确定";
    private Context context;

    public interface DialogCallBack {
        void doEnsure();
    }

    public TwoBtnDialog(Context context, DialogCallBack listener, String title, String content, String cancelTxt, String ensureTxt) {
        super(context, R.style.MyDialog);
        this.listener = listener;
        this.context = context;
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }
        if (!TextUtils.isEmpty(cancelTxt)) {
            this.cancelTxt = cancelTxt;
        }
        if (!TextUtils.isEmpty(ensureTxt)) {
            this.ensureTxt = ensureTxt;
        }
    }

    /**
     * Texts are applied here rather than in the constructor, so they must be set before the first
     * show. Showing the same instance again does not rerun onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_btn);
        //设置点击监听
        findViewById(R.id.btn_screen_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener turns confirm into a plain close. The callback runs before
                // dismiss, so it runs while the dialog is still showing.
                if (listener != null) {
                    listener.doEnsure();
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_screen_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //赋值
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        ((TextView) findViewById(R.id.btn_screen_ensure)).setText(ensureTxt);
        ((TextView) findViewById(R.id.btn_screen_cancel)).setText(cancelTxt);

        // A back press cancels the dialog without calling the listener, while taps outside it are
        // ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

}
