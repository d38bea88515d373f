/*
 * Opens the link of one book-digest entry when it is tapped. Each listener is built with the
 * holder and the single model it belongs to, so the URL comes from that model and not from the
 * floor. The dispatch carries a fixed track parameter naming the floor. The click-enter and
 * click-exit analytics hooks wrap every path, including the early return.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;

import com.dangdang.buy2.magicproduct.model.BookDigestModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 商品详情-书摘金句-item 点击事件 监听器
 */
@NBSInstrumented
public final class BookDigestItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookDigestVH holder;
    final BookDigestModel model;

    BookDigestItemClickListener(BookDigestVH holder, BookDigestModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch handles the click, the exit hooks still run before the return, so each enter
        // call is matched by an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19283, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance()
                .resolveAction(v.getContext(), model.linkUrl)
                .withTrackParams("floor=书摘金句")
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
