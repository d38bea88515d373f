/*
 * Sends a request to close an article floor, passing the article id and the chosen reason id under
 * the set-close-floor action. The parameters are put in before the base request is called, and no
 * response handling is added.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 关闭文章楼层
 */

public class RichDiscoveryCloseOperate extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mArticleId;
    private String mReasonId;

    public RichDiscoveryCloseOperate(Context context, String articleId, String reasonId) {
        super(context);
        this.mArticleId = articleId;
        this.mReasonId = reasonId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32714, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "set-close-floor");
        params.put("c", "faxian");
        params.put("articleId", mArticleId);
        params.put("reasonId", mReasonId);
        super.request(params);
    }
}
