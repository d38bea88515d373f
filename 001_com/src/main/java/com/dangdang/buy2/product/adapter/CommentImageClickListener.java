/*
 * Opens the full-screen image viewer when a thumbnail in a review's image strip is tapped. The
 * listener reads the review from the tapped list's tag and turns its comment_image entries into a
 * list of image URLs. It logs a click event, then starts NewZoomImageActivity at the tapped item.
 * Tracking enter and exit calls bracket both paths through onItemClick.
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

/**
 * Keeps the adapter only to reach its context, which both logs the click and starts the viewer.
 */
@NBSInstrumented
public final class CommentImageClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductCommentAdapter adapter;

    CommentImageClickListener(ProductCommentAdapter productCommentAdapter) {
        this.adapter = productCommentAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        NBSActionInstrumentation.onItemClickEnter(view, i, this);
        // When PatchProxy reports the call as supported, the body is skipped, but the exit and
        // list-tracking calls still run so the enter call above stays paired.
        if (PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, 21179, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            return;
        }
        AppLogger.logEvent(this.adapter.context, 1010, 7014, "", "", 0, "");
        // The AdapterView's tag must be the ProductComment whose images it shows, with a non-null
        // comment_image list, because the cast and the loop below depend on it.
        ProductComment productComment = (ProductComment) adapterView.getTag();
        ArrayList arrayList = new ArrayList();
        for (ReviewImages reviewImages : productComment.comment_image) {
            arrayList.add(reviewImages.imageSrc);
        }
        Intent intent = new Intent(this.adapter.context, NewZoomImageActivity.class);
        intent.putExtra("URLS", arrayList);
        // POSITION is the tapped index, so with three images and the second one tapped, i is 1 and
        // the viewer opens on the second URL.
        intent.putExtra("POSITION", i);
        intent.putExtra("review_info", true);
        this.adapter.context.startActivity(intent);
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }
}
