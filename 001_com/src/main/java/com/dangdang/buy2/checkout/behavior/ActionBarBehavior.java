/*
 * A CoordinatorLayout behavior that accepts every nested scroll and receives each scroll step
 * without moving or resizing the child view.
 */
package com.dangdang.buy2.checkout.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ActionBarBehavior extends CoordinatorLayout.Behavior {
    private Context context;
    public ActionBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Returning true for every axis and type makes the CoordinatorLayout send this behavior
        // the nested scroll events that follow.
        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }
}
