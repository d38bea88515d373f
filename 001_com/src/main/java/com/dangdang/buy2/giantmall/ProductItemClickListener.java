/*
 * Opens the product detail page when an item in the mall's product list is tapped. It checks the
 * position against the adapter's item count and builds the product URL from the item's id. It
 * routes there with a hash tag made from the trace id, the trace id itself, and transition
 * arguments built from the tapped row's image view and the item's image URL.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.widget.transition.ViewPositionHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class ProductItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallActivity activity;

    ProductItemClickListener(GiantMallActivity giantMallActivity) {
        this.activity = giantMallActivity;
    }

    @Override
    public final void onItemClick(View view, int i, int i2) {
        // The third argument is the position used; a value below 0, or at or past the item count
        // (e.g. 10 with 10 items), does nothing.
        if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 11417, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && i2 >= 0 && i2 < this.activity.adapter.getItemCount()) {
            BaseProductInfo baseProductInfo = (BaseProductInfo) this.activity.adapter.getItem(i2);
            String buildProductUrl = CommonUtils.buildProductUrl(baseProductInfo.id);
            // Looked up inside the tapped row so the transition arguments start from that row's
            // image.
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            UrlDispatcher
                    .getInstance()
                    .route(this.activity, buildProductUrl)
                    .withHashTag(TraceReporter.toHashTag(baseProductInfo.traceId))
                    .withTraceId(baseProductInfo.traceId)
                    .withTransitionArgs(ViewPositionHelper.createTransitionArgs(imageView, baseProductInfo.image_url))
                    .start();
        }
    }
}
