/*
 * Slides its child view upward as a RecyclerView sibling moves up. CoordinatorLayout uses
 * layoutDependsOn to choose the RecyclerView as the dependency and calls onDependentViewChanged
 * whenever that list moves. The first such call records the list's starting offset, and each later
 * call moves the child by the share of that offset the list has covered.
 */
package com.dangdang.buy2.pintuan.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BackgroundBehavior extends CoordinatorLayout.Behavior<View> {

    public static ChangeQuickRedirect quickRedirect;

    public BackgroundBehavior() {
        super();
    }

    public BackgroundBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set on the first change to the dependency's y minus 168; zero means it has not been recorded
     * yet.
     */
    private float initialOffset;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof RecyclerView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, child, dependency}, this, quickRedirect, false, 17624, new Class[]{CoordinatorLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (initialOffset == 0) {
            initialOffset = dependency.getY() - 168.0F;
        }
        // Move the background up in proportion to how far the list has scrolled
        float scrolled = initialOffset - (dependency.getY() - 168.0F);
        // Clamps the value so the child never moves below its resting place when the list is
        // pulled past its start.
        if (scrolled < 0) scrolled = 0;
        // Example: initialOffset 400 and list y 368 give scrolled = 400 - 200 = 200, a ratio of
        // 0.5; with a child height of 568 the translation is -(0.5 * 400) = -200.
        child.setTranslationY(-(scrolled / initialOffset) * (child.getHeight() - 168));
        return true;
    }
}
