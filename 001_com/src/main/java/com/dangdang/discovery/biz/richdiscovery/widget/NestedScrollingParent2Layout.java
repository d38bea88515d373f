/*
 * Makes a vertical-or-horizontal LinearLayout a nested-scrolling parent that joins every nested
 * scroll but takes none of its distance or fling. onStartNestedScroll always returns true, so
 * children that support nested scrolling report their scrolls here. Only accept and stop reach the
 * NestedScrollingParentHelper, which records the active axes that getNestedScrollAxes later
 * returns. The scroll and fling callbacks leave every pixel and fling to the child.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NestedScrollingParent2Layout extends LinearLayout implements NestedScrollingParent2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the axes of the nested scroll in progress. It is set in onNestedScrollAccepted and
     * cleared in onStopNestedScroll.
     */
    private NestedScrollingParentHelper mNestedScrollingParentHelper = new NestedScrollingParentHelper(this);
    public NestedScrollingParent2Layout(Context context) {
        super(context);
    }

    public NestedScrollingParent2Layout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollingParent2Layout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Accepts a scroll on any axis and of any type (touch or fling), so every nested-scrolling
        // child can start one here.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        // When PatchProxy reports the call as handled (isSupported), a patch has run in its place
        // and the helper is not updated.
        if (PatchProxy.proxy(new Object[]{child, target, axes, type}, this, changeQuickRedirect, false, 33254, new Class[]{View.class, View.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        mNestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        if (PatchProxy.proxy(new Object[]{target, type}, this, changeQuickRedirect, false, 33255, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mNestedScrollingParentHelper.onStopNestedScroll(target, type);
    }

    /**
     * Leftover distance is ignored, so scrolling a child past its edge does not move this layout.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    /**
     * The consumed array is left as it is, so the child keeps the whole dy before it scrolls.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

    }

    /**
     * Returning false reports that this layout did not react to the fling.
     */
    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    /**
     * Returning false lets the child fling on its own.
     */
    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33256, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Returns the axes recorded at accept time, or none after a stop.
        return mNestedScrollingParentHelper.getNestedScrollAxes();
    }
}
