/*
 * Handles the reply to LoginManager.refreshUserSig by logging it at warning level under
 * LoginManager.TAG. Success, failure and timeout each write one line. None of them notifies the
 * LoginCallback or starts a new IM login.
 */
package com.dangdang.live.im;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import tencent.tls.platform.TLSErrInfo;
import tencent.tls.platform.TLSRefreshUserSigListener;
import tencent.tls.platform.TLSUserInfo;

public final class RefreshUserSigListener implements TLSRefreshUserSigListener {
    public static ChangeQuickRedirect patchRedirect;
    final LoginManager manager;

    RefreshUserSigListener(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public final void OnRefreshUserSigSuccess(TLSUserInfo info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 30633, new Class[]{TLSUserInfo.class}, Void.TYPE).isSupported) {
            Log.w(LoginManager.TAG, "OnRefreshUserSigSucceed->");
        }
    }

    @Override
    public final void OnRefreshUserSigFail(TLSErrInfo error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 30634, new Class[]{TLSErrInfo.class}, Void.TYPE).isSupported) {
            // Failure and timeout logs join the code and message with "|", so error code 6 with
            // message "expired" logs as OnRefreshUserSigFail->6|expired.
            Log.w(LoginManager.TAG, "OnRefreshUserSigFail->" + error.ErrCode + "|" + error.Msg);
        }
    }

    @Override
    public final void OnRefreshUserSigTimeout(TLSErrInfo error) {
        if (!PatchProxy.proxy(new Object[]{error}, this, patchRedirect, false, 30635, new Class[]{TLSErrInfo.class}, Void.TYPE).isSupported) {
            Log.w(LoginManager.TAG, "OnRefreshUserSigTimeout->" + error.ErrCode + "|" + error.Msg);
        }
    }
}
