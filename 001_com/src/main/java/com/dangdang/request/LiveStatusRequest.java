/*
 * Queries the on/off state of a live channel. request sends the status action, the channel ID and
 * the live controller through ApiRequest, and hanler pulls status and push_version out of the
 * reply's nested data object for getStatus and getPushVersion.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取直播开关
 */
public final class LiveStatusRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 直播id */
    private String channelId;
    /** 状态 */
    private String status;
    /** 版本 */
    private String pushVersion;

    /**
     * 构造函数
     *
     * @param mContext :上下文
     * @param channelId :直播id
     */
    public LiveStatusRequest(Context mContext, String channelId) {
        super(mContext);
        this.channelId = channelId;
    }

    /**
     * 封装请求数据
     *
     * @param params :请求体
     */
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32185, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "status");
        params.put("channelId", channelId);
        params.put("c", "live");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32186, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        // Both the reply and its data object are checked, so a missing level returns early and the
        // previous status and pushVersion, null at first, are kept.
        if (CommonUtils.isNullJson(data)) {
            return;
        }
        JSONObject objectData = data.optJSONObject("data");
        if (CommonUtils.isNullJson(objectData)) {
            return;
        }
        // optString gives an empty string for a missing key, so a data object without status
        // yields "" rather than null.
        status = objectData.optString("status");
        pushVersion = objectData.optString("push_version");
    }

    public final String getStatus() {
        return status;
    }

    public final String getPushVersion() {
        return pushVersion;
    }
}
