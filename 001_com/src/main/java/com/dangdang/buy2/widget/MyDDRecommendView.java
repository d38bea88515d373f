/*
 * Title row for the recommendation section: both constructors end in the three-argument one, which
 * inflates the recommend title layout into this view, and nothing else happens.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;

public class MyDDRecommendView extends LinearLayout {
    public MyDDRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDDRecommendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.my_dd_recommend_title, this);
    }
}
