/*
 * Builds the request that uploads the push token to the server. request() lets the base class fill
 * signMap first, then adds the token, app version, the fixed app type "1", the device model and
 * the OS version. getGatewayUrl returns a fixed path whatever the map holds, and hanler only
 * delegates to the base class.
 */
package com.dangdang.buy2.push.hw.report;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Token 上报请求
 *
 * @ClassName com.dangdang.buy2.push.hw.report.TokenReporter
 */
public final class TokenReporter extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String pushToken;

    public TokenReporter(Context context, String pushToken) {
        super(context);
        this.pushToken = pushToken;
    }

    @Override
    public final void hanler(JSONObject header) {
        // A supporting patch replaces this delegation entirely.
        if (PatchProxy.proxy(new Object[]{header}, this, changeQuickRedirect, false, 18506, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(header);
    }

    @Override
    public final void request(Map<String, String> signMap) {
        if (PatchProxy.proxy(new Object[]{signMap}, this, changeQuickRedirect, false, 18507, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // Base entries go in first, so any same-named key put below replaces the base value.
        super.request(signMap);
        // The token passed to the constructor is sent as given, with no check here.
        signMap.put("pushToken", pushToken);
        signMap.put("appVersion", CommonUtils.getVersionName(mContext));
        signMap.put("appType", "1");
        signMap.put("model", CommonUtils.encodedBrandModel);
        signMap.put("osVersion", CommonUtils.osVersion);
        DebugLog.debug("---------" + CommonUtils.encodedBrandModel + "&&----------" + CommonUtils.osVersion);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> signMap) {
        return "/mservice-web/huaweiDataManage/maintain?";
    }
}
