package com.dangdang.live.im;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Records userId as the session profile's identifier only when the result code is 0; any other
 * code is logged and the profile is left unchanged.
 */
public final class SetUserIdCallback implements ResultCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final ProfileManager session;
    final ResultCallback2 callback;
    final String userId;

    SetUserIdCallback(ProfileManager session, String userId) {
        this.session = session;
        this.userId = userId;
        this.callback = null;
    }

    @Override
    public final void onResult(int errCode, String msg) {
        if (PatchProxy.proxy(new Object[]{errCode, msg}, this, patchRedirect, false, 30653, new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        if (errCode == 0) {
            session.profile.identifier = userId;
        } else {
            Log.e(session.className, "setUserId failed:" + errCode + "," + msg);
        }
    }

}
