/*
 * Copies login details from the tab's loginInfo into the application when the login request
 * reported error code 0, and then syncs push settings.
 */
package com.dangdang.buy2.activity;

import com.dangdang.core.util.DataHelper;
import com.dangdang.helper.PushManager;

final class UserInfoSaver implements Runnable {

    final LoginCallback parent;

    UserInfoSaver(LoginCallback callback) {
        parent = callback;
    }

    @Override
    public final void run() {
        if (parent.dataSource.getErrorCode() == 0) {
            // The account id is left unchanged while the H5 third-party login flag is set.
            if (!DataHelper.getH5ThirdLoginFlag(parent.app)) {
                parent.app.setAccountId(parent.tab.loginInfo
                        .getNickname());
            }
            // Values are read from tab.loginInfo, not from the request object itself.
            parent.app.setEnvironment(parent.tab.loginInfo.getCustid());
            parent.app.setSessionKey(parent.tab.loginInfo.getToken_id());
            parent.app.setTrackingTag(parent.tab.loginInfo
                    .getErrorMsg());
            parent.app.setPromoCode(parent.tab.loginInfo
                    .getAddress_yb());
            PushManager.getInstance(parent.app).syncSettings();
        }
    }
}
