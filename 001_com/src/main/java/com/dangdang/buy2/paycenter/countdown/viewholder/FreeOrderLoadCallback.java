/*
 * Runs when the free-order apply request finishes and decides whether to fetch its image. Nothing
 * happens if the activity is null or finishing. With a non-empty image URL, the image is loaded
 * through a FreeOrderDrawableLoadListener that later stores and shows it. With no image URL, the
 * loading indicator is hidden at once.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import com.dangdang.image.ImageLoader;
import com.dangdang.request.FreePayApplyRequest;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FreeOrderLoadCallback implements RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final FreePayApplyRequest data;
    final ResultFreeOrderViewHolder viewHolder;

    FreeOrderLoadCallback(ResultFreeOrderViewHolder resultFreeOrderViewHolder, FreePayApplyRequest data) {
        this.viewHolder = resultFreeOrderViewHolder;
        this.data = data;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The empty branch leaves the loading indicator untouched when the activity is null or
        // finishing.
        if (this.viewHolder.activity == null || this.viewHolder.activity.isFinishing()) {
        } else if (!StringUtils.isEmpty(this.data.image)) {
            if (this.viewHolder.orderInfo != null) {
                this.viewHolder.orderInfo.count = this.viewHolder.orderInfo.count + this.data.applyId;
            }
            ImageLoader.getInstance().loadCallbackOnly(this.viewHolder.context, this.data.image, new FreeOrderDrawableLoadListener(this));
        } else {
            this.viewHolder.hideLoading();
        }
    }
}
