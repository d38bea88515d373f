package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.DeliveryCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runs when the delivery check request finishes. It stores the result on the view and shows the
 * dialog only when pack list data is present.
 */
public final class ProductInfoCallback implements ApiRequest2.RequestCallback {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning view
     */
    final NewWarnGoodsView view;
    /**
     * The finished request
     */
    final DeliveryCheckRequest info;

    /**
     * Instantiates a new product info callback.
     *
     * @param view the owning view
     * @param info the finished request
     */
    ProductInfoCallback(NewWarnGoodsView view, DeliveryCheckRequest info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Assigned even when null, so an earlier result on the view is always replaced.
        this.view.warnGoodsInfo = info.warnGoodsInfo;
        // Without more-pack-list data there is nothing to show, so no dialog opens.
        if(this.view.warnGoodsInfo==null || this.view.warnGoodsInfo.morePackListInfo==null) {
            return;
        }

        this.view.showDialog();
    }
}
