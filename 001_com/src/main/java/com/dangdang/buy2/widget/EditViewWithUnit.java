package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A number field of the product review form (the reviewer's height and weight). It takes digits
 * only; getValue() reads what was typed, 0 when the field is empty.
 */
public class EditViewWithUnit extends EditText {

    public EditViewWithUnit(Context context) {
        this(context, null);
    }

    public EditViewWithUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public final int getValue() {
        String text = getText().toString().trim();
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }
}
