/*
 * Handles the result of a praise request: copies praise_count from the response into the
 * activity's detail model, then refreshes both the portrait and landscape praise labels from
 * detail.getPraise(). On failure the counts are left as they were.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.live.model.PushStatusEntity;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点赞请求结果回调
 */
public final class PraiseStatusCallback implements BasicOperate.Callback2<PushStatusEntity> {
    public static ChangeQuickRedirect quickRedirect;
    final ViewerDetailsActivity activity;

    PraiseStatusCallback(ViewerDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onSuccess(PushStatusEntity data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 31029, new Class[]{PushStatusEntity.class}, Void.TYPE).isSupported) {
        } else if (!this.activity.isFinishing()) {
            // The model is updated first so both labels show the same value.
            this.activity.detail.praise = data.praise_count;
            this.activity.praiseText.setText(this.activity.detail.getPraise());
            this.activity.praiseCountLandscape.setText(this.activity.detail.getPraise());
        }
    }

    @Override
    public final void onFailure() {
    }
}
