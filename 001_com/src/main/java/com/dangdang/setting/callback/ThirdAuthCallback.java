/*
 * Receives the outcome of a third-party authorization: the account entry it concerns and the
 * authorization data that came back.
 */
package com.dangdang.setting.callback;

import com.dangdang.setting.model.ThirdAccountModel;
import com.dangdang.setting.model.ThirdAuthModel;

/**
 * 第三方帐号授权后的回调通知
 */
public interface ThirdAuthCallback {
    public void onAuthResult(ThirdAccountModel thirdAccountModel, ThirdAuthModel thirdAuthModel);
}
