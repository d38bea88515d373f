/*
 * Content behavior for a CoordinatorLayout that, when a new touch goes down on the content, halts
 * a fling the linked AppBarLayout may still be running. It finds the AppBarLayout among the
 * content's dependencies and takes that bar's behavior. It then reads the behavior's private fling
 * runnable and scroller by reflection, removes the runnable and aborts the scroller. Touch
 * interception itself is always left to the superclass.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public class ContentBehavior extends AppBarLayout.ScrollingViewBehavior {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "CustomAppbarLayoutBehavior";
    private static final int TYPE_FLING = 1;
    private boolean shouldBlockNestedScroll;
    private boolean isFlinging;

    /**
     * This two-argument constructor is the form CoordinatorLayout uses when it creates a behavior
     * named in a layout_behavior attribute.
     */
    public ContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, child, ev}, this, changeQuickRedirect, false, 33209, new Class[]{CoordinatorLayout.class, View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The flag is recomputed on every intercept call and simply mirrors isFlinging for the
        // current event.
        shouldBlockNestedScroll = false;
        if (isFlinging) {
            shouldBlockNestedScroll = true;
        }
        // Only the down action stops the fling, so each new gesture starts with the app bar
        // standing still. Move and up events go straight to super.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAppbarLayoutFling(child);
        }
        // Stopping the fling does not consume the event; the intercept result comes only from
        // super.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * 停止fling：通过反射移除父类的mFlingRunnable并终止mScroller的动画
     *
     * @param child 被拦截触摸事件的子view
     */
    private void stopAppbarLayoutFling(View child) {
        if (PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 33210, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The fling fields live in the behavior of the AppBarLayout that this content depends
            // on, so the lookup walks up that behavior's class hierarchy.
            View appBar = null;
            // A dependency is looked for only when the direct parent is a CoordinatorLayout. The
            // first AppBarLayout found wins, and with none found nothing is stopped.
            if (child.getParent() instanceof CoordinatorLayout) {
                for (View dependency : ((CoordinatorLayout) child.getParent()).getDependencies(child)) {
                    if (dependency instanceof AppBarLayout) {
                        appBar = dependency;
                        break;
                    }
                }
            }
            if (appBar == null) {
                return;
            }
            // This cast relies on the bar being a child of the CoordinatorLayout, which it must be
            // to appear as a dependency.
            Object appBarBehavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
            if (appBarBehavior == null) {
                return;
            }
            Class<?> behaviorClazz = appBarBehavior.getClass();
            // findField throws NoSuchFieldException if either name is absent from the whole
            // hierarchy. The catch below then only logs it, and the fling keeps running.
            Field mFlingRunnable = findField(behaviorClazz, "mFlingRunnable");
            Field mScroller = findField(behaviorClazz, "mScroller");
            // Both fields are private to the library class, so access must be opened before get
            // and set.
            mFlingRunnable.setAccessible(true);
            mScroller.setAccessible(true);
            Runnable mFlingRunnable1 = (Runnable) mFlingRunnable.get(appBarBehavior);
            OverScroller mScroller1 = (OverScroller) mScroller.get(appBarBehavior);
            // The runnable is removed from the AppBarLayout's queue and the field is cleared, so it
            // cannot be posted again from here.
            if (mFlingRunnable1 != null) {
                appBar.removeCallbacks(mFlingRunnable1);
                mFlingRunnable.set(appBarBehavior, null);
            }
            // abortAnimation moves the scroller to its final values and marks it finished. A
            // scroller that is already finished is left alone.
            if (mScroller1 != null && !mScroller1.isFinished()) {
                mScroller1.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            // Only these two reflection failures are caught. Other runtime exceptions thrown in
            // the try block propagate to the caller.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks from clazz up through its superclasses, stopping after Object. It returns the first
     * declared field with that name, so a field in a subclass shadows one of the same name higher
     * up. If none matches, it throws with the name as the message.
     */
    private static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

}
