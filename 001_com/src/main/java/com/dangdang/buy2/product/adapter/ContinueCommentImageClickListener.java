/*
 * Opens the full-screen image viewer when a thumbnail from a review's follow-up comment is tapped.
 * It takes the same path as the main image listener but collects URLs from continueComments.images
 * instead of comment_image, so the viewer pages only through the follow-up images. A click event
 * is logged before the viewer starts, and tracking enter and exit calls bracket both return paths.
 */
package com.dangdang.buy2.product.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ReviewImages;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class ContinueCommentImageClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only for its context, which logs the click and starts the viewer.
     */
    final ProductCommentAdapter adapter;

    ContinueCommentImageClickListener(ProductCommentAdapter productCommentAdapter) {
        this.adapter = productCommentAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        NBSActionInstrumentation.onItemClickEnter(view, i, this);
        // A supported PatchProxy result skips the body, while the exit and tracking calls still
        // run to pair the enter call.
        if (PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, 21180, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            return;
        }
        AppLogger.logEvent(this.adapter.context, 1010, 7014, "", "", 0, "");
        // The list's tag must be a ProductComment whose continueComments and its images list are
        // both non-null, or the cast or the loop fails.
        ProductComment productComment = (ProductComment) adapterView.getTag();
        ArrayList arrayList = new ArrayList();
        for (ReviewImages reviewImages : productComment.continueComments.images) {
            arrayList.add(reviewImages.imageSrc);
        }
        Intent intent = new Intent(this.adapter.context, NewZoomImageActivity.class);
        intent.putExtra("URLS", arrayList);
        // The tapped index is passed as the start page, so tapping the first of two follow-up
        // images (i = 0) opens the viewer on the first URL.
        intent.putExtra("POSITION", i);
        intent.putExtra("review_info", true);
        this.adapter.context.startActivity(intent);
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }
}
