package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.business.util.AnimationHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the want-read response. It is built with the request so it can read the error code and
 * message.
 */
public class RichDetailVideoProductFragment$2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SetWantReadRequest val$richDiscoveryWantReadOperate;
    final RichDetailVideoProductFragment this$0;

    RichDetailVideoProductFragment$2(RichDetailVideoProductFragment this$0, SetWantReadRequest likeRequest) {
        this.this$0 = this$0;
        this.val$richDiscoveryWantReadOperate = likeRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the fragment lost its context before the response arrived, nothing is updated or
        // shown.
        if (this.this$0.mContext == null) {
            return;
        }
        // Only on error code 0: flip the flag, let the model refresh its want-read data, then call
        // fadeView with true when the product is no longer marked.
        if (this.val$richDiscoveryWantReadOperate.getErrorCode() == 0) {
            this.this$0.richVideoProductModel.isWantRead = !this.this$0.richVideoProductModel.isWantRead;
            this.this$0.richVideoProductModel.setWantReadData(this.this$0.mContext);
            AnimationHelper.fadeView(this.this$0.etvWantRead, !this.this$0.richVideoProductModel.isWantRead);
        }
        // The server message is shown on success and failure alike, because the request's own
        // toast was turned off.
        ToastManager.getInstance(this.this$0.mContext).show(this.val$richDiscoveryWantReadOperate.getErrorMsg());
    }
}
