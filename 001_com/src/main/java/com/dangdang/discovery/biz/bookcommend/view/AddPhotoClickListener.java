/*
 * Click handler for the cell bound by AddPhotoViewHolder. AddPhotoViewHolder creates a new one on
 * every bind. A click calls presenter.onPhotoClick(), with the two analytics agents reporting
 * before and after the call.
 */
package com.dangdang.discovery.biz.bookcommend.view;

import android.view.View;

import com.dangdang.discovery.biz.bookcommend.presenter.BookCommentContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddPhotoClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final AddPhotoViewHolder holder;
    /**
     * The presenter is fixed when the listener is built, so a click always reaches the presenter
     * of the bind that created it.
     */
    final BookCommentContract.Presenter presenter;

    AddPhotoClickListener(AddPhotoViewHolder holder, BookCommentContract.Presenter presenter) {
        this.holder = holder;
        this.presenter = presenter;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, the exit and tracking calls still run before returning.
        // This way every onClickEventEnter is paired with an onClickEventExit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30320, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        presenter.onPhotoClick();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
