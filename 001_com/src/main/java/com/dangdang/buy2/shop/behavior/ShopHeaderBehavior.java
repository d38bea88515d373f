/*
 * Moves a header view in step with a sibling ViewPager inside a CoordinatorLayout. Each time the
 * pager moves, the header fades and slides down by up to a fifth of its height, and its collection
 * button is enabled only when the header is fully shown. A background view fades the opposite way.
 */
package com.dangdang.buy2.shop.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Fades and shifts the shop header as the ViewPager below it moves up.
 */
public class ShopHeaderBehavior extends CoordinatorLayout.Behavior<View> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gap between the pager's top and the header height, taken on the first change while still
     * zero, and used afterwards as the fully shown reference.
     */
    private float collapseDistance;

    public ShopHeaderBehavior() {
    }

    public ShopHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof ViewPager;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, child, dependency}, this, changeQuickRedirect, false, 22982, new Class[]{CoordinatorLayout.class, View.class, View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (collapseDistance == 0) collapseDistance = dependency.getY() - child.getHeight();

        float distance = dependency.getY() - child.getHeight();
        if (distance < 0) {
            distance = 0;
        }
        // Example: a first gap of 300px and a current gap of 150px give 0.5, so alpha is 0.5 and a
        // 400px header shifts 40px down.
        float percent = distance / collapseDistance;

        child.setAlpha(percent);
        float ty = (1 - percent) * 0.2f * child.getHeight();
        child.setTranslationY(ty);
        child.findViewById(R.id.shop_collection).setEnabled(percent == 1);
        parent.findViewById(R.id.view_bg).setAlpha(1 - percent);
        return true;
    }
}
