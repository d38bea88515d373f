/*
 * Completion callback for logout. It turns off push, clears user data and the cached DangInfo,
 * re-sends a push token when push is available, resets the third-party login flags, and queues the
 * sign-out view update. It may then register one-click login, and finally finishes the activity.
 * The view work runs later in DDSetUpLogoutPostTask, posted to signOutView.
 */
package com.dangdang.buy2.activities;

import android.content.Context;

import com.dangdang.buy2.push.PushManager;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.loginplug.request.PushTokenRequest;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.DangInfoHolder;
import com.lorravex.onelogin.OneLoginHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DDSetUpLogoutCallback implements ApiRequest.RequestCallback2 {
    final DDSetUpActivity activity;

    DDSetUpLogoutCallback(final DDSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Push is disabled before the user data is cleared.
        PushManager.getInstance(activity.getApplicationContext()).setEnabled(false);
        CommonUtils.clearUserData(this.activity.mContext);
        // After this the holder returns null, so code such as DDSetUpUserInfoCallback, which
        // checks dangInfo for null, skips its signature update.
        DangInfoHolder.getInstance().setDangInfo(null);
        DDSetUpActivity setUpActivity = this.activity;
        Context context = this.activity.mContext;
        // push token request, guarded by the activity's own patch point
        if (!PatchProxy.proxy(new Object[]{context}, setUpActivity, DDSetUpActivity.patchRedirect, false, 3031, new Class[]{Context.class},
                Void.TYPE).isSupported && PushManager.getInstance(context).isAvailable()) {
            // The token request runs quietly, with no loading indicator or toast, and with a null
            // callback, so its result is not handled here.
            PushTokenRequest tokenRequest = new PushTokenRequest(context, "android");
            tokenRequest.setShowLoading(false);
            tokenRequest.setShowToast(false);
            tokenRequest.asyncRequest(null);
        }
        // access$14000 runs after the stored data is cleared and before the third-party login
        // flags are reset.
        DDSetUpActivity.access$14000(this.activity);
        AppPreferences.setThirdLoginWxStatus(activity.mContext, false);
        AppPreferences.setThirdLoginStatus(activity.mContext, false);

        // The post runs on the view's message queue after this callback returns, so the UI reset
        // happens while finish() below is already under way.
        this.activity.signOutView.post(new DDSetUpLogoutPostTask(this));
        // The stored int becomes a string and is compared with "2": a stored 2 gives "2" and
        // triggers registration, while a missing key gives the default 100, which becomes "100"
        // and skips it. Any Throwable is swallowed so that finish() still runs.
        try {
            String oneLoginSwitch = "" + KvStore.getInstance().getInt("one_click_authentication", 100);
            if("2".equals(oneLoginSwitch)) {
                OneLoginHelper.with().register("YOUR_ONELOGIN_APP_ID");
            }
        } catch (Throwable e) {
        }
        this.activity.finish();

    }

    public static ChangeQuickRedirect patchRedirect = null;
}
