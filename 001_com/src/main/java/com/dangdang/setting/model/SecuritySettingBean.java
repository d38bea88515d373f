/*
 * Public-field snapshot of account security settings: bound phone and email, payment-password
 * flags, verification tips and a loading-finished flag.
 */
package com.dangdang.setting.model;

public class SecuritySettingBean {
    public boolean isHaveUserTelsEmail = false;
    public String bindingphone;
    public String bindemail;
    public boolean isPaymentPwdIsSetFlag;
    public boolean isClientSpportPaymentPwd;
    public String phoneVerifyIntegrationTips;//绑定手机号验证积分
    public String emailVerifyIntegrationTips;//绑定邮箱验证积分
    public boolean isLoadingAccomplish = false;
}
