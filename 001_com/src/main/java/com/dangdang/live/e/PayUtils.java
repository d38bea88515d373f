/*
 * Handles the three outcomes of a TLS user-sig refresh on behalf of the SigOwner given at
 * construction. On success it stores a sig back through that owner. On failure or timeout it only
 * logs a warning under SigOwner.TAG. Each callback first asks PatchProxy whether a patch takes the
 * call, and if so it returns at once.
 */
package com.dangdang.live.e;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tencent.tls.platform.TLSErrInfo;
import tencent.tls.platform.TLSRefreshUserSigListener;
import tencent.tls.platform.TLSUserInfo;

/**
 * 向TLS服务刷新UserSig的回调处理
 */
public final class PayUtils implements TLSRefreshUserSigListener {
    /**
     * Passed to PatchProxy.proxy at the top of each callback; when the result reports isSupported,
     * the callback returns without running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    final SigOwner owner;

    PayUtils(SigOwner sigOwner) {
        this.owner = sigOwner;
    }

    @Override
    public final void OnRefreshUserSigSuccess(TLSUserInfo tLSUserInfo) {
        if (PatchProxy.proxy(new Object[]{tLSUserInfo}, this, quickRedirect, false, 35432, new Class[]{TLSUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The sig stored is whatever getUserSig returns for the refreshed identifier, not a value
        // read from tLSUserInfo.
        this.owner.saveUserSig(tLSUserInfo.identifier, this.owner.getUserSig(tLSUserInfo.identifier));
    }

    @Override
    public final void OnRefreshUserSigFail(TLSErrInfo tLSErrInfo) {
        if (PatchProxy.proxy(new Object[]{tLSErrInfo}, this, quickRedirect, false, 35433, new Class[]{TLSErrInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Code and message are joined by a bar: ErrCode 7 with Msg "busy" logs as
        // OnRefreshUserSigFail->7|busy.
        Log.w(SigOwner.TAG, "OnRefreshUserSigFail->" + tLSErrInfo.ErrCode + "|" + tLSErrInfo.Msg);
    }

    @Override
    public final void OnRefreshUserSigTimeout(TLSErrInfo tLSErrInfo) {
        if (PatchProxy.proxy(new Object[]{tLSErrInfo}, this, quickRedirect, false, 35434, new Class[]{TLSErrInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.w(SigOwner.TAG, "OnRefreshUserSigTimeout->" + tLSErrInfo.ErrCode + "|" + tLSErrInfo.Msg);
    }
}
