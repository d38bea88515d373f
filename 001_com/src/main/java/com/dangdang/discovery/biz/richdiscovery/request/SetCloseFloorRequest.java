/*
 * Sends the set-close-floor action for one article together with a reason ID. request puts both
 * into the map before the base request runs, and no response is parsed here.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import com.dangdang.request.ApiRequest;

/**
 * 功能：设置屏蔽
 */
public final class SetCloseFloorRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String articleId;
    private String reasonId;

    public SetCloseFloorRequest(Context context, String articleId, String reasonId) {
        super(context);
        this.articleId = articleId;
        this.reasonId = reasonId;
    }

    @Override
    public void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, (Object) this, changeQuickRedirect, false, 28055, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        param.put("a", "set-close-floor");
        param.put("c", "faxian");
        // These keys are camelCase articleId and reasonId, unlike the article_id used by the
        // feedlist requests.
        param.put("articleId", this.articleId);
        param.put("reasonId", this.reasonId);
        super.request(param);
    }
}
