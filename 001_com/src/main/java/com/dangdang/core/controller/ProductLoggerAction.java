/*
 * Builds the extras for product page logging. They hold the caller's page id and subject id, the
 * link url kept at construction, and the current id of the starting context when that context is a
 * NormalActivity. createExtras makes no DebugLog call; it only assembles the bundle once any
 * PatchProxy hot patch declines.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 用于传递商品logger日志
 */
public final class ProductLoggerAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;
    /**
     * The constructor's currentId argument ends up here. This string, not the url passed to Route,
     * is parsed for pid and issku.
     */
    final String url2;
    final Context context23;

    ProductLoggerAction(final PagerTransferAction transferAction, final Context context, final String url, final String currentId, final Context context2) {
        super(context, url);
        this.transferAction = transferAction;
        this.url2 = currentId;
        this.context23 = context2;
    }

    @Override
    public final Bundle createExtras(String trackingKey, String currentId, int pageid, String subjectid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trackingKey, currentId, pageid, subjectid}, this, changeQuickRedirect, false, 23720, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        final Bundle bundle = new Bundle();
        bundle.putInt("logger_page_id", pageid);
        bundle.putString("logger_link_url", this.url2);
        bundle.putString("logger_subject_id", subjectid);
        if (this.context23 instanceof NormalActivity) {
            bundle.putString("pre_current_id", ((NormalActivity) this.context23).getCurrentId());
        }
        // With '=' present, the product id comes from pid. Otherwise the inherited bundle field,
        // if set, supplies product_id, and only for logger_other.
        if (this.url2.contains("=")) {
            final Map<String, String> para = UrlUtils.parseParams(this.url2);
            if (para != null) {
                bundle.putString("product_id", para.get("pid"));
                bundle.putString("is_sku", para.get("issku"));
                // logger_other is itemid=<pid>, with '#' and the tracking key appended when that
                // key is not empty. Example: pid 12 and key k give itemid=12#k, and an empty key
                // gives itemid=12. A missing pid gives the text itemid=null.
                final String string = "itemid=" + para.get("pid");
                bundle.putString("logger_other", CommonUtils.isEmptyString(trackingKey) ? string : (string + "#" + trackingKey));
            }
        } else if (this.bundle != null) {
            final String string2 = "itemid=" + this.bundle.getString("product_id");
            bundle.putString("logger_other", CommonUtils.isEmptyString(trackingKey) ? string2 : (string2 + "#" + trackingKey));
        }
        return bundle;
    }

}
