/*
 * Text view whose selected state is set through setSelect, which calls setSelected. That refreshes
 * the drawable state, so selector backgrounds switch. With only the attribute constructor, it is
 * meant to be inflated from layouts.
 */
package com.elsania.eyehealth.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A choice that shows whether it is the selected one (its background follows the selected state).
 */
public class SelectView extends AppCompatTextView {

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelect(boolean select) {
        setSelected(select);
    }
}
