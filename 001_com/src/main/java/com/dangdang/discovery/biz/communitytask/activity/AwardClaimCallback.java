/*
 * Handles the response to a task award claim sent from the community task list. A nonzero error
 * code shows the server message. On success it shows a toast, empties the activity's list and
 * adapter, and then either reloads the tasks or shows the network error layout when the activity's
 * last network reading was null.
 */
package com.dangdang.discovery.biz.communitytask.activity;

import com.dangdang.request.ApiRequest2;
import com.dangdang.business.praise.HarvestTasksRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 领取按钮的回调
 */

public final class AwardClaimCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityTaskClickListener clickListener;
    final HarvestTasksRequest awardRequest;

    AwardClaimCallback(CommunityTaskClickListener mClickListener, HarvestTasksRequest mAwardRequest) {
        clickListener = mClickListener;
        awardRequest = mAwardRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The result is read from the same request object that made the call; every nonzero code
        // takes the error branch.
        if (awardRequest.errorCode != 0) {
            ToastManager.getInstance(clickListener.activity.mContext).show(awardRequest.errorMsg);
        } else {
            ToastManager.getInstance(clickListener.activity.mContext).show("领取成功");
            if (clickListener.activity.taskList.size() > 0) {
                clickListener.activity.adapter.removeAll(clickListener.activity.taskList);
                clickListener.activity.taskList.clear();
            }
            // networkInfo is not queried again here; it is whatever the activity stored last.
            if (clickListener.activity.networkInfo != null) {
                clickListener.activity.loadTaskData();
            } else {
                clickListener.activity.visibleErrorLayout(R.string.network_unable, R.drawable.promotion_time_out, true, false);
            }
        }
    }
}
