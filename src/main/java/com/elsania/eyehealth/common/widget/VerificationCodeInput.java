/*
 * Builds four single-digit boxes at construction and links them by focus. After a box gets a
 * digit, focus moves to the next box, and from the fourth box to nextInput when one is set.
 * Chaining inputs with setNextInput lets the user type one value after another without touching
 * the screen. getTextValue and setTextValue convert between the boxes and a decimal string or an
 * integer in tenths.
 */
package com.elsania.eyehealth.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One digit a box: three whole digits, a point, then one decimal. A typed digit moves on to the
 * next box, and from the last box to the next input.
 */
public class VerificationCodeInput extends LinearLayout {
    /**
     * Three whole digits and one decimal. Changing this count moves the point, which is always
     * placed before the last box.
     */
    private static final int BOX_COUNT = 4;
    private final EditText[] boxes = new EditText[BOX_COUNT];
    private VerificationCodeInput nextInput;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            // The point view goes in just before the last box, so the children run box, box, box,
            // point, box.
            if (i == BOX_COUNT - 1) {
                TextView point = new TextView(context);
                point.setText(".");
                addView(point);
            }
            EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) holds each box to one character, so afterTextChanged sees length 1
            // only when a digit has been typed or set.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(2);
            // Copied to a final local so each watcher remembers its own box.
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box gives length 0 and does not move focus. setText from code
                    // also fires this, so filling boxes in code moves focus along them too.
                    if (s.length() == 1) {
                        moveOn(index);
                    }
                }
            });
            boxes[i] = box;
            addView(box);
        }
    }

    private void moveOn(int index) {
        if (index < BOX_COUNT - 1) {
            boxes[index + 1].requestFocus();
        } else if (nextInput != null) {
            nextInput.focus();
        }
    }

    /**
     * The typed value, such as "170.2", or null when every box is empty.
     */
    public String getTextValue() {
        StringBuilder whole = new StringBuilder();
        // Empty boxes add nothing, so leading blanks drop out. For example, boxes blank, 6, 5, 5
        // give "65.5", and whole digits with an empty decimal give "170.".
        for (int i = 0; i < BOX_COUNT - 1; i++) {
            whole.append(boxes[i].getText());
        }
        String decimal = boxes[BOX_COUNT - 1].getText().toString();
        if (whole.length() == 0 && decimal.isEmpty()) {
            return null;
        }
        return whole + "." + decimal;
    }

    /**
     * Shows a value given in tenths, right-aligned: 1702 shows 170.2 and 655 shows 65.5.
     */
    public void setTextValue(int tenths) {
        String digits = String.valueOf(tenths);
        for (int i = 0; i < BOX_COUNT; i++) {
            // digit is the index into the string for box i. For 655: length 3, offset 1, so box 0
            // gets -1 and is cleared, and boxes 1 to 3 get 6, 5 and 5.
            int digit = i - (BOX_COUNT - digits.length());
            boxes[i].setText(digit >= 0 ? String.valueOf(digits.charAt(digit)) : "");
        }
    }

    public void setNextInput(VerificationCodeInput nextInput) {
        this.nextInput = nextInput;
    }

    public void focus() {
        boxes[0].requestFocus();
    }

    /**
     * Locks every box, for values that only the scale fills in.
     */
    public void setEnabled() {
        // Takes no argument, so it overloads rather than overrides View.setEnabled(boolean).
        // Nothing here enables the boxes again.
        for (EditText box : boxes) {
            box.setEnabled(false);
        }
    }

    public void clearData() {
        // Setting empty text fires each watcher with length 0, so focus does not jump. It then
        // returns to the first box.
        for (EditText box : boxes) {
            box.setText("");
        }
        focus();
    }
}
