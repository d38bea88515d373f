package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GroupConfigRequest;
import com.dangdang.utils.IntentLauncher;

/**
 * Answer to ActivityGetKefu's customer-service group lookup: opens the chat with the group the
 * server names, or tells the user it failed; the blank screen closes either way.
 */
public final class KefuRequestCallback implements ApiRequest.RequestCallback2 {
    final ActivityGetKefu activity;
    final GroupConfigRequest request;

    KefuRequestCallback(ActivityGetKefu activity, GroupConfigRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (request.checkResponse()) {
            IntentLauncher.openChat(activity, request.getGroupId(), request.getCustomerGroupName());
        } else {
            ToastManager.getInstance(activity).show("获取客服信息失败");
        }
        activity.finish();
    }
}
