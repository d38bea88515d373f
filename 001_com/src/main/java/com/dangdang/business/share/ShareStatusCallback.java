/*
 * Receives the share-data reply started by ShareDataHelper.requestShareData. It moves all
 * follow-up work off the calling thread by submitting a ShareLauncher built from this object,
 * which gives the launcher every captured value.
 */
package com.dangdang.business.share;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.constants.ValueHolder;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Response handler for the share data request. It holds the activity, helper, type holder and page id
 * needed once the data arrives.
 */
public final class ShareStatusCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NormalActivity activity;
    final ShareParams dataParams;
    final com.dangdang.request.ShareRequest jsonRequest;
    final ShareDialogHelper2 params;
    final int pageId;
    /**
     * The holder of the share type code, also held inside dataParams along with the extras.
     */
    final ValueHolder shareData;

    ShareStatusCallback(com.dangdang.request.ShareRequest shareDataRequest, NormalActivity normalActivity, ValueHolder valueHolder, ShareDialogHelper2 shareDialogHelper, int pageID, ShareParams shareParams) {
        this.jsonRequest = shareDataRequest;
        this.activity = normalActivity;
        this.shareData = valueHolder;
        this.params = shareDialogHelper;
        this.pageId = pageID;
        this.dataParams = shareParams;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1475, new Class[0], Void.TYPE).isSupported) {
            // Nothing from the reply is read here. ShareLauncher reads jsonRequest and the other
            // final fields later, on a BackgroundExecutor thread.
            BackgroundExecutor.getInstance().submit(new ShareLauncher(this));
        }
    }
}
