/*
 * When run, pauses the activity's video and then removes its live video view, in that order. It
 * holds the activity until it runs or is discarded.
 */
package com.dangdang.buy2.magicproduct.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DataReloadRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductActivity activity;

    DataReloadRunnable(MagicProductActivity magicProductActivity) {
        this.activity = magicProductActivity;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16005, new Class[0], Void.TYPE).isSupported) {
            this.activity.pauseVideo3();
            this.activity.removeLiveVideo();
        }
    }
}
