/*
 * Defines the two roles of the account security settings screen. The presenter starts loads, page
 * navigation, logout and identity verification. The listener receives each result as a model
 * object.
 */
package com.dangdang.setting.contract;

import android.content.Context;

import com.dangdang.model.UserIdentifyInfo;
import com.dangdang.setting.model.LogoutInfo;
import com.dangdang.setting.model.SecuritySettingBean;

public interface AccountSecurityContract {

    /**
     * Only loadSecuritySettings, getSecuritySetting and maskPhone take no Context; every other
     * action needs the caller's Context.
     */
    interface AccountSecurityPresenter {
        /**
         * 加载安全设设置地信息
         */
        void loadSecuritySettings();

        /**
         * 获取安全设置信息
         */
        SecuritySettingBean getSecuritySetting();

        /**
         * 进入手机绑定或修改页
         */
        void openBindPhone(Context context);

        /**
         * 进入邮箱绑定或解绑页
         */
        void openBindEmail(Context context);

        /**
         * 修改密码
         */
        void openSetPassword(Context context);

        /**
         * 判断当前用户是否设置过密码
         */
        boolean hasSetPassword(Context context);

        /**
         * 进入第三方账号绑定或解绑页
         */
        void openThirdAccount(Context context);

        /**
         * 退出当前账号登陆
         */
        void logout(Context context);

        /**
         * 支付宝进行实名认证
         */
        void verifyIdentity(Context context, UserIdentifyInfo userIdentifyInfo);

        /**
         * 手机号隐身
         */
        String maskPhone(String phone);

    }

    /**
     * The callbacks carry the same model types the presenter works with: SecuritySettingBean,
     * LogoutInfo and UserIdentifyInfo.
     */
    interface AccountSecurityListener {
        /**
         * 安全设置信息加载完成之后回调
         */
        void onSecuritySettingLoaded(SecuritySettingBean securitySettingBean);

        /**
         * 退出成功后回调
         */
        void onLogoutResult(LogoutInfo logoutInfo);

        /**
         * Receives a UserIdentifyInfo, the same type verifyIdentity takes as input.
         */
        void onIdentifyResult(UserIdentifyInfo userIdentifyInfo);
    }

}
