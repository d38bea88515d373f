/*
 * Completes a follow request from the rich detail screen. When the reply has error code 0, it
 * posts an ActionInfo with the author id on the default EventBus and flips the cached followed
 * flag on the presenter's detail info. It then refreshes that follow state, hides the follow
 * button once followed, calls the activity's access$15400 helper and shows a toast.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.richdiscovery.click.ActionInfo;
import com.dangdang.discovery.biz.richdiscovery.request.FollowRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class FollowResultCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect redirectHolder;
    final RichDetailActivity activity;
    final FollowRequest response;

    FollowResultCallback(RichDetailActivity activity, FollowRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirectHolder, false, 27324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a context, neither updateFollowState nor the toast can run, so the reply is
        // dropped.
        if (this.activity.mContext == null) {
            return;
        }
        // Any non-zero error code leaves the flag, the button and the other screens unchanged.
        if (this.response.getErrorCode() == 0) {
            // Let other screens know that the author was followed
            EventBus bus = EventBus.getDefault();
            ActionInfo actionInfo = new ActionInfo(1);
            actionInfo.targetId = this.activity.presenter.getDetailInfo().authorId;
            bus.post(actionInfo);
            // The flag is toggled, not set: a cached false becomes true and the button is then
            // hidden, while a cached true becomes false and the button is left as it is.
            this.activity.presenter.getDetailInfo().followed = !this.activity.presenter.getDetailInfo().followed;
            this.activity.presenter.getDetailInfo().updateFollowState(this.activity.mContext);
            if (this.activity.presenter.getDetailInfo().followed) {
                ViewUtils.hide(this.activity.followButton);
            }
            RichDetailActivity.access$15400(this.activity);
            ToastManager.getInstance(this.activity.mContext).showText("关注成功");
        }
    }
}
