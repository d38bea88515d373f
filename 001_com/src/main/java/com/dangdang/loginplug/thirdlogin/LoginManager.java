/*
 * Holds a single process-wide LoginManager that relays a third-party login result to whichever
 * ThirdPartyCallback was registered last. Callers fetch it with getInstance and register with
 * setListener, and notifyLoginResult forwards the result. release drops both the listener and the
 * instance, so the next getInstance starts with no listener.
 */
package com.dangdang.loginplug.thirdlogin;

import com.dangdang.loginplug.callback.ThirdPartyCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoginManager {
    public static ChangeQuickRedirect patchRedirect;
    private ThirdPartyCallback listener;

    private static LoginManager instance;

    public final void setListener(ThirdPartyCallback listener) {
        this.listener = listener;
    }

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 31560, new Class[0], LoginManager.class);
        if (result.isSupported) {
            return (LoginManager) result.result;

        } else {
            if (instance == null)
                instance = new LoginManager();
            return instance;
        }
    }

    public final void notifyLoginResult(String from, String openId, String token, String nickName) {
        if (!PatchProxy.proxy(new Object[]{from, openId, token, nickName}, this, patchRedirect, false, 31561, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // With no listener registered the result is dropped. The fifth argument is always an
            // empty string.
            if (listener != null)
                listener.onLoginSuccess(from, openId, token, nickName, "");
        }
    }

    public static void release() {
        if (!PatchProxy.proxy(new Object[0], null, patchRedirect, true, 31562, new Class[0], Void.TYPE).isSupported) {
            if (instance != null)
                instance.listener = null;
            // Clearing the listener first means an instance still held elsewhere can no longer
            // deliver results.
            instance = null;
        }
    }
}
