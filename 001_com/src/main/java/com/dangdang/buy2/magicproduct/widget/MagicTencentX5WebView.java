/*
 * A WebView that never intercepts touch events meant for its children and reports vertical
 * scrollability by its own rules. Two flags steer those rules. blockTopPull turns off the shortcut
 * that returns true while the page is unscrolled, and scrollLimited, once set by limitScroll,
 * makes a page with no scroll range report false and tightens the negative-direction check.
 * Nothing in this class clears scrollLimited.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicTencentX5WebView extends WebView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * When true, an unscrolled page no longer returns true for a positive direction.
     */
    private boolean blockTopPull;

    public final void setBlockTopPull(boolean blockTopPull) {
        this.blockTopPull = blockTopPull;
    }

    /**
     * Sets scrollLimited one way; the flag stays set for the life of the view.
     */
    public final void limitScroll() {
        scrollLimited = true;
    }

    private boolean scrollLimited;

    public MagicTencentX5WebView(Context context) {
        super(context);
    }

    public MagicTencentX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always returns false, so touch events are passed on to child views and never taken by this
     * view first.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        if (PatchProxy.proxy(new Object[]{overScrollMode}, this, patchRedirect, false, 19766, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // Any Throwable from the platform's setOverScrollMode is caught and printed, so the call
        // never propagates an error.
        try {
            super.setOverScrollMode(overScrollMode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{direction}, this, patchRedirect, false, 19767, new Class[]{int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        final int offset = computeVerticalScrollOffset();
        // range is the total content height minus the visible height, which is how far the page
        // can scroll.
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // A positive direction at offset 0 reports true unless blockTopPull is set, even when
        // range is 0.
        if (direction > 0 && offset == 0 && !blockTopPull) {
            // webview尚未滚动
            return true;
        }

        if (scrollLimited && range == 0) {
            // 没有可滚动的范围
            return false;
        }

        // With a negative direction, a limited view needs offset < range. For example, offset 0
        // and range 0 give false when limited, but 0 <= 0 gives true when not limited.
        if (direction < 0) {
            return scrollLimited ? offset < range : offset <= range;
        }

        // Any other positive direction is true only once the page has scrolled away from the top.
        return offset > 0;
    }
}
