/*
 * Watches nested pre-scrolls from Interceptable children and turns them into loadMore or onRetry
 * calls on the hosting context, when that context implements LegendListCallbacks. Scrolls from any
 * other child go through normal CoordinatorLayout handling. The scrollState field makes each
 * callback fire once per run of matching scroll steps rather than on every step.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dangdang.buy2.legend.main.LegendListCallbacks;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LegendCoordinatorLayout extends CoordinatorLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to reach the callbacks; nothing is called unless it implements
     * LegendListCallbacks.
     */
    private final Context context;
    /**
     * 1 after loadMore, 2 after onRetry, 0 after a scroll from a non-Interceptable child; a
     * callback fires only when the state changes into its value.
     */
    private int scrollState = 0;

    public LegendCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public LegendCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{child, target, Integer.valueOf(axes), Integer.valueOf(type)}, this, changeQuickRedirect, false, 17509, new Class[]{View.class, View.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Interceptable targets are accepted whatever their axes, so their pre-scrolls reach
        // onNestedPreScroll below.
        if (target instanceof Interceptable) {
            return true;
        }
        return super.onStartNestedScroll(child, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (PatchProxy.proxy(new Object[]{target, Integer.valueOf(dx), Integer.valueOf(dy), consumed, Integer.valueOf(type)}, this, changeQuickRedirect, false, 17510, new Class[]{View.class, Integer.TYPE, Integer.TYPE, int[].class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (target instanceof Interceptable) {
            // Only a downward dy from a non-touch scroll (ViewCompat.TYPE_TOUCH is 0, so this is a
            // fling) whose target reports isInterceptable enters this branch. consumed is never
            // written, so the child keeps the whole scroll.
            if (dy > 0 && type != 0) {
                if (((Interceptable) target).isInterceptable()) {
                    boolean hasMore = false;
                    // loadMore runs once when the callback's isEmpty() returns true; otherwise
                    // onRetry runs once. Either way the method returns here.
                    if ((context instanceof LegendListCallbacks)) hasMore = ((LegendListCallbacks) context).isEmpty();
                    if (hasMore) {
                        if (scrollState != 1) {
                            scrollState = 1;
                            ((LegendListCallbacks) context).loadMore();
                        }
                    } else if (scrollState != 2) {
                        scrollState = 2;
                        if (context instanceof LegendListCallbacks)
                            ((LegendListCallbacks) context).onRetry();
                    }
                    return;
                }
            }
            // Any other scroll from an Interceptable leads to a single onRetry, until the state is
            // changed again.
            if (scrollState != 2) {
                scrollState = 2;
                if ((context instanceof LegendListCallbacks))
                    ((LegendListCallbacks) context).onRetry();
            }
        } else {
            // Resetting to 0 lets the next Interceptable fling fire its callback again.
            super.onNestedPreScroll(target, dx, dy, consumed, type);
            scrollState = 0;
        }
    }
}
