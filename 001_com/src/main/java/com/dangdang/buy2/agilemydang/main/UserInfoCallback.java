/*
 * Passes the CommunityUserInfo delivered by UserInfoRequest to the view, unless the presenter has
 * been released.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.business.model.CommunityUserInfo;
import com.dangdang.request.BasicOperate.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 相关用户信息
 *
 */
public final class UserInfoCallback implements Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AgileCommunityPresenter owner;

    UserInfoCallback(AgileCommunityPresenter owner){
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast is unchecked, so the request must deliver a CommunityUserInfo or this throws
        // ClassCastException.
        CommunityUserInfo detail = (CommunityUserInfo) data;
        if (PatchProxy.proxy(new Object[]{detail}, this, patchRedirect, false, 7554, new Class[]{CommunityUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if(owner.listener != null){
            owner.listener.showUserInfo(detail);
        }
    }

    @Override
    public final void onFailure() {

    }
}
