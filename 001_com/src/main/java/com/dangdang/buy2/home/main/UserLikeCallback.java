/*
 * Reacts to the answer of a like or dislike request. For any type other than "like", it shows a
 * toast saying fewer similar products will be recommended, unless the presenter has been cleared.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 喜欢 或 不喜欢 接口请求回调
 */
public final class UserLikeCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeTabPresenter owner;

    /**
     * The action string passed to trackEvent. Only the exact value "like" suppresses the toast.
     */
    final String type;

    UserLikeCallback(HomeTabPresenter owner, String type) {
        this.owner = owner;
        this.type = type;
    }

    @Override public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14183, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The presenter's context is null after refresh(), so no toast is shown then.
        if (this.owner.context == null) {
            return;
        }

        if (!"like".equals(this.type)) {
            ToastManager.showToast("将减少类似商品推荐");
        }
    }
}
