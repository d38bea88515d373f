/*
 * After a UserInfoRequest from the web page's JavaScript bridge returns, turns its user info into
 * a LoginInfo, saves it as the current login, syncs the cart and sets up push. If the request
 * yielded no user info, nothing happens.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.agilemydang.floor.UserInfoRequest;
import com.dangdang.buy2.agilemydang.model.UserInfo2;
import com.dangdang.loginplug.utils.RefreshLoginInfoUtils;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginSuccessCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseWebActivity.InJavaScriptLocalObj localObj;

    final UserInfoRequest userInfoRequest;

    LoginSuccessCallback(BaseWebActivity.InJavaScriptLocalObj javaScriptLocalObj, UserInfoRequest userInfoRequest) {
        this.localObj = javaScriptLocalObj;
        this.userInfoRequest = userInfoRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2330, new Class[0], void.class).isSupported) {
            return;
        }
        // A null user info skips saving, cart sync and push setup alike.
        if (this.userInfoRequest.getUserInfo() != null) {
            UserInfoRequest userInfoRequest = this.userInfoRequest;
            UserInfo2 userInfo = userInfoRequest.getUserInfo();
            // Copies each user field into a LoginInfo, and the phone is then also passed to
            // saveLoginInfo as a separate argument.
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.setCustid(userInfo.custId);
            loginInfo.setCust_img(userInfo.custImg);
            loginInfo.setEmail(userInfo.email);
            loginInfo.setMdd_code(userInfo.mddCode);
            loginInfo.setNickname(userInfo.nickname);
            loginInfo.setPhone(userInfo.phone);
            loginInfo.setViptype(userInfo.viptype);
            loginInfo.setToken_id(userInfo.tokenId);
            // cartSync and setupPush run only after the new LoginInfo has been saved.
            RefreshLoginInfoUtils.saveLoginInfo(this.localObj.activity, loginInfo, loginInfo.getPhone(), false, "", false, false, true);
            RefreshLoginInfoUtils.cartSync(this.localObj.activity.mContext);
            // Push setup receives the application context rather than the activity context.
            RefreshLoginInfoUtils.setupPush(this.localObj.activity.mContext.getApplicationContext());
        }
    }
}
