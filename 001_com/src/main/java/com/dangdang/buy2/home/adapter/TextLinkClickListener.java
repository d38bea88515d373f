/*
 * Opens a text link's URL through UrlDispatcher when it is clicked. It uses the context from the
 * HomeTextLinkAdapter holder and the item's key as both the tracking source and label.
 */
package com.dangdang.buy2.home.adapter;

import android.view.View;

import com.dangdang.buy2.home.floor.SubTitleItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TextLinkClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read only at click time, to get the context the link is started from.
     */
    final HomeTextLinkAdapter.TextLinkVH holder;
    final SubTitleItem item;

    TextLinkClickListener(HomeTextLinkAdapter.TextLinkVH holder, SubTitleItem item) {
        this.holder = holder;
        this.item = item;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The patched path still closes the instrumentation and reports the click.
        if (PatchProxy
                .proxy(new Object[]{view}, this, changeQuickRedirect, false, 13797, new Class[]{View.class},
                        Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The key is used as it is, unlike LoopItemClickListener, which adds the side and place to
        // it.
        String text = item.getKey();
        UrlDispatcher.getInstance().resolveAction(holder.context, item.linkUrl)
                .setTrackSource(text)
                .setTrackLabel(text)
                .start();

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
