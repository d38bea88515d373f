/*
 * Click handler for a photo's delete button, built by PhotoViewHolder together with the presenter
 * and the PhotoItem. PhotoViewHolder builds a new listener on every bind, so the item passed to
 * removeItem is the one the row showed at its latest bind. A click does nothing but ask the
 * presenter to remove that item.
 */
package com.dangdang.discovery.biz.bookcommend.view;

import android.view.View;

import com.dangdang.discovery.biz.bookcommend.model.PhotoItem;
import com.dangdang.discovery.biz.bookcommend.presenter.BookCommentContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PhotoDeleteClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoViewHolder holder;
    final BookCommentContract.Presenter presenter;
    /**
     * Captured at bind time, so removal targets this exact item object rather than the row's
     * current position.
     */
    final PhotoItem commentPhoto;

    PhotoDeleteClickListener(PhotoViewHolder holder, BookCommentContract.Presenter presenter, PhotoItem commentPhoto) {
        this.holder = holder;
        this.presenter = presenter;
        this.commentPhoto = commentPhoto;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, the instrumentation exit and tracking still run before
        // returning, keeping enter and exit paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30324, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Each tap calls removeItem again, so repeated taps pass the same item more than once.
        presenter.removeItem(commentPhoto);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
