/*
 * Runs once after the first layout pass of RichDetailVideoView, which registers it in init. It
 * only unregisters itself, choosing the method name by API level, so later layout passes no longer
 * call it.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView detailView;

    GlobalLayoutListener(RichDetailVideoView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 移除onGlobalLayout回调，以避免重复调用该回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN); older devices use
            // the deprecated removeGlobalOnLayoutListener, which does the same thing.
            detailView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            detailView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

    }
}
