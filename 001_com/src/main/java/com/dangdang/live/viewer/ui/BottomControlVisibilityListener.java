/*
 * Mirrors the bottom control bar's swipe state onto the activity's overlay view: true shows it,
 * false removes it from the layout.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.live.view.MyBottomControlView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 底部控制栏显示/隐藏时同步另一视图的可见性。
 */
public final class BottomControlVisibilityListener implements MyBottomControlView.SwipeListener {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerDetailsActivity activity;

    BottomControlVisibilityListener(ViewerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSwipe(boolean z) {
        // When PatchProxy reports the call as supported, the method returns at once and the
        // overlay is left unchanged.
        if (PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 35861,
                new Class[]{Boolean.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // GONE is used rather than INVISIBLE, so the hidden overlay also gives up its layout
        // space.
        activity.overlayView.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
