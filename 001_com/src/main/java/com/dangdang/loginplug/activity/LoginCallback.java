/*
 * Handles the response of a third-party login request. When the response is non-null and passes
 * its check, it stores the login info, the third-party status, the user name (also saved as the
 * nickname), the avatar URL, the customer id and the token, and sets the sina flag. It then starts
 * loading the avatar so ImageLoadListener can record its cached path, and tells the activity to
 * finish the login flow and close. A null or failing response does nothing more here.
 */
package com.dangdang.loginplug.activity;

import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.request.ThirdLogin;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginCallback implements RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final ThirdLogin response;
    final String username;
    final String imageUrl;
    final String loginType;
    final LoginActivity activity;

    LoginCallback(LoginActivity activity, ThirdLogin response, String username, String imageUrl, String loginType){
        this.activity = activity;
        this.response = response;
        this.username = username;
        this.imageUrl = imageUrl;
        this.loginType = loginType;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 判断是否成功
        if ((response != null) && (response.checkResponseAndShowMsg(activity))) {
            LoginInfo entity = response.getLoginInfo();
            LoginStore.getInstance(activity.mContext).saveLoginInfo(entity);
            LoginStore.getInstance(activity.mContext).saveThirdLoginStatus();
            DataHelper.saveLoginName(activity.mContext, username);
            DataHelper.saveUserNickname(activity.mContext, username);
            DataHelper.saveLoginImgUrl(activity.mContext, imageUrl);
            DataHelper.saveCostomId(activity.mContext, entity.getCustid());// 保存登录成功后的客户id
            StringUtils.setTokenId(activity.mContext, entity.getToken_id());
            DataHelper.setThirdLoginStatus(activity.mContext, true);
            // loginType must be non-null here; only the exact string "sina" sets the flag.
            if (loginType.equals("sina")) {
                StringUtils.sinaLogin = true;
            }
            // 用户的图像
            ImageLoader.getInstance().loadImage(activity.mContext, imageUrl, new ImageLoadListener(this), null);

            // finish() is called before refreshLoginState, so that last call runs on an activity
            // that is already finishing.
            activity.onLoginSuccess(username);
            activity.handleLoginResult(activity);
            activity.dismissLoadingDialog();
            activity.setDataEventData();
            activity.clearLoginFields();
            activity.finish();
            activity.refreshLoginState();
        }
    }
}
