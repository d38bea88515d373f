/*
 * Text view that adds nothing to AppCompatTextView; both constructors require an attribute set, so
 * code creating it must pass one, as layout inflation does.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MagicTextView extends AppCompatTextView {
    public MagicTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
