package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;

public final class ShopActivityAltAction extends BaseTransferAction {

    final PagerTransferAction pagerTransferAction;
    final String legacyUrl;
    final Context context24;

    ShopActivityAltAction(PagerTransferAction action, Context context, String url, String legacyUrl, Context context24) {
        super(context, url);
        pagerTransferAction = action;
        this.legacyUrl = legacyUrl;
        this.context24 = context24;
    }

    @Override
    public final Bundle buildBundle(String download_path, String schemeAction, int requestCode, String appKey) {
        String oldAction = legacyUrl.replace("shop_activity_new://", "shop_activity://").replace("&isold=true", "");
        AppLogger.logEvent(context24, requestCode, 6934, oldAction, appKey, 0, download_path);
        Bundle bundle = SchemeUrlUtils.buildShopBundle(context24, url, download_path, schemeAction, requestCode, appKey);
        // A null bundle from buildShopBundle is passed back unchanged, without "old_action".
        if (null != bundle) {
            bundle.putString("old_action", oldAction);
        }
        return bundle;
    }

}
