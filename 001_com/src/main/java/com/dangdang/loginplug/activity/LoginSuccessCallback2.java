/*
 * Completes a third-party login when the login request returns. It acts only if the response
 * exists and passes checkResponseAndShowMsg. It then saves the login info and third-party status,
 * and stores the account name, nickname, avatar URL, customer id, session id and region. Finally
 * it starts the avatar download and runs the activity's success steps before closing it. On a null
 * or failed response nothing is saved or changed.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.cache.ImageUrlManager;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.request.ThirdPartyLoginRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginSuccessCallback2 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final String account;
    final LoginActivity activity;
    final String imageUrl;
    final String loginType;
    final ThirdPartyLoginRequest response;

    LoginSuccessCallback2(LoginActivity activity, ThirdPartyLoginRequest response, String account, String imageUrl, String loginType) {
        this.activity = activity;
        this.response = response;
        this.account = account;
        this.imageUrl = imageUrl;
        this.loginType = loginType;
    }

    @Override
    public final void callBack() {
        // The null test must come before the check call. Short-circuit evaluation then keeps
        // checkResponseAndShowMsg from running on a null response.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31157, new Class[0], Void.TYPE).isSupported && this.response != null && this.response.checkResponseAndShowMsg(this.activity)) {
            LoginInfo loginInfo = this.response.getLoginInfo();
            LoginStore.getInstance(this.activity.mContext).saveLoginInfo(loginInfo);
            LoginStore.getInstance(this.activity.mContext).saveThirdLoginStatus();
            // The same account string is stored as both the login name and the nickname.
            AppPreferences.setLoginName(this.activity.mContext, this.account);
            AppPreferences.setUserNickname(this.activity.mContext, this.account);
            AppPreferences.setLoginImgUrl(this.activity.mContext, this.imageUrl);
            AppPreferences.setCustomId(this.activity.mContext, loginInfo.getCustid());
            // The session id comes from the response's token id. The region comes from the address
            // field of the same login info.
            CommonUtils.setSessionId(this.activity.mContext, loginInfo.getToken_id());
            CommonUtils.region = loginInfo.getAddress_yb();
            AppPreferences.setThirdLoginStatus(this.activity.mContext, true);
            if (this.loginType.equals("sina")) {
                CommonUtils.debugFlag = true;
            }
            ImageUrlManager.getInstance().loadImageWithListener(this.activity.mContext, this.imageUrl, new AvatarLoadListener(this), null);
            // The remaining activity steps run in this fixed order, all after the login data above
            // has been stored.
            LoginActivity.access$14000(this.activity, this.account);
            this.activity.onFragment(this.activity);
            this.activity.onLoginSuccess();
            LoginActivity.access$11700(this.activity);
            this.activity.fetchLoginConfig();
            this.activity.finish();
            // enablePush runs after finish. Calling finish only schedules the activity to close,
            // so the activity is still usable for this call.
            this.activity.enablePush();
        }
    }
}
