package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.SchemeUrlUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PurchaseCouponAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;

     PurchaseCouponAction(PagerTransferAction transferaction, Context baseContext, String url,
                    Context context1) {
        super(baseContext, url);
        this.transferAction = transferaction;
        context = context1;
    }

    @Override
    public final Bundle buildBundle(String pageName, String title, int pageId, String mta_id) {
        // A patch, if installed, returns its Bundle and the rest is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageName, title, pageId, mta_id}, this, patchRedirect, false, 27966, new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        StringBuffer b = new StringBuffer(
                288);

        // Parameters come from the inherited url, which is also put in the Bundle as
        // "action_webview".
        Map<String, String> map = SchemeUrlUtils.parseParams(url);

        // b is reassigned after every UrlBuilder call, so appends follow the buffer each helper
        // returns.
        b = UrlBuilder.appendSearchUrl(context, b, "purchasecoupon://", "/mdd/purchase_coupon.php?");

        b = UrlBuilder.appendCommonParams(b, context, false);
        // A url with no id parameter makes map.get return null, giving "id=null".
        b = UrlBuilder.appendParam(b, "id=" + map.get("id"));

        String url2 = b.toString();

        Bundle bundle = new Bundle();
        bundle.putString("url", url2);
        bundle.putString("action_webview", url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }

    final Context context;
}
