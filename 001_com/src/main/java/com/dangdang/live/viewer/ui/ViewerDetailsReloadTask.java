/*
 * Runnable that, when run, makes the viewer activity request the push status again; it keeps only
 * the activity it was built with.
 */
package com.dangdang.live.viewer.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewerDetailsReloadTask implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final ViewerDetailsActivity activity;

    ViewerDetailsReloadTask(ViewerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.requestPushStatus();
    }
}
