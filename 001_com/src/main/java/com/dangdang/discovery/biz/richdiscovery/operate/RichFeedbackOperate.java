/*
 * Fetches the title, description and banner shown on the feedback page and stores them in four
 * public fields. Parsing happens only after the base handler has run and checkResponse passes.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 富媒体意见反馈协议
 */

public class RichFeedbackOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String content;
    public String bannerImageUrl;
    public String bannerLinkUrl;

    public RichFeedbackOperate(Context context) {
        super(context);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32717, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fields stay null unless checkResponse passes and data is present; optString then
        // gives "" for a missing key, so the fields become empty strings rather than null.
        super.hanler(json);
        if (this.checkResponse()) {
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                this.title = data.optString("page_title");
                this.content = data.optString("detail_desc");
                this.bannerImageUrl = data.optString("image_url");
                this.bannerLinkUrl = data.optString("jump_link");
            }
        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/mixfront/mobile/book_comment_page?";
    }
}
