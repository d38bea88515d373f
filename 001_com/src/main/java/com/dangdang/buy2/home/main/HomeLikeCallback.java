/*
 * Callback for a like or dislike request on HomeImpl: when it completes and the home still has a
 * view, a toast appears for every action except "like".
 */
package com.dangdang.buy2.home.main;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeLikeCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeRedirect;
    final HomeImpl home;
    final String action;

    HomeLikeCallback(HomeImpl home, String action) {
        this.home = home;
        this.action = action;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14170, new Class[0], Void.TYPE)
                .isSupported || home.view == null) {
            return;
        }
        // equals is called on the literal, so a null action is treated as not "like" and shows the
        // toast.
        if (!"like".equals(action))
            ToastManager.show("将减少类似商品推荐");

    }

}
