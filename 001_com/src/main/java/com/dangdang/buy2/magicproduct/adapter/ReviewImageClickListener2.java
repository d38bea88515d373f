/*
 * Opens the full-screen image viewer when an image in a comment's follow-up image grid is tapped.
 * It logs an event and reads the ProductComment from the grid's tag. It collects the imageSrc of
 * each continueComments image in list order. It then starts NewZoomImageActivity through the
 * adapter's context, passing that list together with the tapped position.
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
import java.util.Iterator;

@NBSInstrumented
public final class ReviewImageClickListener2
        implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductShortCommentAdapter adapter;

    ReviewImageClickListener2(MagicProductShortCommentAdapter magicproductshortcommentadapter) {
        adapter = magicproductshortcommentadapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> adapterview, View view, int i,
                                  long l) {
        NBSActionInstrumentation.onItemClickEnter(view, i, this);
        // The early return still runs both exit hooks, so the item-click tracking stays paired.
        if (PatchProxy.proxy(new Object[]{adapterview, view, Integer.valueOf(i), Long.valueOf(l)}, this,
                patchRedirect, false, 18069, new Class[]{AdapterView.class, View.class,
                        Integer.TYPE, Long.TYPE}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(adapterview, view, i);
            return;
        }
        AppLogger.logEvent(adapter.context,
                1010,
                7014, "", "", 0, "");
        // Precondition: the grid's tag holds the ProductComment whose continueComments images are
        // shown in this grid.
        ProductComment productcomment = (ProductComment) adapterview.getTag();
        ArrayList arraylist = new ArrayList<String>();
        // Sources are added in list order, so POSITION indexes into URLS; for example, tapping
        // position 2 selects the third image's source.
        for (Iterator iterator = productcomment.continueComments.images.iterator(); iterator.hasNext(); ) {
            ReviewImages reviewimages = (ReviewImages) iterator.next();
            arraylist.add(reviewimages.imageSrc);
        }

        // The viewer is started with the adapter's context rather than the tapped view's context.
        Intent intent = new Intent(adapter.context, NewZoomImageActivity.class);
        intent.putExtra("URLS", arraylist);
        intent.putExtra("POSITION", i);
        intent.putExtra("review_info", true);
        adapter.context.startActivity(intent);
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(adapterview, view, i);
    }
}
