/*
 * Holds one shared ThirdLoginListener and hands it a third-party account result through dispatch.
 * The listener is set through setListener on the instance from getInstance. dispatch does nothing
 * while no listener is set, and reset clears both the listener and the instance so the next
 * getInstance call starts empty.
 */
package com.dangdang.loginplug.c;

import com.dangdang.loginplug.BaseLoginManager;
import com.dangdang.loginplug.listener.ThirdLoginListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Singleton that passes a third-party login result to the registered ThirdLoginListener.
 */
public class LoginManager extends BaseLoginManager {

    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only one listener is kept, so a later setListener call replaces the earlier one.
     */
    private ThirdLoginListener listener;


    @Override
    public final void setListener(ThirdLoginListener listener) {
        this.listener = listener;
    }

    private LoginManager() {

    }

    private static LoginManager instance;

    public static LoginManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 36400, new Class[0], LoginManager.class);
        if (result.isSupported) {
            return (LoginManager) result.result;
        }
        // The first call creates the instance, and later calls return that same instance until
        // reset sets it back to null.
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }


    public void dispatch(String openid, String unionId, String loginType, String nikeName,
                         String gender, String headImg) {
        if (PatchProxy.proxy(new Object[]{openid, unionId, loginType, nikeName, gender, headImg}, this, changeQuickRedirect, false, 36401,
                new Class[]{String.class, String.class, String.class, String.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        // With a null listener the result is dropped, and nothing is queued for a listener set
        // later.
        if (listener != null) {
            listener.onOpenIdAuthResult(openid, unionId, loginType, nikeName, gender, headImg);
        }
    }


    public static void reset() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 36402, new Class[0], void.class).isSupported) {
            return;
        }
        if (instance != null) {
            // Clearing the listener on the old instance also stops dispatch for any caller still
            // holding a reference to it.
            instance.listener = null;
        }
        instance = null;
    }
}
