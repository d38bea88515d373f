package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;

public final class ActivityAction2 extends BaseTransferAction {

    final PagerTransferAction pagerTransferAction;
    final String legacyUrl;
    final Context context21;

    ActivityAction2(PagerTransferAction action, Context context, String url, String legacyUrl, Context context21) {
        super(context, url);
        pagerTransferAction = action;
        this.legacyUrl = legacyUrl;
        this.context21 = context21;
    }

    @Override
    public final Bundle buildBundle(String download_path, String schemeAction, int requestCode, String appKey) {
        String oldAction = legacyUrl.replace("ddshop_new://", "ddshop://");
        AppLogger.logEvent(context21, requestCode, 4200, oldAction, appKey, 0, download_path, schemeAction);
        Bundle bundle = SchemeUrlUtils.buildShopBundle(context21, url, download_path, schemeAction, requestCode, appKey);
        // buildShopBundle may return null; the extra keys are then skipped and the null goes back
        // to the caller.
        if (null != bundle) {
            bundle.putInt("activitytype", 3);
            bundle.putString("old_action", oldAction);
        }
        return bundle;
    }

}
