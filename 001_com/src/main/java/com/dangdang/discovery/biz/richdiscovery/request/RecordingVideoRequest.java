/*
 * Reports that a video was played, sending the feed id and source with a fixed result format, and
 * reads back a play-count string from the reply. getErrorCode only passes through to the base
 * unless a patch takes over.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * @description 记录视频播放
 */
public final class RecordingVideoRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String feedId;
    private String videoFrom;
    private Context context;
    /**
     * Stays "0" until a reply has a data object. If data lacks video_pv, the value becomes the
     * empty string.
     */
    private String videoPv = "0";

    public RecordingVideoRequest(Context mContext, String feedId, String from) {
        super(mContext);
        this.context = mContext;
        this.feedId = feedId;
        this.videoFrom = from;
    }

    @Override
    public void request(Map<String, String> headers) {
        // Robust hot-patch hook: a patch that handles this method replaces the body below.
        if (PatchProxy.proxy(new Object[]{headers}, this, changeQuickRedirect, false, 28129, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // All keys are put before the base call, so any base value under the same key is the one
        // sent.
        headers.put("a", "recording-video");
        headers.put("c", "faxian");
        headers.put("feed_id", feedId);
        headers.put("video_from", videoFrom);
        headers.put("result_format", "1");
        super.request(headers);
    }

    @Override
    public int getErrorCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28130, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return super.getErrorCode();
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 28131, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        if (data != null)
            videoPv = data.optString("video_pv", "");
    }

    public String getVideoPv() {
        return videoPv;
    }
}
