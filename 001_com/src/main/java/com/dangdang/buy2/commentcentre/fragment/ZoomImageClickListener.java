/*
 * Handles a tap on one picture in a PicGridAdapter grid. It copies the adapter's picture list and
 * starts NewZoomImageActivity from the adapter's fragment, passing that list, the tapped index and
 * two flags.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.content.Intent;
import android.view.View;

import com.dangdang.business.image.NewZoomImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class ZoomImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentedListFragment.PicGridAdapter owner;
    /**
     * Index into owner.pictures of the tapped cell, fixed when the listener is created.
     */
    final int position;

    ZoomImageClickListener(CommentedListFragment.PicGridAdapter picGridAdapter, int index) {
        this.owner = picGridAdapter;
        this.position = index;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch handles the click, no activity starts, but the instrumentation exit and
        // tracking still run so the enter is paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11608, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A new ArrayList gives the intent a Serializable copy taken at click time, separate from
        // the adapter's own list.
        ArrayList<String> arrayList = new ArrayList<>(this.owner.pictures);
        Intent intent = new Intent(this.owner.fragment().getContext(), NewZoomImageActivity.class);
        intent.putExtra("URLS", arrayList);
        // For example, with pictures [a, b, c] and a tap on the second cell, URLS holds all three
        // URLs and POSITION is 1.
        intent.putExtra("POSITION", this.position);
        intent.putExtra("review_info", true);
        intent.putExtra("isShowShare", false);
        // The activity is started through the fragment rather than a bare context.
        this.owner.fragment().startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
