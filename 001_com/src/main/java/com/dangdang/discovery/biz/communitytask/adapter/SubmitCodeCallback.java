/*
 * Handles the reply to a claim code submission. An errorCode of 0 hides the code entry views in
 * the row held by the click listener and posts a CommunityTaskEvent tagged "GetCode" on the
 * default EventBus. Any other code shows the request's errorMsg as a toast. The holder and the
 * adapter are both reached through the listener that started the request.
 */
package com.dangdang.discovery.biz.communitytask.adapter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.communitytask.event.CommunityTaskEvent;
import com.dangdang.discovery.biz.communitytask.request.HarvestRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class SubmitCodeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;

    final SubmitCodeClickListener clickListener;

    final HarvestRequest request;

    SubmitCodeCallback(SubmitCodeClickListener submitCodeClickListener, HarvestRequest harvestRequest) {
        this.clickListener = submitCodeClickListener;
        this.request = harvestRequest;
    }

    @Override
    public final void callBack() {
        // The body runs only when no Robust patch reports the call as handled.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26506, new Class[0], Void.TYPE).isSupported) {
            if (this.request.errorCode == 0) {
                // 领取成功后隐藏领取码输入区域
                this.clickListener.holder.setVisibility(DiscoveryResources.IdRes2.tv_code_title, 8);
                // 8 is View.GONE, so the title, input, button and frame take up no space once the
                // code is accepted.
                this.clickListener.holder.setVisibility(DiscoveryResources.IdRes2.et_code, 8);
                this.clickListener.holder.setVisibility(DiscoveryResources.IdRes2.btn_submit_code, 8);
                this.clickListener.holder.setVisibility(DiscoveryResources.IdRes2.code_input_frame, 8);
                // The return keeps the error toast below for failed requests only.
                EventBus.getDefault().post(new CommunityTaskEvent("GetCode"));
                return;
            }
            // This toast is the only error feedback, because the request was built with its own
            // toast turned off.
            ToastManager.getInstance(this.clickListener.adapter.g_3).showText(this.request.errorMsg);
        }
    }
}
