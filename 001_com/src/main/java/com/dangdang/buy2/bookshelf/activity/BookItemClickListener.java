package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.buy2.bookshelf.model.BookShelfItemModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BookItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final BookShelfMainActivity activity;

    BookItemClickListener(BookShelfMainActivity bookShelfMainActivity) {
        activity = bookShelfMainActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Every path must end with the exit and tracking calls below, matching the early return on
        // the patched path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8386, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tag must be a BookShelfItemModel or null; any other type throws ClassCastException.
        // Views without a model or with an empty bookId are ignored, but the click is still
        // tracked.
        BookShelfItemModel model = (BookShelfItemModel) v.getTag();
        if (!(model == null || StringUtils.isEmpty(model.bookId))) {
            UrlDispatcher.getInstance().resolveAction(activity.mContext, "product://pid=" + model.bookId).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
