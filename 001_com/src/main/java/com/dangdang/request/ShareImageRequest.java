/*
 * Requests share content of a given type for the supplied data and stores the reply's link, text
 * and image link in public fields. These fields stay null until a reply with a "data" object is
 * handled; within that object, a missing key gives "".
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取分享图片信息
 */
public final class ShareImageRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String shareLink;// 分享链接
    public String shareWord;// 分享文案
    public String shareUrl; // 分享图片链接
    private String type;
    private String data;

    public ShareImageRequest(Context context, String type, String data) {
        super(context);
        this.type = type;
        this.data = data;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 37288, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.request runs first and the four entries are added after it.
        super.request(params);
        params.put("type", type);
        params.put("data", data);
        params.put("c", "share");
        params.put("a", "image");
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 37289, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // Without a "data" object, the three fields keep their earlier values.
        JSONObject jsonData = json.optJSONObject("data");
        if (jsonData != null) {
            shareLink = jsonData.optString("share_link");
            shareWord = jsonData.optString("share_word");
            shareUrl = jsonData.optString("share_url");
        }
    }
}
