/*
 * Sends one of two login checks and keeps what the reply says. With smsLogin set it sends
 * login_sms_check with the product id and the SMS code, and step 2 or 4 depending on whether
 * extraParam is empty; otherwise it sends loginapi_check_pid with the product id as pid. When
 * loginType is "4", a non-empty string from FMAgent.onEvent is added as zenbedex_udid. hanler
 * always records remain_time, and after checkResponse accepts an SMS-login reply it keeps the
 * userinfo object as a JSON string.
 */
package com.dangdang.verify.request;

import android.content.Context;

import cn.zenbedex.android.shell.FMAgent;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@NBSInstrumented
public final class LoginSmsCheckRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean smsLogin;
    public String productId;
    public String smsCode;
    /**
     * Only its emptiness matters here: empty selects step 2, anything else step 4.
     */
    public String extraParam;
    public String userInfoJson;
    public int remainTime;
    /**
     * Only the value "4" changes the request, by adding zenbedex_udid.
     */
    public String loginType;

    public LoginSmsCheckRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> keyValuePairs) {
        if (PatchProxy.proxy(new Object[]{keyValuePairs}, this, changeQuickRedirect, false, 33919, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        if (smsLogin) {
            keyValuePairs.put("action", "login_sms_check");
            if (CommonUtils.isEmptyString(extraParam))
                keyValuePairs.put("step", "2");
            else
                keyValuePairs.put("step", "4");
            keyValuePairs.put("product_id", productId);
            keyValuePairs.put("code", smsCode);
        } else {
            keyValuePairs.put("action", "loginapi_check_pid");
            keyValuePairs.put("pid", productId);
        }
        if ("4".equals(loginType)) {
            // Uses the application context; a null or empty result adds no key.
            String udid = FMAgent.onEvent(mContext.getApplicationContext());
            if (udid != null && !"".equals(udid)) {
                keyValuePairs.put("zenbedex_udid", udid);
            }
        }

        if ("4".equals(loginType)) {
            String udid = FMAgent.onEvent(mContext.getApplicationContext());
            if (udid != null && !"".equals(udid)) {
                keyValuePairs.put("zenbedex_udid", udid);
            }
        }
        // The parameters are complete before the base request sends them.
        super.request(keyValuePairs);
    }

    @Override
    public final void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 33920, new Class[]{JSONObject.class}, Void.TYPE).isSupported)
            return;
        super.hanler(root);
        // Taken before the checkResponse test, so it is set even for a failed check, and is 0 when
        // absent.
        remainTime = root.optInt("remain_time", 0);
        if (checkResponse()) {
            JSONObject obj;
            // Set only for SMS login with a userinfo object in the reply; otherwise userInfoJson
            // keeps its earlier value.
            if (smsLogin && ((obj = root.optJSONObject("userinfo")) != null)) {
                if (obj instanceof JSONObject) {
                    userInfoJson = NBSJSONObjectInstrumentation.toString(obj);
                } else {
                    userInfoJson = obj.toString();
                }
            }

        }
    }
}
