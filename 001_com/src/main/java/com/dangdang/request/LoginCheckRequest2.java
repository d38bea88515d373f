/*
 * Calls a login verification endpoint in one of two modes. By default it fetches the user's phone
 * numbers and email ("get_user_tels_and_email"). After enableSmsCheck it submits an SMS check step
 * with a code ("login_sms_check"). Callers set step, code and needEmail before request, which
 * reads them to build the query. hanler stores the phone, email, task tips and order phone numbers
 * for the getters, and getGatewayUrl sends both modes to the same "/mapi/login_sms_check" path
 * built by HttpSchemeHelper.
 */
package com.dangdang.request;

import android.content.Context;

import cn.zenbedex.android.shell.FMAgent;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.HttpSchemeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginCheckRequest2 extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 验证步骤
    private String step;

    private boolean smsCheckMode = false;

    // 验证码
    private String code;

    // 需要邮箱
    public String needEmail;

    // 邮箱任务提示语
    public String emailTaskTips;

    // 短信任务提示语
    public String mobileTaskTips;

    // 用户手机号
    private String mobilePhone;

    // 用户email
    private String email;

    private List<String> orderTels = new ArrayList<String>();

    /**
     * 构造方法
     */
    public LoginCheckRequest2(Context context) {
        super(context);
        // HTTPS is configured at construction, before any parameters are built.
        HttpSchemeHelper.configureHttps(context, this);
    }
    public final void enableSmsCheck() {
        // A one-way switch: no method turns SMS mode off again on the same instance.
        this.smsCheckMode = true;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setStep(String step) {
        this.step = step;
    }
    /**
     * @return 返回 mobilePhone
     */
    public final String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * 获取邮箱地址
     *
     * @return 返回 email
     */
    public final String getEmail() {
        return email;
    }

    public final List<String> getOrderTels() {
        return orderTels;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32461, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // step and code are sent only in SMS mode, but step still selects the block below in
        // either mode.
        if (smsCheckMode) {
            params.put("action", "login_sms_check");

            params.put("step", step);

            params.put("code", code);
        } else {
            params.put("action", "get_user_tels_and_email");

        }

        if (!CommonUtils.isEmptyString(needEmail)) {
            params.put("needemail", needEmail);
        }
        // For step "4" the result of FMAgent.onEvent is added, and only when it is non-empty.
        if ("4".equals(step)){
            //获取同盾设备信息
            String blackBox = FMAgent.onEvent(mContext.getApplicationContext());
            if (blackBox != null && !"".equals(blackBox)){
                params.put("zenbedex_udid", blackBox);
            }
        }
        // Called last, so every parameter above is already in the map when the base class runs.
        super.request(params);
    }

    @Override
    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32462, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        // Only the JSONObject.NULL sentinel stops handling here.
        if (JSONObject.NULL.equals(data)) {
            return;

        }
        // optString yields "" for absent keys, so after a reply these fields are empty strings
        // rather than null.
        mobilePhone = data.optString("mobile_phone");

        emailTaskTips = data.optString("email_task_tips");

        mobileTaskTips = data.optString("mobile_task_tips");

        email = data.optString("email");

        JSONArray tels = data.optJSONArray("order_tels");
        // Numbers are appended to the existing list, so a second reply adds its numbers after
        // those of the first.
        if (!JSONObject.NULL.equals(tels) && tels.length() > 0) {
            for (int i = 0; i < tels.length(); i++) {
                orderTels.add(tels.optString(i));
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32463, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Replaces the base URL with one fixed path for both the SMS check and the phone and email
        // lookup.
        return HttpSchemeHelper.buildBaseUrl(mContext, params, "/mapi/login_sms_check");

    }
}
