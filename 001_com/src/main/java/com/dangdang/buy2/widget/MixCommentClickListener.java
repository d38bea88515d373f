/*
 * Click handler for a mixed book-comment entry. It first logs the click with the outer view's
 * position and an event id derived from the entry's index. It then opens the entry's page, either
 * natively or as a CMS page through the URL dispatcher.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MixCommentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ItemViewBookComment.ItemViewMixBookComment bookComment;
    final EntryView.EntryViewMixComment mixComment;

    MixCommentClickListener(ItemViewBookComment.ItemViewMixBookComment bookComment, EntryView.EntryViewMixComment mixComment) {
        this.bookComment = bookComment;
        this.mixComment = mixComment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25511, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The event id is the index offset by 4140, so the entry at index 2 logs 4142. Logging
        // happens before navigation, so a failed open still leaves a logged click.
        AppLogger.logEvent(this.bookComment.context, this.bookComment.outer.position, this.bookComment.index + 4140, "", 0);
        if (!UrlRouter.isNativeUrl(this.mixComment.pageId)) {
            UrlDispatcher.getInstance().resolveAction(this.bookComment.outer.context, "cms://page_id=" + this.mixComment.pageId).start();
        } else {
            UrlRouter.openNative(this.bookComment.context, this.mixComment.pageId);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
