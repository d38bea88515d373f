/*
 * Builds a Bundle of logging data for the next page: the page id, the stored link and the subject
 * info, plus the current id when the page is a NormalActivity. Product fields come from the stored
 * link's query when it has one; otherwise only logger_other is built from the inherited extras.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class LoggerAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    /**
     * The link given at construction. buildBundle's parameter of the same name is a different
     * value, used only as a logger_other suffix.
     */
    final String linkUrl;
    final Context pageContext;

    LoggerAction(PagerTransferAction action, Context context, String url, String linkUrl, Context pageContext) {
        super(context, url);
        this.action = action;
        this.linkUrl = linkUrl;
        this.pageContext = pageContext;
    }

    @Override
    public final Bundle buildBundle(String linkUrl, String logExtend, int linkPageId, String consLogInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{linkUrl, logExtend, linkPageId, consLogInfo}, this, changeQuickRedirect, false, 27946, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("logger_page_id", linkPageId);
        bundle.putString("logger_link_url", this.linkUrl);
        bundle.putString("logger_subject_id", consLogInfo);
        if (pageContext instanceof NormalActivity) {
            bundle.putString("pre_current_id", ((NormalActivity) pageContext).getCurrentId());
        }
        // Parsing uses the stored link, not the parameter. With the stored link
        // "...?pid=12&issku=1" and the parameter "abc", product_id is 12, is_sku is 1 and
        // logger_other is "itemid=12#abc".
        if (this.linkUrl.contains("=")) {
            Map<String, String> params = SchemeUrlUtils.parseParams(this.linkUrl);
            if (params != null) {
                bundle.putString("product_id", params.get("pid"));
                bundle.putString("is_sku", params.get("issku"));
                String temp = "itemid=" + params.get("pid");
                // An empty parameter drops the '#' part, giving "itemid=12", and a missing pid
                // gives "itemid=null".
                bundle.putString("logger_other", !StringUtils.isEmpty(linkUrl) ? temp + "#" + linkUrl : temp);
            }
        } else if (extras != null) {
            String temp = "itemid=" + extras.getString("product_id");
            bundle.putString("logger_other", !StringUtils.isEmpty(linkUrl) ? temp + "#" + linkUrl : temp);
        }
        return bundle;
    }
}
