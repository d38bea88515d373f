/*
 * Opens a product page when a gallery product view is tapped. It builds a deep link from the
 * holder's product id and attaches a floor label that always starts with exactly one "floor="
 * prefix and ends with the one-based position. Taps with no info or an empty product id do nothing
 * beyond the instrumentation.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanGalleryProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its info is read at each click, so a recycled holder opens whatever item it was last bound
     * to.
     */
    final GuanGalleryProductAdapter.GalleryProductViewHolder holder;
    final GuanGalleryProductAdapter adapter;

    GuanGalleryProductClickListener(GuanGalleryProductAdapter.GalleryProductViewHolder galleryProductViewHolder, GuanGalleryProductAdapter guanGalleryProductAdapter) {
        this.holder = galleryProductViewHolder;
        this.adapter = guanGalleryProductAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click still closes the instrumentation and records the tap before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 519, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // An empty product id cannot form a product link, so the tap is ignored.
        if (this.holder.info != null && !StringUtils.isEmpty(this.holder.info.productId)) {
            String url = DeepLinkUrls.getProductUrl(this.holder.info.productId);
            String str;
            // Only prepend "floor=" when the identification does not carry it yet
            if (TextUtils.isEmpty(this.holder.info.floorIdentification) || !this.holder.info.floorIdentification.contains("floor=")) {
                // For example, "a1" at position 2 gives "floor=a1-3", and an empty identification
                // gives "floor=-3".
                str = "floor=" + this.holder.info.floorIdentification + "-" + (this.holder.info.position + 1);
            } else {
                // For example, "floor=a1" at position 2 gives "floor=a1-3" with no doubled prefix.
                // Any occurrence of "floor=" counts, not only a leading one.
                str = this.holder.info.floorIdentification + "-" + (this.holder.info.position + 1);
            }
            // Tracking floor and page floor get the same label.
            UrlDispatcher.getInstance().resolveAction(view.getContext(), url).setTrackFloor(str).setPageFloor(str).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
