/*
 * Receives the reply to the identity request started by openSetPassword. Only when the request
 * marks the user as identified does it pass the identify info on to the presenter's view;
 * otherwise the reply is dropped.
 */
package com.dangdang.setting.bindphone;

import com.dangdang.request.ApiRequest2;
import com.dangdang.setting.request.UserIdentifyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SecurityInfoCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final SecuritySettingPresenter presenter;
    final UserIdentifyRequest request;

    SecurityInfoCallback(SecuritySettingPresenter presenter, UserIdentifyRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void callBack() {
        // Skipped when a Robust patch handles this method.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38330, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.identified) {
            presenter.view.onIdentifyResult(request.getIdentifyInfo());
        }
    }

}
