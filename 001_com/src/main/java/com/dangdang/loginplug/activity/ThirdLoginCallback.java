/*
 * Finishes a third-party login once the server replies. If the server asks for a mobile binding, a
 * valid response sends the user to CatBindMobileActivity with all the third-party profile fields.
 * Otherwise it stores the login locally, starts the avatar download whose path AvatarLoadListener
 * reports, runs the activity's post-login steps and closes the activity. A failed response is only
 * logged, and the profile fields are set once at construction.
 */
package com.dangdang.loginplug.activity;

import android.content.Intent;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.request.ThirdPartyLogin;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.loginplug.utils.RefreshLoginInfoUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 第三方登录UI结果定制类
 */
public final class ThirdLoginCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final String accessToken;
    /**
     * Loaded through ImageLoader after success, and read back by AvatarLoadListener to find the
     * cached file.
     */
    final String avatarUrl;
    final NewLoginActivity activity;
    final String gender;
    final String nickName;
    final String openId;
    final ThirdPartyLogin request;
    final String thirdId;
    /**
     * The provider key; it is passed as third_name when binding is required and compared with sina
     * after a successful login.
     */
    final String thirdName;

    ThirdLoginCallback(NewLoginActivity newLoginActivity, ThirdPartyLogin thirdPartyLogin, String str, String thirdId, String openId, String nickName, String gender, String avatarUrl, String accessToken) {
        this.activity = newLoginActivity;
        this.request = thirdPartyLogin;
        this.thirdName = str;
        this.thirdId = thirdId;
        this.openId = openId;
        this.nickName = nickName;
        this.gender = gender;
        this.avatarUrl = avatarUrl;
        this.accessToken = accessToken;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36090, new Class[0], Void.TYPE).isSupported) {
            if (this.request.checkResponse()) {
                // Binding takes priority: when needBindMobile is set nothing is saved here, and
                // the result of CatBindMobileActivity comes back under request code 100.
                if (this.request.needBindMobile) {
                    Intent intent = new Intent(this.activity, CatBindMobileActivity.class);
                    intent.putExtra("third_name", this.thirdName);
                    intent.putExtra("third_id", this.thirdId);
                    intent.putExtra("third_open_id", this.openId);
                    intent.putExtra("third_nick_name", this.nickName);
                    intent.putExtra("third_gender", this.gender);
                    intent.putExtra("third_avatar", this.avatarUrl);
                    intent.putExtra("access_token", this.accessToken);
                    this.activity.startActivityForResult(intent, 100);
                    return;
                }
                LoginInfo loginInfo = this.request.loginInfo;
                // A valid response without LoginInfo only shows the server's error message and
                // leaves the activity open.
                if (loginInfo == null) {
                    ToastManager.show(this.request.getErrorMsg());
                    return;
                }
                LoginStore.getInstance(this.activity.mContext).saveLoginInfo(loginInfo);
                LoginStore.getInstance(this.activity.mContext).saveThirdLoginStatus();
                // The nickname is stored both as the login name and as the user nickname, while
                // the customer id and the token come from the server's LoginInfo.
                DataHelper.saveLoginName(this.activity.mContext, this.nickName);
                DataHelper.saveUserNickname(this.activity.mContext, this.nickName);
                DataHelper.saveLoginImgUrl(this.activity.mContext, this.avatarUrl);
                DataHelper.saveCostomId(this.activity.mContext, loginInfo.getCustid());
                StringUtils.saveTokenId(this.activity.mContext, loginInfo.getToken_id());
                DataHelper.setThirdLoginStatus(this.activity.mContext, true);
                if ("sina".equals(this.thirdName)) {
                    StringUtils.sinaLogin = true;
                }
                // The avatar load is asynchronous, so AvatarLoadListener may run after finish()
                // below; it reaches the activity through this callback.
                ImageLoader.getInstance().loadImage(this.avatarUrl, new AvatarLoadListener(this));
                this.activity.syncMessageDomain(this.activity.mContext);
                // These activity steps all run before finish(), which is called last.
                this.activity.onLoginSuccess();
                this.activity.handleLoginTransfer();
                this.activity.requestLoginSync();
                this.activity.enablePush();
                RefreshLoginInfoUtils.clearIM(this.activity.mContext);
                this.activity.finish();
                return;
            }
            // Every failed response ends here with only a log entry under ThirdLoginTokenFailed,
            // and no toast is shown.
            AppLogger.logError(this.activity.mContext, "ThirdLoginTokenFailed", "errorCode:" + this.request.getErrorCode() + ",errorMsg:" + this.request.getErrorMsg());
        }
    }
}
