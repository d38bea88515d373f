/*
 * A ScrollView that never scrolls when a child asks to bring a rectangle on screen, as a focused
 * EditText does, because neither branch calls the ScrollView implementation.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

public class ConflitScrollView extends ScrollView {

    public ConflitScrollView(Context context) {
        this(context, null);
    }

    public ConflitScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConflitScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean
            immediate) {
        // The return value reports whether scrolling happened; true is claimed only when the
        // direct child making the request is an EditText.
        if (child instanceof EditText) {
            return true;
        } else {
            return false;
        }
    }
}
