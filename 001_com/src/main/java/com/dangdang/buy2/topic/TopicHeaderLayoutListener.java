/*
 * One-shot global layout listener that waits until TopicActivity's top container is measured, then
 * passes its measured height to adjustLayout.
 */
package com.dangdang.buy2.topic;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicActivity activity;

    TopicHeaderLayoutListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20269, new Class[0], Void.TYPE).isSupported) {
            // removeOnGlobalLayoutListener exists from API 16; older releases offer only the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The listener removes itself first, so later layout passes do not call
                // adjustLayout again.
                this.activity.topContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                this.activity.topContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            // The measured height is valid here because a layout pass has finished; read earlier,
            // it could still be 0.
            this.activity.adjustLayout(this.activity.topContainer.getMeasuredHeight());
        }
    }
}
