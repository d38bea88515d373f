/*
 * Completes the guest path started by LoginManager.guestLogin. A successful TLS guest login is
 * followed by an IM login with the new identifier and its stored user signature. A failure or
 * timeout goes to the manager's current LoginCallback.
 */
package com.dangdang.live.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tencent.tls.platform.TLSErrInfo;
import tencent.tls.platform.TLSGuestLoginListener;
import tencent.tls.platform.TLSUserInfo;

public final class GuestLoginListener implements TLSGuestLoginListener {
    public static ChangeQuickRedirect patchRedirect;
    final LoginManager manager;

    GuestLoginListener(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public final void OnGuestLoginSuccess(TLSUserInfo info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 30627, new Class[]{TLSUserInfo.class}, Void.TYPE).isSupported) {
            // getUserSig reads the signature the helper holds for this identifier. The final login
            // result arrives later in ImLoginCallback.
            this.manager.loginIm(info.identifier, this.manager.getUserSig(info.identifier));
        }
    }

    @Override
    public final void OnGuestLoginFail(TLSErrInfo error) {
        // With no callback registered, the error is dropped without any report.
        if (!PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 30628, new Class[]{TLSErrInfo.class}, Void.TYPE).isSupported && this.manager.callback != null) {
            this.manager.callback.onError(error.ErrCode, error.Msg);
        }
    }

    @Override
    public final void OnGuestLoginTimeout(TLSErrInfo error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 30629, new Class[]{TLSErrInfo.class}, Void.TYPE).isSupported && this.manager.callback != null) {
            this.manager.callback.onError(error.ErrCode, error.Msg);
        }
    }
}
