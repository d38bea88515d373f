package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Radio button that draws its text and right drawable centered, as CenterDrawableCheckBox does:
 * the unused width goes to right padding and the canvas is shifted by half of it.
 */
public class CenterDrawableRadioButton extends RadioButton {

    public CenterDrawableRadioButton(Context context) {
        super(context);
    }

    public CenterDrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int textWidth = (int) getPaint().measureText(getText().toString());
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableRight = drawables[2];
        if (drawableRight != null) {
            textWidth += getCompoundDrawablePadding() + drawableRight.getIntrinsicWidth();
        }
        int contentWidth = Math.max(0, getWidth() - textWidth);
        setPadding(0, 0, contentWidth, 0);
        canvas.translate(contentWidth / 2, 0);
        super.onDraw(canvas);
    }
}
