/*
 * Sets the payment password for an account that is checked with a code sent to an email address or
 * a phone. The constructor switches the call to POST and applies the HTTPS configuration. request
 * builds the form fields, and getGatewayUrl points the call at the set_payment_password path.
 * Callers may assign pid before sending, and the account is then identified by pid instead of by
 * the contact.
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

public final class SetPaymentPasswordRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String contact;
    private boolean isEmail;
    private String password;
    /**
     * When non-empty at request time, this is sent in place of the email or mobile contact.
     */
    public String pid;
    private String vcode;

    public SetPaymentPasswordRequest(Context context, String contact, String vcode, String password, boolean isEmail) {
        super(context);
        this.contact = contact;
        this.vcode = vcode;
        this.password = password;
        this.isEmail = isEmail;
        setRequestPost(true);
        HttpSchemeHelper.configureHttps(context, this);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32930, new Class[]{Map.class}, Void.TYPE).isSupported) {
            params.put("action", "set_payment_password");
            // A code that CommonUtils.isEmptyString rejects is not sent at all.
            if (!CommonUtils.isEmptyString(this.vcode)) {
                params.put("vcode", this.vcode);
            }
            // With the encryption switch at 1, the password bytes go through Security.rsaEncrypt
            // and use_code=1 is sent alongside; any other switch value sends the password only
            // URL-encoded.
            if (AppSwitches.getPwdEncrypt() == 1) {
                params.put("use_code", "1");
                params.put("password", URLEncoder.encode(Security.rsaEncrypt(this.password.getBytes())));
            } else {
                params.put("password", URLEncoder.encode(this.password));
            }
            // pid takes precedence: only when pid is empty does isEmail choose between the email
            // and mobile keys for the contact.
            if (CommonUtils.isEmptyString(this.pid)) {
                if (this.isEmail) {
                    params.put("email", this.contact);
                } else {
                    params.put("mobile", this.contact);
                }
            } else {
                params.put("pid", this.pid);
            }
            super.request(params);
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (!PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32931, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.hanler(jsonObject);
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32932, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return HttpSchemeHelper.buildBaseUrl(this.mContext, params, "/mapi/set_payment_password");
    }
}
