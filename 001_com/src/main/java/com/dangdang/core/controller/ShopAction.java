package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;

public final class ShopAction extends BaseTransferAction {

    final PagerTransferAction pagerTransferAction;
    final String legacyUrl;
    final Context context22;

    ShopAction(PagerTransferAction action, Context context, String url, String legacyUrl, Context context22) {
        super(context, url);
        pagerTransferAction = action;
        this.legacyUrl = legacyUrl;
        this.context22 = context22;
    }

    @Override
    public final Bundle buildBundle(String download_path, String schemeAction, int requestCode, String appKey) {
        String oldAction = legacyUrl.replace("shop_new://", "shop://").replace("&isold=true", "");
        AppLogger.logEvent(context22, requestCode, 4200, oldAction, appKey, 0, download_path, schemeAction);
        Bundle bundle = SchemeUrlUtils.buildShopBundle(context22, url, download_path, schemeAction, requestCode, appKey);
        // A null bundle from buildShopBundle is passed back unchanged, without "old_action".
        if (null != bundle) {
            bundle.putString("old_action", oldAction);
        }
        return bundle;
    }

}
