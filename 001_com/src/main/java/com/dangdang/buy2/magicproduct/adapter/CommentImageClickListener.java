/*
 * Handles a tap on one comment image by logging an event and opening NewZoomImageActivity over
 * every image of the adapter. The tapped position, captured when CommentImageAdapter2 built the
 * cell, is passed as the starting page. The URL list is rebuilt from adapter.commentImages on each
 * click, so it reflects the list's contents at tap time.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.buy2.magicproduct.model.ProductCommentImageEntity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class CommentImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentImageAdapter2 adapter;
    final int position;
    CommentImageClickListener(CommentImageAdapter2 adapter,int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Every exit path, including the patched early return, closes with onClickEventExit and
        // trackViewOnClick so the instrumentation enter and exit stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17991, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        AppLogger.logEvent(this.adapter.context, 1010, 7014, "", "", 0, "type=new");
        // URLs are added in list order, so index POSITION in URLS matches the tapped cell. For
        // three images and a tap on the second, POSITION is 1 and URLS has three entries.
        ArrayList<String> urlList = new ArrayList();
        for (ProductCommentImageEntity imgUrl  : adapter.commentImages) {
            urlList.add(imgUrl.getBigImgUrl());
        }
        Intent intent = new Intent(this.adapter.context, NewZoomImageActivity.class);
        intent.putExtra("URLS", urlList);
        intent.putExtra("POSITION", this.position);
        intent.putExtra("review_info", true);
        this.adapter.context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
