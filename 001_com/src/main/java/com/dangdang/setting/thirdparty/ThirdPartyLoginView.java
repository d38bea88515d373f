/*
 * Interface a screen uses to start a third-party login, relay activity results and release login
 * resources.
 */
package com.dangdang.setting.thirdparty;

import android.content.Intent;

import com.dangdang.setting.model.ThirdAccountModel;

public interface ThirdPartyLoginView {

    /**
     * 所有三方登录视图资源进行释放
     */
    void release();

    /**
     * startActivityForResult 中继
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void startLogin(ThirdAccountModel accountModel);

}
