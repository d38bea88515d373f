/*
 * Processes the free-order activity response for the order detail screen. A failed response or a
 * finishing activity hides the red-order layout. Otherwise the response data becomes the
 * activity's redOrderModel, an optional toast is shown, and two image loads start. The main image
 * goes to OrderDetailImageListener, which stores it as a bitmap, and the icon goes to
 * OrderDetailPictureListener, which shows and fills the layout. This class hides the layout but
 * never shows it.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.redorder.fission.FreeOrderActivityRequest;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailNewlyActivity activity;

    final FreeOrderActivityRequest request;

    OrderDetailLoadCallback(OrderDetailNewlyActivity orderDetailNewlyActivity, FreeOrderActivityRequest freeOrderActivityRequest) {
        this.activity = orderDetailNewlyActivity;
        this.request = freeOrderActivityRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // isFinishing is checked so a closing screen gets no toast and starts no image loads.
        if (!this.request.checkResponse() || this.activity.isFinishing()) {
            ViewUtils.hide(this.activity.redOrderLayout);
            return;
        }
        // Assigned before the null check, so a null data field also replaces any earlier model.
        this.activity.redOrderModel = this.request.data;
        if (this.activity.redOrderModel != null) {
            if (!StringUtils.isEmpty(this.activity.redOrderModel.toastText)) {
                ToastManager.showMessage(this.activity.redOrderModel.toastText);
            }
            ImageLoader imageLoader = ImageLoader.getInstance();
            OrderDetailNewlyActivity orderDetailNewlyActivity = this.activity;
            // imageInfo is dereferenced without a check, so the model must carry imageInfo or this
            // line throws.
            imageLoader.loadCallbackOnly(orderDetailNewlyActivity.mContext, this.activity.redOrderModel.imageInfo.imageUrl, new OrderDetailImageListener(this));
            ImageLoader imageLoader2 = ImageLoader.getInstance();
            imageLoader2.loadCallbackOnly(orderDetailNewlyActivity.mContext, this.activity.redOrderModel.iconUrl, new OrderDetailPictureListener(this));
            return;
        }
        ViewUtils.hide(this.activity.redOrderLayout);
    }
}
