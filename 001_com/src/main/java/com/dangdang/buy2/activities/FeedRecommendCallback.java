/*
 * Turns a finished feed list request into rows for the activity's recommendAdapter and then
 * signals the handler with message 104. A header row of type 2 is built first. Each FeedInfo from
 * the request then becomes one following row that holds that feed.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.model.OrderDetailRecommendModel;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.dangdang.request.TopFeedListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeedRecommendCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopFeedListRequest feedSource;
    final OrderDetailActivity activity;
    FeedRecommendCallback(OrderDetailActivity activity, TopFeedListRequest feedSource) {
        this.activity = activity;
        this.feedSource = feedSource;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List orderdetailmodel = new ArrayList();
        OrderDetailRecommendModel w_head = new OrderDetailRecommendModel();
        w_head.type = 2;
        orderdetailmodel.add(w_head);
        // With no feed list the header is dropped and nothing is added, but 104 is still sent, so
        // the handler is signalled in both cases.
        if (this.feedSource.getFeedList() == null) {
            this.activity.handler.sendEmptyMessage(104);
            return;
        }
        Iterator it = this.feedSource.getFeedList().iterator();
        while (it.hasNext()) {
            FeedInfo aFeedInfo = (FeedInfo) it.next();
            OrderDetailRecommendModel mo = new OrderDetailRecommendModel();
            mo.feedInfo = aFeedInfo;
            orderdetailmodel.add(mo);
        }
        // Example: three feeds give four rows, header first, all added in one addAll call.
        this.activity.recommendAdapter.addAll(orderdetailmodel);
        this.activity.handler.sendEmptyMessage(104);
    }
}
