/*
 * Wraps a ProductDetailPresenter so its buildFloors call can be scheduled wherever a Runnable is
 * accepted; run does nothing else, and it skips even that when the Robust proxy takes the call.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 页面刷新回调
 */
public final class RefreshRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    // 所属presenter
    final ProductDetailPresenter owner;

    /**
     * 构造函数
     *
     * @param owner 所属presenter
     */
    RefreshRunnable(ProductDetailPresenter owner) {
        this.owner = owner;
    }

    /**
     * 执行回调
     */
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 15815, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        owner.buildFloors();
    }
}
