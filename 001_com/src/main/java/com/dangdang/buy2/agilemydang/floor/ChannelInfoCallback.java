/*
 * Copies the user info fetched by a UserInfoRequest into the presenter's view repository once that
 * request completes, then asks the presenter to load.
 */
package com.dangdang.buy2.agilemydang.floor;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChannelInfoCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final MyDangPresenter holder;
    final UserInfoRequest source;

    ChannelInfoCallback(MyDangPresenter holder, UserInfoRequest source) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public final void callBack() {
        // Returns before touching the repository when the redirect handles the call or the
        // presenter reports its view invalid, so the load hook does not fire in those cases.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6546, new Class[0], Void.TYPE).isSupported || holder.isViewInvalid()) {
            return;
        }
        // A null result keeps the previous userInfo, but the presenter's load hook fires either way.
        if (source.getUserInfo() != null) {
            this.holder.view.getRepository().userInfo = source.getUserInfo();
        }
        this.holder.view.getPresenter().load();
    }
}
