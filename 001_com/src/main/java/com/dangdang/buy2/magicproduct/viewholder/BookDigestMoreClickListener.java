/*
 * Handles the see-all button of the book-digest floor by dispatching the floor-level link, tagged
 * with the floor name and the see-all action. The floor is read from the holder at click time, so
 * the link follows whatever floor the holder holds at that moment.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 商品详情-书摘金句-查看全部 点击事件 监听器
 */
@NBSInstrumented
public final class BookDigestMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookDigestVH holder;

    BookDigestMoreClickListener(BookDigestVH holder) {
        this.holder = holder;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19281, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no floor there is no link to open, so the tap only runs the analytics exit hooks
        // and does not navigate.
        if (holder.floor != null) {
            UrlDispatcher.getInstance()
                    .resolveAction(v.getContext(), holder.floor.linkUrl)
                    .withTrackParams("floor=书摘金句#action=查看全部")
                    .dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
