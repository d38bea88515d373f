/*
 * Handles the reply to a code claim sent by GetCodeClickListener and reads the result from the
 * HarvestRequest it was built with. On success it hides the row's entry views and announces the
 * claim over EventBus; on failure it shows the server message as a toast.
 */
package com.dangdang.discovery.biz.communitytask.adapter;

import android.view.View;

import com.dangdang.business.praise.HarvestRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.communitytask.event.CommunityTaskEvent;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class GetCodeCallback implements ApiRequest2.RequestCallback {
    GetCodeCallback(GetCodeClickListener clickListener, HarvestRequest harvestRequest) {
        super();
        listener = clickListener;
        request = harvestRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An errorCode of 0 counts as success; any other value toasts request.errorMsg using the
        // adapter's context.
        if (request.errorCode == 0) {
            listener.holder.setVisibility(R.id.tv_ebook_title, View.GONE);
            listener.holder.setVisibility(R.id.et_ebook_code, View.GONE);
            listener.holder.setVisibility(R.id.btn_get_code, View.GONE);
            listener.holder.setVisibility(R.id.ll_line, View.GONE);
            // Posted on the default EventBus with the tag "GetCode" so subscribers can react to
            // the claim.
            EventBus.getDefault().post(new CommunityTaskEvent("GetCode"));
            return;
        } else {
            ToastManager.with(listener.adapter.mContext).show(request.errorMsg);
            return;
        }
    }

	public static ChangeQuickRedirect changeQuickRedirect;
    final GetCodeClickListener listener;
    final HarvestRequest request;
}
