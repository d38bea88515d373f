/*
 * Opens the full-screen zoom viewer when an image in a review's follow-up comment grid is tapped.
 * It reads the ProductComment from the clicked AdapterView's tag, so the grid must carry its
 * comment as a tag before clicks arrive. It then collects every follow-up image source in order
 * and starts NewZoomImageActivity from the adapter's context with that list, the tapped index and
 * a review flag.
 */
package com.dangdang.buy2.magicproduct.adapter;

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

@NBSInstrumented
public final class ContinueCommentImageClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductShortCommentAdapter adapter;

    ContinueCommentImageClickListener(MagicProductShortCommentAdapter mainProductShortCommentAdapter) {
        this.adapter = mainProductShortCommentAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Each exit from onItemClick calls onItemClickExit to pair with this enter call, including
        // the early return taken when a patch handles the click.
        NBSActionInstrumentation.onItemClickEnter(v, position, this);
        if (PatchProxy.proxy(new Object[]{parent, v, Integer.valueOf(position), Long.valueOf(id)}, this, patchRedirect, false, 15104, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        DebugLog.logEventDetailed(adapter.context, 1010, 7014, "", "", 0, "");
        ProductComment productComment = (ProductComment) parent.getTag();
        ArrayList<String> mReviewUrls = new ArrayList<>();
        for (ReviewImages continueImages : productComment.continueComments.images) {
            mReviewUrls.add(continueImages.imageSrc);
        }
        Intent intent = new Intent(adapter.context, NewZoomImageActivity.class);
        intent.putExtra("URLS", mReviewUrls);
        // The tapped position works as an index into URLS because both follow the order of
        // continueComments.images; tapping the third image passes 2.
        intent.putExtra("POSITION", position);
        intent.putExtra("review_info", true);
        adapter.context.startActivity(intent);
        NBSActionInstrumentation.onItemClickExit();
    }
}
