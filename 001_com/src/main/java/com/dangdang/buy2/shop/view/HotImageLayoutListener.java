/*
 * Waits for the next global layout pass of a HotImageView before adding one hot area, then
 * unregisters itself so addHotArea runs once. The four float values and the tag are captured at
 * construction and passed through unchanged.
 */
package com.dangdang.buy2.shop.view;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    HotImageLayoutListener(HotImageView hotImageView, float floatValue, float floatValue2, float floatValue3, float floatValue4, Object obj) {
        this.hotImageView = hotImageView;
        this.offset1 = floatValue;
        this.offset2 = floatValue2;
        this.offset3 = floatValue3;
        this.offset4 = floatValue4;
        this.tag = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.hotImageView.addHotArea(this.offset1, this.offset2, this.offset3, this.offset4, this.tag);
        // Removal is required, or addHotArea would run again on every later layout.
        // removeOnGlobalLayoutListener exists only from API 16, so older releases use the
        // deprecated removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.hotImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.hotImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final Object tag;
    final HotImageView hotImageView;
    final float offset1;
    final float offset2;
    final float offset3;
    final float offset4;
}
