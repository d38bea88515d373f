/*
 * Finishes a MobaShareFragment's share once the share request returns. When the response passes
 * checkResponse, the selected channel's key is cut and the response carries a non-empty url, that
 * url replaces the share data's url first; finishShare runs in every case the redirect does not
 * handle.
 */
package com.dangdang.business.share;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.JsonShareRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect redirect;
    final MobaShareFragment fragment;
    final JsonShareRequest response;

    ShareResponseCallback(MobaShareFragment fragment, JsonShareRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2301, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.response.checkResponse() && this.fragment.selectedChannel.key.equals("cut") && !StringUtils.isEmpty(this.response.url)) {
            this.fragment.shareData.url = this.response.url;
        }
        this.fragment.finishShare();
    }
}
