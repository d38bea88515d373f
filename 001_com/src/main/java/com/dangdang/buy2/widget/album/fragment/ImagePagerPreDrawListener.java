/*
 * Runs once, just before the pager's target view is drawn. It makes the fragment's stored offsets
 * relative to that view's position on screen, then starts the enter animation.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ImagePagerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ImagePagerFragment pagerFragment;

    ImagePagerPreDrawListener(ImagePagerFragment fragment) {
        this.pagerFragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26295, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Removing itself first makes this a one-shot hook; if it stayed registered, the offsets
        // would be reduced again on every frame.
        this.pagerFragment.targetView.getViewTreeObserver().removeOnPreDrawListener(this);
        int[] iArr = new int[2];
        this.pagerFragment.targetView.getLocationOnScreen(iArr);
        // For example, offsetX 300 with the view's left edge at screen x 40 leaves offsetX at 260;
        // offsetY is adjusted the same way with index 1.
        this.pagerFragment.offsetX = this.pagerFragment.offsetX - iArr[0];
        this.pagerFragment.offsetY = this.pagerFragment.offsetY - iArr[1];
        ImagePagerFragment.startEnterAnimation(this.pagerFragment);
        // Returning true lets the current frame go on and draw.
        return true;
    }
}
