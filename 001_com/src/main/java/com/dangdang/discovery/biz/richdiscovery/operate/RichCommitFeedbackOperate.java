/*
 * Sends a feedback text as a POST to the add-suggestion endpoint, placing the constructor's text
 * in the content parameter next to the a and c action keys. No response parsing is added beyond
 * the base class.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 富媒体意见反馈接口
 */

public class RichCommitFeedbackOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String content;

    public RichCommitFeedbackOperate(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32710, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // The request is switched to POST after the base parameters have been set up.
        this.setRequestPost(true);

        params.put("a", "add-suggestion");
        params.put("c", "faxian");
        params.put("content", this.content);

    }


    @Override
    public String getGatewayUrl(Map<String, String> params) {
        return "/community7/faxian/add-suggestion?";
    }
}
