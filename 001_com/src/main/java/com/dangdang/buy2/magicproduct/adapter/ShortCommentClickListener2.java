/*
 * Passes clicks on a short-comment view, together with the comment stored in the view's tag, to
 * the adapter's handleCommentClick, which decides what happens. The NBS enter call and the exit
 * plus Sensors report wrap both return paths.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.dangdang.model.ProductComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShortCommentClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicProductShortCommentAdapter adapter;

    ShortCommentClickListener2(MagicProductShortCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // With a Robust patch installed, the patch handles the click, and the early return still
        // closes the NBS event and reports the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18065, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The cast throws if the tag holds anything other than a ProductComment. A null tag is
        // passed on as null.
        ProductComment info = (ProductComment) view.getTag();
        adapter.handleCommentClick(view, info);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
