/*
 * Completion callback for the want-read request that RichDetailVideoProductFragment.wantRead
 * sends. On success it flips the model's want-read flag, calls the model's setWantReadData and
 * fades the button. Whether the request succeeded or not, it then shows the server's message as a
 * toast.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.business.util.AnimationHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailVideoProductFragment$2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SetWantReadRequest request;
    final RichDetailVideoProductFragment fragment;

    RichDetailVideoProductFragment$2(RichDetailVideoProductFragment fragment, SetWantReadRequest likeRequest) {
        this.fragment = fragment;
        this.request = likeRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reply is dropped without touching the UI if the fragment's context is null when it
        // arrives.
        if (this.fragment.mContext == null) {
            return;
        }
        if (this.request.getErrorCode() == 0) {
            // The flag flips only after error code 0, so it ends up at the value the request asked
            // for: a request sent with "1" while the flag was false leaves it true.
            this.fragment.richVideoProductModel.isWantRead = !this.fragment.richVideoProductModel.isWantRead;
            this.fragment.richVideoProductModel.setWantReadData(this.fragment.mContext);
            AnimationHelper.fadeView(this.fragment.etvWantRead, !this.fragment.richVideoProductModel.isWantRead);
        }
        ToastManager.getInstance(this.fragment.mContext).show(this.request.getErrorMsg());
    }
}
