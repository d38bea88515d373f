/*
 * Opens the zoom image screen for a review's own pictures. A tap on the image grid logs an event
 * and reads the ProductComment from the grid's tag. Its comment_image entries are turned into a
 * URL list in order, and NewZoomImageActivity is started from the adapter's context with the list
 * and the tapped index.
 */
package com.dangdang.buy2.product.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.ProductComment;
import com.dangdang.model.ReviewImages;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开图片
 */
@NBSInstrumented
public final class ReviewImageClickListener implements AdapterView.OnItemClickListener {
    /**
     * Robust hot-patch hook; a patch that supports onItemClick replaces the body below.
     */
    public static ChangeQuickRedirect patchRedirect;
    final ProductCommentAdapter adapter;

    ReviewImageClickListener(ProductCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Returning early still calls the exit hook, keeping the enter and exit instrumentation
        // paired.
        if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this, patchRedirect, false, 17841, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        DebugLog.logEventDetailed(adapter.context, 1010, 7014, "", "", 0, "");
        // The grid must be tagged with its ProductComment before clicks arrive; a tag of another
        // type fails this cast.
        ProductComment comment = (ProductComment)parent.getTag();
        List imageUrls = new ArrayList();
        // Only imageSrc is kept from each ReviewImages entry, in list order, so a tap on item 0 of
        // four images opens the first of four URLs.
        Iterator iterator = comment.comment_image.iterator();
        while (iterator.hasNext()) {
            ReviewImages image = (ReviewImages) iterator.next();
            imageUrls.add(image.imageSrc);
        }
        Intent intent = new Intent(adapter.context, NewZoomImageActivity.class);
        // Because imageUrls is an ArrayList, the cast succeeds and the list travels as a
        // Serializable extra.
        intent.putExtra("URLS", (ArrayList)imageUrls);
        intent.putExtra("POSITION", position);
        intent.putExtra("review_info", true);
        adapter.context.startActivity(intent);
        NBSActionInstrumentation.onItemClickExit();
    }
}
