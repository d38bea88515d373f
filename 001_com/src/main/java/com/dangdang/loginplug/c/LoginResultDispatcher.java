/*
 * Forwards a login result to one shared ThirdLoginListener, much like a mailbox with a single
 * slot. The instance comes from getInstance and setListener fills the slot. notifyLogin calls
 * onUnionIdAuthResult only while the slot is filled, and reset empties the slot and discards the
 * instance.
 */
package com.dangdang.loginplug.c;

import com.dangdang.loginplug.listener.ThirdLoginListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Singleton that forwards a login result to the one registered ThirdLoginListener.
 */
public class LoginResultDispatcher {

    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    private ThirdLoginListener listener;

    public void setListener(ThirdLoginListener listener) {
        this.listener = listener;
    }

    private LoginResultDispatcher() {

    }

    private static LoginResultDispatcher instance;

    public static LoginResultDispatcher getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 36383, new Class[0], LoginResultDispatcher.class);
        if (result.isSupported) {
            return (LoginResultDispatcher) result.result;
        }
        if (instance == null) {
            instance = new LoginResultDispatcher();
        }
        return instance;
    }


    public void notifyLogin(String openid, String unionId, String loginType, String nikeName, String headImg) {
        if (PatchProxy.proxy(new Object[]{openid, unionId, loginType, nikeName, headImg}, this, changeQuickRedirect, false, 36384,
                new Class[]{String.class, String.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Without a listener the result is discarded and not kept for later.
        if (listener != null) {
            // No gender comes in, so an empty string fills the fifth argument, the position
            // between nickname and headImg.
            listener.onUnionIdAuthResult(openid, unionId, loginType, nikeName, "", headImg);
        }
    }


    public static void reset() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 36385, new Class[0], void.class).isSupported) {
            return;
        }
        if (instance != null) {
            // Clearing the listener on the old instance keeps any caller still holding that
            // instance from delivering results after reset.
            instance.listener = null;
        }
        instance = null;
    }
}
