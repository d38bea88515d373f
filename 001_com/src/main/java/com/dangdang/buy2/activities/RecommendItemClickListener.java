package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.OrderDetailRecommendModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendItemClickListener implements org.byteam.superadapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    RecommendItemClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, changeQuickRedirect, false, 5550, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A header view takes the first adapter slot. So adapter position 3 becomes data index 2,
        // which is reported as position 3 after the +1.
        if (activity.recommendAdapter.hasHeaderView()) {
            position--;
        }
        // Items without baseProductInfo, such as header models or feed entries, are ignored.
        if (activity.recommendAdapter.getItem(position) != null && ((OrderDetailRecommendModel) activity.recommendAdapter.getItem(position)).baseProductInfo != null) {
            String productId = ((OrderDetailRecommendModel) activity.recommendAdapter.getItem(position)).baseProductInfo.id;
            UrlDispatcher.getInstance().resolveAction(activity, "product://pid=" + productId).setParams("model_name=mb_order_detail#pid=" + productId + "#position=" + (position + 1) + "#requesitid=" + activity.extraKey);
        }
    }
}
