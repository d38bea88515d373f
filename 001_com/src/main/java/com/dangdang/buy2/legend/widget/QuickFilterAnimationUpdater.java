/*
 * Drives the quick-filter menu height from a ValueAnimator. On each frame it writes the animated
 * value into one shared LinearLayout params object and reapplies that object to the popup's menu
 * layout.
 */
package com.dangdang.buy2.legend.widget;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuickFilterAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuickFilterPopup popup;

    final LinearLayout.LayoutParams params;


    QuickFilterAnimationUpdater(QuickFilterPopup popup, LinearLayout.LayoutParams params) {
        this.popup = popup;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 14385, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Float values. The cast truncates, so a value of 120.7 becomes
        // a height of 120 px.
        float value = (float) animation.getAnimatedValue();
        params.height = (int) value;
        popup.menuLayout.setLayoutParams(params);
    }
}
