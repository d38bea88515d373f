/*
 * Callback for a TIM user profile query. On success it copies identifier, nickname, face URL,
 * signature, gender and location into the session's shared profile, then reports status 0 with a
 * null message. On error it logs the failure and forwards the SDK's code and message. The
 * downstream callback is optional and may be null.
 */
package com.dangdang.live.im;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

/**
 * 查询用户信息的回调
 */

public final class ProfileCallback implements TIMValueCallBack<TIMUserProfile> {

    public static ChangeQuickRedirect patchRedirect;

    final ProfileManager session;
    final ResultCallback2 callback;

    ProfileCallback(ProfileManager session, ResultCallback2 callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(TIMUserProfile timUserProfile) {
        if (!PatchProxy.proxy(new Object[]{timUserProfile}, this, patchRedirect, false, 30652, new Class[]{TIMUserProfile.class}, void.class).isSupported) {
            Log.e(session.className, "queryUserInfo  success!");
            session.profile.identifier = timUserProfile.getIdentifier();
            // An empty or null nickname falls back to the identifier, so a profile with identifier
            // u1 and no nickname shows as u1.
            if (TextUtils.isEmpty(timUserProfile.getNickName())) {
                session.profile.nickName = timUserProfile.getIdentifier();
            } else {
                session.profile.nickName = timUserProfile.getNickName();
            }
            session.profile.faceUrl = timUserProfile.getFaceUrl();
            session.profile.selfSignature = timUserProfile.getSelfSignature();
            session.profile.gender = timUserProfile.getGender();
            session.profile.location = timUserProfile.getLocation();

            // Success is reported only after every profile field is written, so the callback
            // always sees a complete profile.
            if (callback != null)
                callback.onResult(0, null);
        }
    }

    @Override
    public final void onError(int i, String s) {
        if (PatchProxy.proxy(new Object[]{i, s}, this, patchRedirect, false, 30651, new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        Log.e(session.className, "queryUserInfo  failed  , " + i + " : " + s);
        if (callback != null)
            callback.onResult(i, s);
    }
}
