/*
 * Completion callback for AgileVoucherModel.loadVoucher. After the patch and isEmptyHolder checks,
 * it copies items, more-link, header and footer from the owner's CouponFloorRequest into the
 * owner. It then hands the owner to onVoucherData and sets request to null. With an empty holder
 * it does nothing, so the model keeps its old data and its pending request field.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileVoucherVH;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoucherCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgileVoucherModel owner;

    VoucherCallback(AgileVoucherModel agileVoucherModel) {
        owner = agileVoucherModel;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6478,
                new Class[0], Void.TYPE).isSupported) {
            if (!(AgileUtils.isEmptyHolder((AgileComponentVH) owner.viewRef.get()))) {
                owner.items = owner.request.getItems();
                owner.label = owner.request.getMoreLink();
                owner.info = owner.request.getHeader();
                owner.extra = owner.request.getFooter();
                owner.viewRef.get().onVoucherData(owner);
                owner.request = null;
            }
        }
    }
}
