/*
 * Opens SimilarProductActivity for a recommended item when its view is tapped. It copies the
 * item's id, title, image and effective price into the intent under fixed keys. It then adds the
 * extras that StringUtils.buildExtras builds from the adapter's context, and starts the activity
 * from that same context.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.SimilarProductActivity;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SimilarProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final ActivityIndexRecommendAdapter adapter;
    final RecommendItem recommend;

    SimilarProductClickListener(ActivityIndexRecommendAdapter activityIndexRecommendAdapter, RecommendItem recommendCard) {
        this.adapter = activityIndexRecommendAdapter;
        this.recommend = recommendCard;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 5, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this.adapter.getContext(), SimilarProductActivity.class);
            intent.putExtra("productId", this.recommend.itemId);
            intent.putExtra("productName", this.recommend.itemTitle);
            // productUrl is filled from itemImg, the item's image, not from a page link.
            intent.putExtra("productUrl", this.recommend.itemImg);
            intent.putExtra("productPrice", this.recommend.priceEffect);
            // putExtras adds the built bundle after the four values, so any of the same keys in it
            // replace them.
            intent.putExtras(StringUtils.buildExtras(this.adapter.getContext()));
            this.adapter.getContext().startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
