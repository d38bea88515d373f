/*
 * AppBarLayout behavior that changes two moments before deferring to its superclass. During a
 * non-touch nested pre-scroll with the bar's top-and-bottom offset at zero, it stops that nested
 * scroll on the target. On a down touch on the bar, it aborts the scroller it reads by reflection
 * from a class three levels up its hierarchy, so a running bar animation halts when the finger
 * lands.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public class CustomBehavior extends AppBarLayout.Behavior {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;
    private boolean isPositive;

    public CustomBehavior() {
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, dx, dy, consumed, type}, this, changeQuickRedirect, false, 33215, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, int.class, int.class, int[].class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Non-touch pre-scrolls come from a fling, not a finger. When the offset is 0 the bar is
        // fully expanded, so the non-touch nested scroll on the target is ended here. super still
        // runs for this event.
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, child, ev}, this, changeQuickRedirect, false, 33216, new Class[]{CoordinatorLayout.class, AppBarLayout.class, MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // ACTION_DOWN carries no pointer index bits, so comparing the raw action is enough here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Called with this, so the depth is counted from CustomBehavior. The result is null if
            // the lookup fails, and the instanceof check then skips the abort.
            Object overScoller = getSuperSuperField(this, "mScroller");
            if (overScoller != null && overScoller instanceof OverScroller) {
                ((OverScroller) overScoller).abortAnimation();
            }
        }
        // Aborting does not consume the event; the intercept decision is super's.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * mFlingRunnable holds the name of the field to read, not the runnable. The field is looked up
     * three levels above the runtime class of instance. Any exception is logged, and null is
     * returned.
     */
    private Object getSuperSuperField(Object instance, String mFlingRunnable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{instance, mFlingRunnable}, this, changeQuickRedirect, false, 33217, new Class[]{Object.class, String.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }

        Object result = null;
        try {
            // The depth is counted from the runtime class, so a subclass of CustomBehavior would
            // move the lookup one class lower. A missing superclass yields a NullPointerException,
            // which the catch below turns into a null result.
            Class<?> superClass = instance.getClass().getSuperclass().getSuperclass().getSuperclass();
            Field field = superClass.getDeclaredField(mFlingRunnable);
            field.setAccessible(true);
            // Reads the field's current value from instance, the same object whose class hierarchy
            // was searched.
            result = field.get(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
