/*
 * Handles the feed request behind the order detail recommendations. It builds a list starting with
 * a type-2 header model and adds one model per FeedInfo in the response. It then appends the list
 * to the recommend adapter and posts code 104 so the activity requests logistics.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.model.OrderDetailRecommendModel;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.FeedInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecommendFeedCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    final FeedInfoRequest feedRequest;

    RecommendFeedCallback(OrderDetailActivity activity, FeedInfoRequest feedRequest) {
        this.activity = activity;
        this.feedRequest = feedRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<OrderDetailRecommendModel> feedModels = new ArrayList();
        OrderDetailRecommendModel headerModel = new OrderDetailRecommendModel();
        headerModel.type = 2;
        feedModels.add(headerModel);
        // With no feed list the adapter is left unchanged, but 104 is still posted, so the
        // logistics request happens on both paths.
        if (this.feedRequest.getFeedList() == null) {
            activity.handler.sendEmptyMessage(104);
            return;
        }

        Iterator<FeedInfo> iterator = this.feedRequest.getFeedList().iterator();
        while (iterator.hasNext()) {
            FeedInfo feedInfo = iterator.next();
            // Feed models are not given a type here, and only the header gets type 2. Two feed
            // items produce an addAll of three models.
            OrderDetailRecommendModel model = new OrderDetailRecommendModel();
            model.feedInfo = feedInfo;
            feedModels.add(model);
        }
        activity.recommendAdapter.addAll(feedModels);
        activity.handler.sendEmptyMessage(104);
    }
}
