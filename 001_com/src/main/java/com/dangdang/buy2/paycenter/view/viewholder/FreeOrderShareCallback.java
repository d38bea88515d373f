/*
 * Runs when a free-pay apply request calls back. If the response has an image URL, it appends the
 * applyId to the order detail's wxMiniUserName. It then loads the image and hands it to
 * FreeOrderShareImageListener, which puts it on the share fragment.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.FreePayApplyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FreeOrderShareCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultFreeOrderViewHolder holder;
    final FreePayApplyRequest info;

    FreeOrderShareCallback(ResultFreeOrderViewHolder holder, FreePayApplyRequest info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void callBack() {
        // An empty image string skips both the name change and the load, so nothing happens.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17451, new Class[0], Void.TYPE).isSupported && !CommonUtils.isEmptyString(this.info.image)) {
            if (this.holder.orderDetail != null) {
                // The applyId is appended to the existing value, not assigned: "abc" with applyId
                // "12" becomes "abc12". This is skipped when orderDetail is null.
                this.holder.orderDetail.wxMiniUserName += this.info.applyId;
            }
            ImageLoader.getInstance().loadWithCallback(this.holder.context, this.info.image, new FreeOrderShareImageListener(this));
        }
    }
}
