/*
 * RecyclerView subclass whose constructors chain from one argument to two to three, so every
 * creation path reaches the superclass constructor exactly once.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

public class MagicRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect quickRedirect;
    private float touchX = 0;
    private float touchY = 0;

    public MagicRecyclerView(Context context) {
        this(context, null);
    }

    public MagicRecyclerView(Context context, @Nullable AttributeSet attrs) {
        // Passing 0 as the style attribute means no theme attribute supplies default values.
        this(context, attrs, 0);
    }

    public MagicRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
