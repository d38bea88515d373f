/*
 * Sends an account password reset to a gateway URL built from a fixed path. The constructor takes
 * the account, the code, the new password and whether the account is an email, and request chooses
 * which identity and code keys to send. A non-empty public pid set before request takes precedence
 * over account and vcode.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.security.Security;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.HttpSchemeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public final class ResetPasswordRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    public String pid;
    private boolean isEmail;
    private String account;
    private String password;
    private String vcode;

    public ResetPasswordRequest(Context context, String account, String vcode, String password, boolean isEmail) {
        super(context);
        this.account = account;
        this.vcode = vcode;
        this.password = password;
        this.isEmail = isEmail;
        HttpSchemeHelper.configureHttps(context, this);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32649, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "account_reset_password");
            params.put("password", URLEncoder.encode(this.password));
            // Whichever branch runs replaces the password value above. With the switch at 1, it is
            // the RSA-encrypted bytes URL-encoded twice, plus use_code=1; otherwise it is the
            // plain password URL-encoded twice.
            if (AppSwitches.getPwdEncrypt() == 1) {
                params.put("use_code", "1");
                params.put("password", URLEncoder.encode(URLEncoder.encode(Security.rsaEncrypt(this.password.getBytes()))));
            } else {
                params.put("password", URLEncoder.encode(URLEncoder.encode(this.password)));
            }
            // With pid set, only pid is added, and account, isEmail and vcode are not sent.
            if (CommonUtils.isEmptyString(this.pid)) {
                // the account field carries a marker when the payment password is being reset
                if (!"\u652f\u4ed8\u5bc6\u7801".equals(this.account)) {
                    if (this.isEmail) {
                        params.put("email", this.account);
                    } else {
                        params.put("mobile", this.account);
                    }
                    // The code is URL-encoded once and left out when empty.
                    if (!CommonUtils.isEmptyString(this.vcode)) {
                        params.put("vcode", URLEncoder.encode(this.vcode));
                    }
                } else if (AppSwitches.getPwdEncrypt() == 1) {
                    params.put("use_code", "1");
                    if (!CommonUtils.isEmptyString(this.vcode)) {
                        params.put("payment_password", URLEncoder.encode(Security.rsaEncrypt(this.vcode.getBytes())));
                    }
                } else if (!CommonUtils.isEmptyString(this.vcode)) {
                    params.put("payment_password", URLEncoder.encode(this.vcode));
                }
            } else {
                params.put("pid", this.pid);
            }
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject result) {
        if (!PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 32650, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // Only the parent's handling runs; no fields are filled from the reply.
            super.hanler(result);
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32651, new Class[]{Map.class}, String.class);
        // A patched result replaces the URL; otherwise HttpSchemeHelper builds it from the
        // context, params and the reset path.
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return HttpSchemeHelper.buildBaseUrl(this.mContext, params, "/mapi/account_reset_password");
    }
}
