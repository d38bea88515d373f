/*
 * A LinearLayout that sets vertical orientation in its constructor, so children stack top to
 * bottom, and keeps the Context it received.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MagicBoxItem extends LinearLayout {
    private Context context;

    public MagicBoxItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
    }
}
