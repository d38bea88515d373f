/*
 * Receives the outcome of a TLS user-signature refresh on behalf of the LoginManager it was built
 * with. On success it logs the refreshed identifier into IM, using the signature LoginManager
 * returns for that identifier. On failure or timeout it only writes a warning with the error code
 * and message under LoginManager's log tag. Each callback first defers to the Robust patch proxy.
 */
package com.dangdang.live.im;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tencent.tls.platform.TLSErrInfo;
import tencent.tls.platform.TLSRefreshUserSigListener;
import tencent.tls.platform.TLSUserInfo;

public final class TlsSigListener implements TLSRefreshUserSigListener {
    public static ChangeQuickRedirect patchRedirect;
    final LoginManager owner;

    TlsSigListener(LoginManager loginManager) {
        this.owner = loginManager;
    }

    @Override
    public final void OnRefreshUserSigSuccess(TLSUserInfo tLSUserInfo) {
        if (PatchProxy.proxy(new Object[]{tLSUserInfo}, this, patchRedirect, false, 30636, new Class[]{TLSUserInfo.class}, void.class).isSupported) {
            return;
        }
        // getUserSig is evaluated before loginIm runs, so the signature passed is the one
        // LoginManager holds after the refresh.
        this.owner.loginIm(tLSUserInfo.identifier, this.owner.getUserSig(tLSUserInfo.identifier));
    }

    @Override
    public final void OnRefreshUserSigFail(TLSErrInfo tLSErrInfo) {
        if (PatchProxy.proxy(new Object[]{tLSErrInfo}, this, patchRedirect, false, 30637, new Class[]{TLSErrInfo.class}, void.class).isSupported) {
            return;
        }
        // No retry or login follows a failure; the warning is the only effect.
        Log.w(LoginManager.TAG, "OnRefreshUserSigFail->" + tLSErrInfo.ErrCode + "|" + tLSErrInfo.Msg);
    }

    @Override
    public final void OnRefreshUserSigTimeout(TLSErrInfo tLSErrInfo) {
        if (PatchProxy.proxy(new Object[]{tLSErrInfo}, this, patchRedirect, false, 30638, new Class[]{TLSErrInfo.class}, void.class).isSupported) {
            return;
        }
        Log.w(LoginManager.TAG, "OnRefreshUserSigTimeout->" + tLSErrInfo.ErrCode + "|" + tLSErrInfo.Msg);
    }
}
