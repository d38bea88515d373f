/*
 * One-shot global-layout listener for a RichDetailVideoView. On the first layout pass after it is
 * registered it unregisters itself and does nothing else, so later layouts never reach it.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GlobalLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView video;

    GlobalLayoutRemover(RichDetailVideoView videoView) {
        video = videoView;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // removeOnGlobalLayoutListener exists from API 16 (Jelly Bean). The return keeps the
        // deprecated removal below from also running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.video.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }
        // Older API levels only offer the deprecated variant
        this.video.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
