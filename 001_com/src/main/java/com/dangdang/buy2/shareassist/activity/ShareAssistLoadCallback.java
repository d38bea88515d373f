/*
 * Handles completion of the share-assist info load held by the activity's loader. It stops if the
 * activity is gone, the response check fails or no info item was produced. Otherwise it adds the
 * head item, then starts the recommend request and shows the reward dialog.
 */
package com.dangdang.buy2.shareassist.activity;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 助力信息request回调
 */
public final class ShareAssistLoadCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;

    final ShareAssistActivity activity;

    ShareAssistLoadCallback(ShareAssistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        //结果回调
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!activity.isAlive() || !activity.loader.checkResponse() || activity.loader.info == null) {
            return;
        }

        // The head item is added before the recommend request starts, so it sits ahead of the rows
        // that the recommend callback appends.
        activity.adapter.add(activity.loader.info);
        activity.loadRecommend();
        activity.showRewardDialog();
    }
}
