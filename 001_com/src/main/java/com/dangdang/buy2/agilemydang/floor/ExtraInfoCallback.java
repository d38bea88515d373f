/*
 * Moves the floor items parsed by a BannerFloorRequest into the presenter's view repository when
 * that request completes, then calls the presenter's show hook.
 */
package com.dangdang.buy2.agilemydang.floor;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExtraInfoCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final MyDangPresenter holder;
    final BannerFloorRequest source;

    ExtraInfoCallback(MyDangPresenter holder, BannerFloorRequest source) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public final void callBack() {
        // Nothing happens, not even the show hook, when the redirect handles the call or the
        // presenter's view is invalid.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6547, new Class[0], Void.TYPE).isSupported || holder.isViewInvalid()) {
            return;
        }
        // A null result keeps the previous floorItems, but the presenter's show hook fires either way.
        if (source.getItems() != null) {
            this.holder.view.getRepository().floorItems = source.getItems();
        }
        this.holder.view.getPresenter().show();
    }
}
