/*
 * AppBarLayout behavior that records the direction of the latest touch-driven nested pre-scroll in
 * isPositive. On a nested fling it forces the sign of the vertical velocity to match that recorded
 * direction. For a RecyclerView target flinging with negative velocity, it sets the consumed flag
 * from how far the list has scrolled. The adjusted velocity and flag are then passed to
 * super.onNestedFling.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlingBehavior extends AppBarLayout.Behavior {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Primitive arguments are boxed for the patch hook, and consumed is passed as a byte.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, new Float(velocityX), new Float(velocityY), new Byte(consumed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33224, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Float.TYPE, Float.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // The fling sign follows the finger's last direction. For example, if isPositive is true
        // and velocityY is -800, velocityY becomes 800. A velocity of 0 is never flipped.
        if ((velocityY > 0 && !isPositive) || (velocityY < 0 && isPositive)) {
            velocityY = velocityY * -1;
        }
        // This branch runs only after the sign fix, so a negative velocity here means the finger
        // last moved with dy <= 0.
        if (target instanceof RecyclerView && velocityY < 0) {
            RecyclerView recyclerView = (RecyclerView) target;
            final int firstPos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            // The incoming consumed value is overwritten either way. For example, a first child at
            // adapter position 5 gives true (5 > 3), while position 2 gives false.
            consumed = firstPos > TOP_CHILD_FLING_THRESHOLD;
        }


        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        if (PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed}, this, changeQuickRedirect, false, 33225, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, int.class, int.class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // super runs first; the direction is recorded afterwards. A dy of 0 counts as not
        // positive.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        isPositive = dy > 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Only touch pre-scrolls update the direction. Non-touch pre-scrolls driven by a fling
        // leave the value from the finger's last move in place.
        if (type == ViewCompat.TYPE_TOUCH) {
            isPositive = dy > 0;
        }
    }
}
