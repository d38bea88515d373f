/*
 * Handles the response of a baby product request made for one key. On success it caches the
 * returned category tabs and names under that key, records the request id, logs an event and then
 * signals the handler. Both outcomes end in the same handler message 101, and the loadFailed flag
 * set just before it tells them apart.
 */
package com.dangdang.discovery.biz;

import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.request.ProductInfoOfBabyRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MumBabyClubRecoCallback implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect changeRedirect;
    final MumBabyClubActivity activity;
    final ProductInfoOfBabyRequest response;
    final String requestKey;

    MumBabyClubRecoCallback(MumBabyClubActivity activity, ProductInfoOfBabyRequest response, String requestKey) {
        this.activity = activity;
        this.response = response;
        this.requestKey = requestKey;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 30157, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // The loading dialog is dismissed first, so it closes whatever the outcome.
            this.activity.dismissLoadingDialog();
            if (this.response != null && this.response.checkResponseAndShowMsg(this.activity)) {
                // The category tab listener looks up names in categoryNamesMap by tag, so these
                // entries are what it later reuses.
                this.activity.categoryTabsMap.put(this.requestKey, this.response.categoryTabs);
                this.activity.categoryNamesMap.put(this.requestKey, this.response.categoryNames);
                this.activity.requestId = this.response.requestId;
                // The log parameters take the form requestid=<id>#model_name=mb_babyclub_reco.
                StringBuilder builder = (new StringBuilder()).append("requestid=").append(this.activity.requestId).append("#model_name=");
                String modelName = "mb_babyclub_reco";
                builder = builder.append(modelName);
                String logParams = builder.toString();
                AppLogger.logEvent(this.activity.context, 1890, 6403, "", "", 0, logParams);
                // The flag is written before the message is sent, so the handler sees the outcome
                // of this response.
                this.activity.loadFailed = false;
                this.activity.uiHandler.sendEmptyMessage(101);
            } else {
                this.activity.loadFailed = true;
                this.activity.uiHandler.sendEmptyMessage(101);
            }
        }
    }
}
