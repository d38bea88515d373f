/*
 * Opens the zoomable image screen when an image in a short comment's image grid is tapped, after
 * logging the tap. The ProductComment comes from the grid's own tag, not from the tapped cell. Its
 * image sources are passed in order, together with the tapped index.
 */
package com.dangdang.buy2.magicproduct.adapter;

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
public final class ShortCommentImageItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductShortCommentAdapter adapter;

    ShortCommentImageItemClickListener(MagicProductShortCommentAdapter magicProductShortCommentAdapter) {
        this.adapter = magicProductShortCommentAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, i, this);
        if (!PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(id)}, this, changeQuickRedirect, false, 18068, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            // The tap is logged under page 1010 and event 7014 before the screen starts.
            AppLogger.logEvent(this.adapter.context, 1010, 7014, "", "", 0, "");
            // The grid itself must carry the ProductComment as its tag.
            ProductComment productComment = (ProductComment) adapterView.getTag();
            ArrayList imageUrls = new ArrayList();
            // URLs keep the comment_image order, so the tapped index i points at the same image
            // only if the grid lists the images in that order. An empty list gives an empty URLS
            // extra.
            for (ReviewImages reviewImages : productComment.comment_image) {
                imageUrls.add(reviewImages.imageSrc);
            }
            Intent intent = new Intent(this.adapter.context, NewZoomImageActivity.class);
            intent.putExtra("URLS", imageUrls);
            intent.putExtra("POSITION", i);
            intent.putExtra("review_info", true);
            // The screen is started from the adapter's context.
            this.adapter.context.startActivity(intent);
        }
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }
}
