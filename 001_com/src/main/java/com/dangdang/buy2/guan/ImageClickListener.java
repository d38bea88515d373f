/*
 * Opens a tapped image item's link through the URL dispatcher, tagging the route with a floor
 * parameter built from the item's floor id and position.
 */
package com.dangdang.buy2.guan;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ImageVH holder;
    final GuanInfo info;

    ImageClickListener(ImageVH holder, GuanInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust patch proxy reports the call as supported, patched code has handled the
        // click, so return early while still closing the instrumented event.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11542, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A link of "-1" skips navigation, but the exit call below still runs.
        if (!"-1".equals(info.linkUrl)) {
            String extraPath;
            // brand_day keeps the position as is while other models add one, so position 2 on
            // floor F gives floor=F-2 or floor=F-3.
            if ("brand_day".equals(info.modelName)) {
                extraPath = "floor=" + info.floorIdentification + "-" + info.position;
            } else {
                extraPath = "floor=" + info.floorIdentification + "-" + (info.position + 1);
            }
            UrlDispatcher.getInstance().route(v.getContext(), info.linkUrl).setExtraParams(extraPath).setTrackParams(extraPath).open();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
