/*
 * Stores the cover image's laid-out width as the want-read detail screen's maxOffset.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeasureWidthTask implements Runnable {

    public static ChangeQuickRedirect redirectHolder;
    final RichWantReadDetailActivity activity;

    MeasureWidthTask(RichWantReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirectHolder, false, 27355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getWidth() is 0 until the image has been laid out, so running this earlier stores 0.
        this.activity.maxOffset = this.activity.coverImage.getWidth();
    }
}
