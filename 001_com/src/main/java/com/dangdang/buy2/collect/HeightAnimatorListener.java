/*
 * Applies the height animator's current value to the popup's filter list on every frame, both
 * while opening and during the reversed close.
 */
package com.dangdang.buy2.collect;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectFilterPopup popup;
    final LinearLayout.LayoutParams layoutParams;

    HeightAnimatorListener(CollectFilterPopup popup, LinearLayout.LayoutParams params) {
        this.popup = popup;
        this.layoutParams = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 9320, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float value = (Float) animation.getAnimatedValue();
        // The float is truncated, e.g. 107.8 px gives 107; setLayoutParams is needed for the new
        // height to take effect.
        layoutParams.height = (int) value;
        popup.filterList.setLayoutParams(layoutParams);
    }
}
