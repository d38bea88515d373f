/*
 * Builds the order-list web page bundle. The base address comes from AppConfig.getUrlOrder(), or
 * from the host plus "/mdd/vueorder" when that is empty. "/index?" follows, then the tab,
 * reader-installed and common parameters. The original url is stored under both "action_webview"
 * and "action", and isHandledLocally always reports true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.UrlBuilder;

public final class OrderUrlAction extends BaseTransferAction {

    final PagerTransferAction pagerTransferAction;
    final Context context;
    final String pageId2;

    OrderUrlAction(PagerTransferAction action, Context context, String url, Context applicationContext, String pageId) {
        super(context, url);
        pagerTransferAction = action;
        this.context = applicationContext;
        pageId2 = pageId;
    }

    @Override
    public final Bundle buildBundle(String download_path, String schemeAction, int requestCode, String appKey) {
        Bundle bundle = new Bundle();
        StringBuffer sb = new StringBuffer(288);
        AppLogger.logEvent(context, requestCode, 4044, pageId2, appKey, 0, download_path, schemeAction);

        // The event is logged before the address is chosen, so it is recorded whichever base is
        // used.
        if(StringUtils.isEmpty(AppConfig.getUrlOrder())){
            sb = UrlBuilder.appendHost(sb, "/mdd/vueorder", context);
        }else{
            sb.append(AppConfig.getUrlOrder());
        }
        sb.append("/index?");
        sb = UrlBuilder.appendParam(sb, "tab=0", true);
        // isinstallreader is "1" when the fixed package name is installed on the device, else "0",
        // so the page can tell which case applies.
        sb = UrlBuilder.appendParam(sb, "isinstallreader=" + (StringUtils.isAppInstalled(context, "com.dangdang.reader") ? "1" : "0"));
        sb = UrlBuilder.appendCommonParams(sb, context);

        bundle.putString("url", sb.toString());
        bundle.putString("action_webview", url);
        bundle.putString("action", url);
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
