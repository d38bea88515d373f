/*
 * Drives an account-security screen by loading payment-password and binding state through a chain
 * of asynchronous requests and routing user actions to the matching screens. logout sends the
 * config request; its callback records client payment-password support and sends the pay-password
 * status request, whose callback records whether a password is set and sends the bind-info
 * request, whose callback fills phone, email and tips and hands the finished bean to the view.
 * openBindEmail and openThirdAccount branch on the flags that chain writes into the shared
 * securitySetting bean, so their choice depends on the chain having run. openSetPassword and
 * openBindPhone report back through separate callback classes.
 */
package com.dangdang.setting.bindphone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.ReflectUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.util.DataHelper;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.UserIdentifyInfo;
import com.dangdang.request.PayPasswordStatusRequest;
import com.dangdang.request.UserBindInfoRequest;
import com.dangdang.setting.R;
import com.dangdang.setting.activity.VerifiedActivity;
import com.dangdang.setting.activity.VerifiedStatusActivity;
import com.dangdang.setting.contract.AccountSecurityContract;
import com.dangdang.setting.model.SecuritySettingBean;
import com.dangdang.setting.request.GetConfigRequest;
import com.dangdang.setting.request.UserIdentifyRequest;
import com.dangdang.setting.request.CancelStatusRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public final class SecuritySettingPresenter implements AccountSecurityContract.AccountSecurityPresenter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private so that LogoutInfoCallback and SecurityInfoCallback can report results to
     * the screen through presenter.view.
     */
    AccountSecurityContract.AccountSecurityListener view;
    /**
     * Taken from the application instance, so the presenter does not hold an activity context for
     * its preferences.
     */
    private SharedPreferences preferences;
    /**
     * A single bean, created once and changed in place by the request callbacks.
     * getSecuritySetting returns this same object, so callers see later updates.
     */
    private SecuritySettingBean securitySetting;


    public SecuritySettingPresenter(AccountSecurityContract.AccountSecurityListener view) {
        this.view = view;
        preferences = PreferenceManager.getDefaultSharedPreferences(DDApplication.getInstance());
        securitySetting = new SecuritySettingBean();
    }

    @Override
    public SecuritySettingBean getSecuritySetting() {
        return securitySetting;
    }

    @Override
    public void loadSecuritySettings() {
        // Returns early when a Robust patch handles the call. Every method here starts with the
        // same check, keyed by its own number.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is fetched here. It only resets the phone-binding success string to empty and
        // the payment-password success flag to false, each with its own asynchronous apply.
        preferences.edit().putString("BINDING_PHONE_SUCCESS", "").apply();
        preferences.edit().putBoolean("SET_PAYPWD_SUCCESS", false).apply();
    }

    @Override
    public boolean hasSetPassword(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 38315, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only login is checked. A logged-out user is sent to the login route and gets false; a
        // logged-in user gets true without any password lookup.
        if (!DataHelper.isUserLoggedIn(context)) {
            UrlDispatcher.getInstance().resolveAction(context, "login://").start();
            return false;
        }
        return true;
    }

    @Override
    public void logout(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 38316, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // Starts the three-request loading chain with toasts turned off for this first request.
        // Results reach the view only through onSecuritySettingLoaded at the end of the chain.
        final GetConfigRequest getConfigRequest = new GetConfigRequest(context);
        getConfigRequest.setShowToast(false);
        getConfigRequest.asyncRequest(() -> onConfigLoaded(getConfigRequest, context), false);

    }

    private void onConfigLoaded(GetConfigRequest getConfigRequest, Context context) {
        if (PatchProxy.proxy(new Object[]{getConfigRequest, context}, this, patchRedirect, false, 38329, new Class[]{GetConfigRequest.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject response = getConfigRequest.getResponse();
        AppLogger.debugWithCaller("___GetConfigOperate:    " + (!(response instanceof JSONObject) ? response.toString()
                : NBSJSONObjectInstrumentation.toString(response)));
        // Only the exact string "1" turns on client payment-password support. Null or any other
        // value leaves it false.
        if ("1".equals(getConfigRequest.getVerifyByPayPassword())) {
            securitySetting.isClientSpportPaymentPwd = true;
        } else {
            securitySetting.isClientSpportPaymentPwd = false;
        }

        // The pay-password request is sent only if no Robust patch handles this step under its own
        // number.
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 38317, new Class[]{Context.class}, Void.TYPE).isSupported) {
            final PayPasswordStatusRequest paymentPwdRequest = new PayPasswordStatusRequest(context);
            // The context is carried into the lambda so the following step can build its own
            // request.
            paymentPwdRequest.asyncRequest(() -> onPaymentPwdLoaded(paymentPwdRequest, context), false);
        }

    }

    private void onPaymentPwdLoaded(PayPasswordStatusRequest paymentPwdRequest, Context context) {
        if (PatchProxy.proxy(new Object[]{paymentPwdRequest, context}, this, patchRedirect, false, 38328, new Class[]{PayPasswordStatusRequest.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject response = paymentPwdRequest.getResponse();
        AppLogger.debugWithCaller("___GetUserTelsEmailOperate:    " + (!(response instanceof JSONObject) ? response.toString()
                : NBSJSONObjectInstrumentation.toString(response)));
        // Same rule as the config flag: "1" means a password is set, and any other value,
        // including null, means it is not.
        if ("1".equals(paymentPwdRequest.getPayPwdStatus())) {
            //支付密码已经设置
            securitySetting.isPaymentPwdIsSetFlag = true;
        } else {
            //支付密码未设置
            securitySetting.isPaymentPwdIsSetFlag = false;
        }
        // As before, the next request is sent only when no patch handles this step.
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 38318, new Class[]{Context.class}, Void.TYPE).isSupported) {
            final UserBindInfoRequest getUserTelsEmailOperate = new UserBindInfoRequest(context);
            // The bind-info request carries query type "1". Its callback is the last step of the
            // chain.
            getUserTelsEmailOperate.queryType = "1";
            getUserTelsEmailOperate.asyncRequest(() -> onUserTelsEmailLoaded(getUserTelsEmailOperate), false);
        }

    }

    private void onUserTelsEmailLoaded(UserBindInfoRequest getUserTelsEmailOperate) {
        if (PatchProxy.proxy(new Object[]{getUserTelsEmailOperate}, this, patchRedirect, false, 38327, new Class[]{UserBindInfoRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject response = getUserTelsEmailOperate.getResponse();
        AppLogger.debugWithCaller("___GetUserTelsEmailOperate:    " + (!(response instanceof JSONObject) ? response.toString()
                : NBSJSONObjectInstrumentation.toString(response)));
        // These fields are overwritten on every run, so a reload replaces earlier values rather
        // than merging them.
        securitySetting.phoneVerifyIntegrationTips = getUserTelsEmailOperate.bindTips;
        securitySetting.emailVerifyIntegrationTips = getUserTelsEmailOperate.emailTips;
        securitySetting.bindingphone = getUserTelsEmailOperate.getMobile();
        securitySetting.bindemail = getUserTelsEmailOperate.getEmail();
        securitySetting.isHaveUserTelsEmail = isHaveUserTelsEmail(getUserTelsEmailOperate);
        // Marks the bean complete before the view is told, so a view reading isLoadingAccomplish
        // inside onSecuritySettingLoaded sees true.
        securitySetting.isLoadingAccomplish = true;
        view.onSecuritySettingLoaded(securitySetting);
    }

    /**
     * 用户是否有绑定的账号
     *
     * @param getUserTelsEmailOperate 操作
     * @return 是否
     */
    private boolean isHaveUserTelsEmail(UserBindInfoRequest getUserTelsEmailOperate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{getUserTelsEmailOperate}, this, patchRedirect, false, 38326, new Class[]{UserBindInfoRequest.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null request counts as no bound account.
        if (getUserTelsEmailOperate == null) {
            return false;
        }
        // Returns true when any one of mobile, email or the bind-account list is non-empty. For
        // example, mobile null, email "" and one bound account gives true, while all three empty
        // gives false.
        if ((getUserTelsEmailOperate.getMobile() != null && !"".equals(getUserTelsEmailOperate.getMobile())) || (getUserTelsEmailOperate.getEmail() != null && !"".equals(getUserTelsEmailOperate.getEmail())) || (getUserTelsEmailOperate.getBindAccounts() != null && getUserTelsEmailOperate.getBindAccounts().size() > 0)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void openSetPassword(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this,
                patchRedirect, false, 38319, new Class[]{Context.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Loading and toast are both off, so a failed or unidentified reply stays silent. Only an
        // identified user reaches the view, through SecurityInfoCallback.
        UserIdentifyRequest request = new UserIdentifyRequest(context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new SecurityInfoCallback(this, request));
    }


    @Override
    public void openBindPhone(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this,
                patchRedirect, false, 38320, new Class[]{Context.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Sends the cancel-status request with loading and toast off. LogoutInfoCallback passes a
        // LogoutInfo to the view only when the request succeeds.
        CancelStatusRequest request = new CancelStatusRequest(context);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new LogoutInfoCallback(this, request));
    }


    @Override
    public void openBindEmail(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 38321, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Precedence is a || (b && c): the branch runs when the user has a bound account, or when
        // payment passwords are both supported and set. For example, no bound account with support
        // true and set false falls to the toast.
        if (getSecuritySetting().isHaveUserTelsEmail || securitySetting.isClientSpportPaymentPwd && securitySetting.isPaymentPwdIsSetFlag) {
            // Without a bound phone, the password screen opens in module 2 with MUST_BIND_PHONE 1.
            // The return keeps the module-1 launch below from also running.
            if (TextUtils.isEmpty(securitySetting.bindingphone)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_HAVE_PAYMENT", securitySetting.isPaymentPwdIsSetFlag && securitySetting.isClientSpportPaymentPwd);
                bundle.putInt("MODULE_WHICH", 2);
                bundle.putInt("MUST_BIND_PHONE", 1);
                UrlDispatcher.getInstance().resolveAction(context, "setpaymentpassword://").startWithExtras(bundle);
                return;
            }

            Bundle bundle = new Bundle();
            // IS_HAVE_PAYMENT is true only when a payment password is both supported and set.
            bundle.putBoolean("IS_HAVE_PAYMENT", securitySetting.isPaymentPwdIsSetFlag && securitySetting.isClientSpportPaymentPwd);
            bundle.putInt("MODULE_WHICH", 1);
            UrlDispatcher.getInstance().resolveAction(context, "setpaymentpassword://").startWithExtras(bundle);
        } else {
            // 第三方登录用户
            ToastManager.of(context).show("您属于第三方登录用户，不能修改密码");
        }
    }

    @Override
    public void openThirdAccount(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 38322, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // This is the exact negation of the openBindEmail test. With no bound account and no
        // usable payment password, the user goes straight to phone binding with MUST_BIND_PHONE
        // -1.
        if (!getSecuritySetting().isHaveUserTelsEmail && (!securitySetting.isClientSpportPaymentPwd || !securitySetting.isPaymentPwdIsSetFlag)) {
            bundle.clear();
            bundle.putBoolean("isDirectBindgPhone", true);
            bundle.putInt("MUST_BIND_PHONE", -1);
            UrlDispatcher.getInstance().resolveAction(context, "bindphone://").startWithExtras(bundle);
        } else {
            // The user is eligible but has no bound phone, so the password screen opens in module
            // 2, here with MUST_BIND_PHONE -1 rather than the 1 that openBindEmail uses.
            if (TextUtils.isEmpty(securitySetting.bindingphone)) {
                bundle.clear();
                bundle.putBoolean("IS_HAVE_PAYMENT", securitySetting.isPaymentPwdIsSetFlag && securitySetting.isClientSpportPaymentPwd);
                bundle.putInt("MODULE_WHICH", 2);
                bundle.putInt("MUST_BIND_PHONE", -1);
                UrlDispatcher.getInstance().resolveAction(context, "setpaymentpassword://").startWithExtras(bundle);
            } else {
                // With a phone bound, only whether a payment password is set is checked, not
                // whether the client supports it.
                if (securitySetting.isPaymentPwdIsSetFlag) {
                    try {
                        Intent intent = new Intent();
                        // The modify screen is looked up by class name at runtime. If loading or
                        // starting it throws, the exception is printed and nothing opens.
                        Class<?> hotLoadClass = ReflectUtils.loadClass("com.dangdang.buy2.activities.ModifyPayPwdActivity");
                        intent.setClass(context, hotLoadClass);
                        UrlRouter.startActivity(context, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // No payment password yet, so the set screen opens with no extras.
                    UrlDispatcher.getInstance().resolveAction(context, "setpaymentpassword://").start();
                }
            }
        }

    }

    @Override
    public void verifyIdentity(Context context, UserIdentifyInfo userIdentifyInfo) {
        if (PatchProxy.proxy(new Object[]{context, userIdentifyInfo}, this, patchRedirect, false, 38323, new Class[]{Context.class, UserIdentifyInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null info opens nothing.
        if (userIdentifyInfo == null) return;
        final int isIdentify = userIdentifyInfo.isIdentify;
        // Codes 1 and 3 open the status screen and codes 2 and 4 open the verification screen,
        // each passing the code as identify_status. Code 5 shows a toast, and any other value does
        // nothing.
        switch (isIdentify) {
            case 1:
            case 3:
                Intent statusIntent = new Intent(context, VerifiedStatusActivity.class);
                statusIntent.putExtra("identify_status", isIdentify);
                context.startActivity(statusIntent);
                break;
            case 2:
            case 4:
                Intent verifyIntent = new Intent(context, VerifiedActivity.class);
                verifyIntent.putExtra("identify_status", isIdentify);
                context.startActivity(verifyIntent);
                break;
            case 5://未手机号绑定，需要先绑定手机号
                ToastManager.of(context).show("您还未完成手机号绑定，请先在本页面内完成手机号绑定再进行实名认证");
                break;
            default:
                break;
        }
    }


    @Override
    public String maskPhone(String phone) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phone}, this, patchRedirect, false, 38324, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only an 11-character string is masked, with its first three and last four characters put
        // into the format string. For example, "13812345678" gives front "138" and end "5678".
        // Null, empty or any other length is returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            String frontPhone = phone.substring(0, 3);
            String endPhone = phone.substring(7, phone.length());
            return DDApplication.getInstance().getString(R.string.dd_format_phone_security_center, frontPhone, endPhone);
        }

        return phone;
    }


}
