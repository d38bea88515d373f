/*
 * Advances a SlowSpeedGallery by one item, with animation, on each message with what 1. It then
 * asks the gallery to schedule the next step, so auto-scrolling continues as a chain of messages
 * that lasts as long as scheduleNextScroll keeps posting them.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SlowSpeedGalleryScrollHandler extends Handler {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * 轮播控件
     */
    final SlowSpeedGallery gallery;


    SlowSpeedGalleryScrollHandler(SlowSpeedGallery gallery) {
        this.gallery = gallery;
    }

    /**
     * 此处在主线程进行
     */
    @Override
    public final void handleMessage(Message msg) {

        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 25958, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }

        super.handleMessage(msg);
        if (msg.what == 1) {

            // 选中下一项
            int index = gallery.getSelectedItemPosition();
            gallery.setSelection(index + 1, true);
            gallery.scheduleNextScroll();
        }

    }
}
