/*
 * Opens the community page of the user who wrote a short comment, unless the comment is marked
 * anonymous. The comment is read from a keyed tag on the clicked view, and NBS and Sensors calls
 * close each of the three return paths.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShortCommentUserClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicProductShortCommentAdapter adapter;

    ShortCommentUserClickListener(MagicProductShortCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // With a Robust patch installed, the patch handles the click, and the return still closes
        // the NBS event and reports the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18064, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Reads the tag stored under key 0x7fffffff, not the plain tag, so binding code must store
        // the comment under that same key. A null result throws on the next line.
        ProductComment info = (ProductComment) view.getTag(0x7fffffff);
        // anonymous comments do not open the user's community page
        if ("1".equals(info.is_anonymous)) {
            // The skipped click is still closed and reported, so the enter and exit calls stay
            // paired.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String cust_id = info.cust_id;
        UrlDispatcher.getInstance().resolveAction(adapter.getContext(), "mycommunity://cust_id=".concat(String.valueOf(cust_id))).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
