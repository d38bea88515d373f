/*
 * When the read-floor request returns and the presenter is still alive, asks the floor adapter to
 * redraw the read floor. It then logs a detailed event with page 1010, event 6403 and the floor
 * label.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 阅读楼层回调
 */
public final class ReadFloorCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter
     */
    final MagicProductPresenter host;

    ReadFloorCallback(MagicProductPresenter host) {
        this.host = host;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (host.isDestroyed()) {
            return;
        }

        // The tracking event is sent only after the redraw, and only while the presenter is alive.
        host.getFloorAdapter().refreshReadFloor();

        //打点
        DebugLog.logEventDetailed(
                host.getContext(),
                1010,
                6403,
                "",
                "",
                0,
                "floor=当读楼层",
                ""
        );
    }
}
