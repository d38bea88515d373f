/*
 * Takes the latest status from a request and copies its praise count into the activity's live
 * detail, then shows the formatted value in both praiseCountView and headerPraiseCountView.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.model.PushStatusEntity;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用户改变点赞数回调
 */
public final class PraiseUpdateCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    PraiseUpdateCallback(ViewerDetailsActivity act) {
        activity = act;
    }

    @Override
    public void onSuccess(Object data) {
        PushStatusEntity pushStatusEntity = (PushStatusEntity) data;
        if (PatchProxy.proxy(new Object[]{pushStatusEntity}, this, changeQuickRedirect, false, 35844, new Class[]{PushStatusEntity.class}, Void.TYPE).isSupported || activity.isFinishing()) {
            return;
        }
        // The count is stored first so getPraise() formats the new value for both views; a failure
        // leaves the old count shown.
        activity.liveDetail.praise = pushStatusEntity.praise_count;
        activity.praiseCountView.setText(activity.liveDetail.getPraise());
        activity.headerPraiseCountView.setText(activity.liveDetail.getPraise());
    }

    @Override
    public void onFailure() {
    }
}
