/*
 * Runnable posted by DDVideoManager.onInfo. When run, it asks the manager's callback to hide the
 * cover and logs the time. It does nothing if the context is gone or its Activity is finishing.
 */
package com.dangdang.buy2.widget.videoview.ddvideoview;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissCoverTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDVideoManager manager;
    DismissCoverTask(DDVideoManager manager){
        this.manager = manager;
    }
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!manager.checkContext()) {
            return;
        }
        if (manager.mIDDVideoCallback != null) {
            manager.mIDDVideoCallback.dismissCover();//取消封面
        }
        AppLogger.debug("DDVideoManager","------>结束"+ System.currentTimeMillis());
    }

}
