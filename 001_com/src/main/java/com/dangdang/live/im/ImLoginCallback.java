/*
 * Reports the outcome of the IM login started by LoginManager.loginIm to whichever LoginCallback
 * the manager holds when the result arrives. Errors pass on the SDK's code and message unchanged.
 */
package com.dangdang.live.im;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.TIMCallBack;

public final class ImLoginCallback implements TIMCallBack {
    public static ChangeQuickRedirect patchRedirect;
    final LoginManager manager;

    ImLoginCallback(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(int code, String msg) {
        // The callback is read when the result arrives, so one removed with clearCallback
        // beforehand receives nothing.
        if (!PatchProxy.proxy(new Object[]{code, msg}, this, patchRedirect, false, 30630, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported && this.manager.callback != null) {
            this.manager.callback.onError(code, msg);
        }
    }

    @Override
    public final void onSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30631, new Class[0], Void.TYPE).isSupported) {
            // The debug log line runs even when no callback is set.
            if (this.manager.callback != null) {
                this.manager.callback.onSuccess();
            }

            DebugLog.debug("--------1login succeed");
        }
    }
}
