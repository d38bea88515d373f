/*
 * Click handler that IndexIconsBinder attaches to each icon ImageView. On a tap it resolves the
 * item's linkUrl through UrlDispatcher, using the clicked view's context, and dispatches the
 * action with the item's type. NBS instrumentation enter and exit calls and Sensors click tracking
 * surround every path out of onClick.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.buy2.index.component.ComponentImage;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class IndexIconBinderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ComponentImage item;
    final IndexIconsBinder binder;

    IndexIconBinderClickListener(IndexIconsBinder indexIconsBinder, ComponentImage componentImage) {
        this.binder = indexIconsBinder;
        this.item = componentImage;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A handled redirect skips navigation but still runs the exit and tracking calls, so each
        // onClickEventEnter gets its matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 16182, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // item.type is passed as both arguments of dispatchWith. linkUrl and type are read at
        // click time from the ComponentImage captured when the listener was made.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), this.item.linkUrl).dispatchWith(this.item.type, this.item.type);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
