/*
 * Handles the reply of the GeneralDataRequest started for one coupon row. On success with a
 * non-empty item list, it stores the items as the banners of the RedOrderNoticeItem at position in
 * the presenter's orderItems and asks the view to redraw that row.
 */
package com.dangdang.buy2.redorder.presenter;

import com.dangdang.buy2.redorder.fission.GeneralDataRequest;
import com.dangdang.buy2.redorder.model.RedOrderItem;
import com.dangdang.buy2.redorder.model.RedOrderNoticeItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponItemCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GeneralDataRequest request;
    final int position;
    final RedOrderPresenter presenter;

    CouponItemCallback(RedOrderPresenter presenter, GeneralDataRequest request, int position) {
        this.presenter = presenter;
        this.request = request;
        this.position = position;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
            if (request.checkResponse() && !ListUtils.isEmpty(request.items)) {
                // position indexes the list held when the main load finished; the type 3 check
                // guards the cast in case orderItems was replaced in between.
                RedOrderItem item = presenter.orderItems.get(position);
                if (3 == item.type) {
                    ((RedOrderNoticeItem) item).banners = request.items;
                    if (presenter.viewCallback != null) {
                        presenter.viewCallback.showCouponItem(position);
                    }
                }
            }
        }
    }
