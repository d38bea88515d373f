/*
 * Handles the IM logout result from LoginManager.logout. A success is only logged under
 * LoginManager.TAG and an error is ignored, so logout never reaches the LoginCallback.
 */
package com.dangdang.live.im;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.TIMCallBack;

public final class ImLogoutCallback implements TIMCallBack {
    public static ChangeQuickRedirect patchRedirect;
    final LoginManager manager;

    ImLogoutCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30632, new Class[0], Void.TYPE).isSupported) {
            Log.i(LoginManager.TAG, "IMLogout succ !");
        }
    }

    @Override
    public final void onError(int code, String msg) {
    }
}
