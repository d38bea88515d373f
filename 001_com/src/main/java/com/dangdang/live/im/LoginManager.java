/*
 * Single entry point for live-chat login, built on a TLS login helper and the IM SDK.
 * initLoginHelper, run by ImManager.init, stores the shared helper. guestLogin or isLoggedIn then
 * gets a user identifier and signature from it and calls loginIm, whose result flows through
 * ImLoginCallback to the one registered LoginCallback. Signature refresh, ticket exchange and
 * logout go through the same helper, each with its own listener.
 */
package com.dangdang.live.im;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dangdang.helper.DDApplication;
import com.dangdang.live.animation.AppContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.TIMManager;
import com.tencent.TIMUser;

import tencent.tls.platform.TLSLoginHelper;
import tencent.tls.platform.TLSUserInfo;

public class LoginManager {
    public static ChangeQuickRedirect patchRedirect;
    public static final String TAG = "s";
    /**
     * Static and shared by every caller, and null until initLoginHelper runs. getUserInfo and
     * logout treat null as no user; getUserSig requires it to be set.
     */
    private static TLSLoginHelper loginHelper;
    /**
     * Package-visible so the listener classes can read it. Each listener reads it when a result
     * arrives and skips reporting if it is null. Only one callback is held at a time.
     */
    LoginCallback callback;

    private LoginManager() {
    }

    /**
     * Returns the holder's instance, which is created on first access through class
     * initialization; the JVM runs that only once, even with concurrent callers.
     */
    public static LoginManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 30613, new Class[0], LoginManager.class);
        if (result.isSupported) {
            return (LoginManager) result.result;
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * Replaces any earlier callback. Results of logins already in flight go to whichever callback
     * is set when they arrive.
     */
    public final void setCallback(@NonNull LoginCallback callback) {
        this.callback = callback;
    }

    public final void clearCallback() {
        this.callback = null;
    }

    /**
     * First makes sure ImManager.init has run, using the application instance or, when that is
     * null, AppContextHolder.appContext; init is what sets loginHelper. It then starts a TLS guest
     * login whose listener continues with loginIm.
     */
    public final void guestLogin() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30614, new Class[0], Void.TYPE).isSupported) {
            if (DDApplication.getInstance() != null) {
                ImManager.init(DDApplication.getInstance());
            } else {
                ImManager.init(AppContextHolder.appContext);
            }

            loginHelper.TLSGuestLogin(new GuestLoginListener(this));
        }
    }

    // Logs in to IM with the stored TLS user when that user needs no new login.
    public final boolean isLoggedIn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30615, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean shouldLogin;
        PatchProxyResult needLoginResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30620, new Class[0], Boolean.TYPE);
        if (needLoginResult.isSupported) {
            shouldLogin = (Boolean) needLoginResult.result;
        } else {
            TLSUserInfo info = this.getUserInfo();
            // If loginHelper was never set, getUserInfo returns null and the short-circuit keeps
            // needLogin from being called, so the method returns false.
            shouldLogin = info == null || LoginManager.loginHelper.needLogin(info.identifier);
        }

        if (shouldLogin) {
            return false;
        } else {
            // true means an IM login was started here, not that it has succeeded; the outcome
            // arrives later through ImLoginCallback.
            this.loginIm(this.getUserInfo().identifier, this.getUserSig(this.getUserInfo().identifier));
            return true;
        }
    }

    /**
     * Builds the IM user from the identifier and signs in with the signature. The numeric app id
     * matches the one given to the TLS helper in initLoginHelper and exchangeTicket.
     */
    final void loginIm(@NonNull String userId, @NonNull String userSig) {
        if (!PatchProxy.proxy(new Object[]{userId, userSig}, this, patchRedirect, false, 30616, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            TIMUser user = new TIMUser();
            user.setAccountType("YOUR_ACCOUNT_TYPE");
            user.setAppIdAt3rd("YOUR_SDK_APP_ID");
            user.setIdentifier(userId);
            TIMManager.getInstance().login(1400017495, user, userSig, new ImLoginCallback(this));
        }
    }

    public final void initLoginHelper(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 30618, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Configures the shared helper with a timeout value of 8000 and fixed locale and host
            // settings. Every later TLS call in this class uses this instance.
            loginHelper = TLSLoginHelper.getInstance().init(context, 1400017495L, 8194, "1.0");
            loginHelper.setTimeOut(8000);
            loginHelper.setLocalId(2052);
            loginHelper.setTestHost("", true);
        }
    }

    public final TLSUserInfo getUserInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30619, new Class[0], TLSUserInfo.class);
        if (result.isSupported) {
            return (TLSUserInfo) result.result;
        }
        // Returns the last user the helper stored, or null when the helper is not set up.
        return loginHelper != null ? loginHelper.getLastUserInfo() : null;
    }

    public final String getUserSig(String userId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId}, this, patchRedirect, false, 30621, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the signature stored for this identifier from the helper; loginHelper must already
        // be set.
        return loginHelper.getUserSig(userId);
    }

    /**
     * Does nothing when no user is stored. Otherwise it exchanges that user's current signature,
     * and ExchangeTicketListener ignores the result.
     */
    public final void exchangeTicket() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30622, new Class[0], Void.TYPE).isSupported) {
            TLSUserInfo userInfo = this.getUserInfo();
            if (userInfo != null) {
                loginHelper.TLSExchangeTicket(1400017495L, this.getUserSig(userInfo.identifier), userInfo.identifier, new ExchangeTicketListener(this));
            }
        }
    }

    /**
     * Asks the helper to renew the stored user's signature and does nothing when no user is
     * stored. The result goes to RefreshUserSigListener, which only logs it.
     */
    public final void refreshUserSig() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30623, new Class[0], Void.TYPE).isSupported) {
            TLSUserInfo userInfo = this.getUserInfo();
            if (userInfo != null) {
                loginHelper.TLSRefreshUserSig(userInfo.identifier, new RefreshUserSigListener(this));
            }
        }
    }

    /**
     * Same request as refreshUserSig, reported through TlsSigListener. UserStatusListener calls it
     * when the IM SDK reports an expired signature.
     */
    public final void refreshUserSigOnExpiry() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30624, new Class[0], Void.TYPE).isSupported) {
            TLSUserInfo userInfo = this.getUserInfo();
            if (userInfo != null) {
                loginHelper.TLSRefreshUserSig(userInfo.identifier, new TlsSigListener(this));
            }
        }
    }

    /**
     * Clears the last user's saved TLS info when the helper has any, then logs out of IM. The IM
     * logout runs even when there was no TLS user, and its outcome reaches only ImLogoutCallback's
     * log, not the LoginCallback.
     */
    public final void logout() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30625, new Class[0], Void.TYPE).isSupported) {
            if (loginHelper != null && loginHelper.getAllUserInfo() != null && loginHelper.getLastUserInfo() != null) {
                loginHelper.clearUserInfo(loginHelper.getLastUserInfo().identifier);
            }

            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30617, new Class[0], Void.TYPE).isSupported) {
                TIMManager.getInstance().logout(new ImLogoutCallback(this));
            }
        }
    }

    /**
     * onSuccess follows a finished IM login; onError receives codes and messages from either the
     * TLS guest login or the IM login.
     */
    public interface LoginCallback {
        void onSuccess();

        void onError(int code, String msg);
    }

    private static final class SingletonHolder {
        private static LoginManager INSTANCE = new LoginManager();
    }
}
