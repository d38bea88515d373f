/*
 * Drives the gallery's auto-scroll loop. Each message with what == 1 moves the bound
 * SlowSpeedGallery one item to the right, with animation. It then calls scheduleAutoScroll on the
 * gallery. Messages with any other code are passed to the base Handler and otherwise ignored.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滚动图的自动滚动Handler
 */
public final class GalleryAutoScrollHandler extends Handler {

    public static ChangeQuickRedirect patchRedirect;
    final SlowSpeedGallery gallery;

    GalleryAutoScrollHandler(SlowSpeedGallery sG) {
        gallery = sG;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 21985, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        if (msg.what == 1) {
            int selectedPosition = gallery.getSelectedItemPosition();
            // 向右滑动一项
            gallery.setSelection(selectedPosition + 1, true);
            gallery.scheduleAutoScroll();
        }
    }
}
