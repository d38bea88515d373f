/*
 * Posts a merge of a child customer id into a parent one for a given login type, and keeps the
 * reply's data.content. request adds custid_parent, custid_child and loginType after the base
 * request call, then adds the device info. hanler sets content only when checkResponse passes and
 * the reply has data.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * TODO<account_merge 第三方登录帐号之间的合并请求类>
 */
public final class AccountMergeRequest extends DeviceInfoRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String custidParent;
    private String custidChild;
    //登录类型
    private String loginType;
    //返回信息
    public String content;

    /**
     * mainCustid goes out as custid_parent and childCustid as custid_child.
     */
    public AccountMergeRequest(Context context, String mainCustid, String childCustid, String loginType) {
        super(context);
        this.custidParent = mainCustid;
        this.custidChild = childCustid;
        this.loginType = loginType;
        setRequestPost(true);
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 36435, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("custid_parent", custidParent);
        map.put("custid_child", custidChild);
        map.put("loginType", loginType);
        appendDeviceInfo(map);
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 36436, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        if (!checkResponse()) {
            return;
        }
        // content stays null after a failed check or a reply without data; when data exists but
        // has no content key, optString sets it to an empty string.
        final JSONObject jsonObject = result.optJSONObject("data");
        if (jsonObject != null) {
            this.content = jsonObject.optString("content");
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/jmapi/account/account_merge?";
    }
}
