/*
 * Handles a tap on a collection product by opening that product's page through the URL dispatcher.
 * The adapter supplies the product, its list position and the row's view holder. On click, the
 * product id becomes a product deep link. The dispatch carries a position trace string, the
 * product trace id and an animation bundle built from the holder's image view and the product
 * image URL.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.widget.animation.ViewAnimationHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class CollectionGridClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CollectionAdapter adapter;
    final BaseProductInfo product;
    final SuperViewHolder holder;
    /**
     * Zero-based adapter position. The trace string reports it one-based.
     */
    final int position;

    CollectionGridClickListener(CollectionAdapter collectionAdapter, BaseProductInfo baseProductInfo, int i, SuperViewHolder superViewHolder) {
        this.adapter = collectionAdapter;
        this.product = baseProductInfo;
        this.position = i;
        this.holder = superViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports this method as supported, navigation is skipped. The
        // click-tracking enter, exit and view-click calls run in either case.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 268, new Class[]{View.class}, Void.TYPE).isSupported) {
            String buildProductUrl = DeepLinkUrls.buildProductUrl(this.product.id);
            // For position 0 the trace starts "position=1" and is followed by the hash-tag form of
            // the product trace id. The animation origin comes from the holder's R.id.imageView
            // and the product image_url.
            UrlDispatcher.getInstance().resolveAction(view.getContext(), buildProductUrl).withTrace("position=" + (this.position + 1) + TraceReporter.toHashTag(this.product.traceId)).withAnimationBundle(ViewAnimationHelper.createOriginBundle(this.holder.getView(R.id.imageView), this.product.image_url)).withTraceId(this.product.traceId).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
