package com.dangdang.live.viewer.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The live room's message list: older messages fade out at its top edge, none at the bottom,
 * where the newest one stands.
 */
public class TopFadingEdgeRecyclerView extends RecyclerView {

    public TopFadingEdgeRecyclerView(Context context) {
        this(context, null);
    }

    public TopFadingEdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalFadingEdgeEnabled(true);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0f;
    }
}
