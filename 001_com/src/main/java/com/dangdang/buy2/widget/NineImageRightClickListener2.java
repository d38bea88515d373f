/*
 * Handles a tap tied to a nine-image element. It logs a 1002/4604 event with an empty label, then
 * opens floor_link_url with log_right as the extra parameter.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NineImageRightClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final IndexViewMainFivePlus.EntryAdapter adapter;
    final EntryView.ElementNineImage image;

    NineImageRightClickListener2(IndexViewMainFivePlus.EntryAdapter adapter, EntryView.ElementNineImage image) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 21473, new Class[]{View.class}, Void.TYPE).isSupported) {
            // When a Robust patch supports this method, the body is skipped, but the exit call
            // still runs so the instrumentation stays paired.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Unlike the item listener, this one logs before navigating, and the event carries no URL.
        DebugLog.logEvent(this.adapter.outer.context, 1002, 4604, "", 1002, 0, "");
        PageNavigator.openPageWithParam(this.adapter.outer.context, this.image.floor_link_url, this.image.log_right);
        NBSActionInstrumentation.onClickEventExit();
    }
}
