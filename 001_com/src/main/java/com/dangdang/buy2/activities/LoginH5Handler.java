/*
 * Handler that completes a LoginH5Activity login when message 100 arrives, as sent by
 * LoginH5RefreshCallback. It takes the result from the activity's loginRequest and stores
 * nickname, customer id, token id and avatar url. It then calls finishLogin and enables push.
 * Third-party login types keep the nickname the activity already holds, while other types use the
 * one in the returned login info.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.buy2.push.PushManager;
import com.dangdang.image.ImageLoadListener;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginH5Handler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LoginH5Activity activity;

    /**
     * Handler built with no looper argument binds to the looper of the thread that constructs it,
     * and messages are handled there.
     */
    LoginH5Handler(LoginH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4829, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // 100: the login request has finished
        if (msg.what == 100) {
            // The loading dialog is dismissed before the result is inspected, so it closes whether
            // or not the login succeeded. The isFinishing check skips the dismiss for a closing
            // activity.
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing() && !activity.isFinishing()) {
                activity.loadingDialog.dismiss();
            }
            if (activity.loginRequest == null) {
                return;
            }
            LoginH5Activity loginH5Activity = activity;
            // The result is stored on the activity before it is checked, so loginInfo is replaced
            // even when the login then fails.
            loginH5Activity.loginInfo = loginH5Activity.loginRequest.getResult();
            // Error code 0 counts as success. A null result or any other code returns with nothing
            // saved.
            if (activity.loginInfo == null || activity.loginRequest.getErrorCode() != 0) {
                return;
            }
            // Example: loginType "weixin" saves the activity's nickname and sets the third-party
            // flag true. Any other value, including null, sets it false and saves
            // loginInfo.nickname.
            if ("qq".equals(activity.loginType)
                    || "alipay".equals(activity.loginType)
                    || "sina".equals(activity.loginType)
                    || "weixin".equals(activity.loginType)) {
                DataHelper.saveUserNickname(activity.mContext, activity.nickname);
                DataHelper.setH5ThirdLoginFlag(activity.mContext, true);
            } else {
                DataHelper.setH5ThirdLoginFlag(activity.mContext, false);
                DataHelper.saveUserNickname(activity.mContext, activity.loginInfo.nickname);
            }
            DataHelper.saveCostomId(activity.mContext, activity.loginInfo.custid);
            StringUtils.saveTokenId(activity.mContext, activity.loginInfo.token_id);
            activity.finishLogin();
            PushManager.getInstance(activity.getApplicationContext()).setPushEnabled(Boolean.valueOf(true));
            // The avatar url is saved even when empty. Only a non-empty url goes to ImageLoader,
            // with a null listener, and any exception from it is printed and ignored.
            DataHelper.saveLoginImgUrl(activity.mContext, activity.headImgUrl);
            if (!TextUtils.isEmpty(activity.headImgUrl)) {
                try {
                    ImageLoader.getInstance().loadCallbackOnly(activity.mContext, activity.headImgUrl, (ImageLoadListener) null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
