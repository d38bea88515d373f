/*
 * Handles a UserIdentifyRequest reply for SecurityCenter. On a passing response check it stores
 * the identity info on the activity and passes it to SecurityCenter.applyUserIdentifyInfo;
 * otherwise nothing changes.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.UserIdentifyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用户状态信息回调
 */
public final class SecurityStatusCallback implements
        ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;

    final UserIdentifyRequest statusSource;
    final SecurityCenter center;

    SecurityStatusCallback(SecurityCenter center, UserIdentifyRequest statusSource) {
        this.center = center;
        this.statusSource = statusSource;

    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 5267, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (statusSource.checkResponse()) {
            // The field is set before the apply call, which receives the same object.
            center.userIdentifyInfo = statusSource.getUserIdentifyInfo();
            SecurityCenter.applyUserIdentifyInfo(center, center.userIdentifyInfo);
        }
    }
}
