/*
 * Builds promotion extras. When the target url contains "=", it parses the route url, not the
 * target url, and copies promote_id, cid and promo_rule into a new Bundle. It then logs the
 * request with the target url. Without "=" in the target url it returns null and logs nothing.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PromotionAction extends Route {

    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final String targetUrl;
    final Context context;

    /**
     * Two urls are kept: url goes to Route and is the one parsed below, while targetUrl decides
     * whether parsing happens and is what gets logged.
     */
    PromotionAction(PagerTransferAction transferAction, Context context, String url, String targetUrl, Context targetContext) {
        super(context, url);
        this.transferAction = transferAction;
        this.targetUrl = targetUrl;
        this.context = targetContext;
    }

    @Override
    public final Bundle createExtras(String readerId, String contact, int id, String trackid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{readerId, contact, id, trackid}, this, patchRedirect, false, 23681, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        Bundle args = null;
        if(this.targetUrl.contains("=")){
            // The check above tests targetUrl, but the parameters are read from this.url.
            Map<String,String> paramsMap = UrlUtils.parseParams(this.url);
            String promoteId = paramsMap.get("promote_id");
            String cid = paramsMap.get("cid");
            String promoRule = paramsMap.get("promo_rule");
            args = new Bundle();
            // The promote_id value is stored under the differently named key promotion_id. Missing
            // keys give null values.
            args.putString("promotion_id", promoteId);
            args.putString("cid", cid);
            args.putString("promo_rule", promoRule);
            // Logging comes after the bundle is filled, so it records only requests whose target
            // url passed the "=" check.
            DebugLog.logEventDetailed(this.context, id, 6743, this.targetUrl, trackid, 0, readerId);
        }
        return args;
    }
}
