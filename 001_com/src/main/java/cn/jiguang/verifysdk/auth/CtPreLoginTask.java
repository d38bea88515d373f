/*
 * Defers the CT pre-login request so it can be posted to a handler; when run, it passes the stored
 * setting and listener to the helper's CtAuth.
 */
package cn.jiguang.verifysdk.auth;

import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;

public class CtPreLoginTask implements Runnable {

    final CtAuthHelper helper;
    final CtSetting setting;
    final ResultListener listener;

    CtPreLoginTask(CtAuthHelper helper, CtSetting setting, ResultListener listener) {
        this.helper = helper;
        this.setting = setting;
        this.listener = listener;
    }

    @Override
    public void run() {
        helper.ctAuth.requestPreLogin(setting, listener);
    }
}
