/*
 * A FrameLayout that inflates view_sort and adds it as its child. Only the two-argument
 * constructor does this, and the three-argument one adds nothing.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.buy2.R;

public class SortView extends FrameLayout {
    private int sortState = 0;
    private View contentView;

    public SortView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With a null root, the inflated layout's own layout parameters are dropped, and addView
        // then gives it FrameLayout defaults.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.view_sort, null);
        addView(this.contentView);
    }

    public SortView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
