/*
 * Closes the book info bottom sheet by calling the owning fragment's hideSheet when the view is
 * clicked. The click instrumentation's enter call runs first, and its exit and tracking calls run
 * on both the hot-patched path and the normal path, so every return is paired with an exit.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MagicBookInfoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicBookInfoDialogFragment fragment;

    MagicBookInfoClickListener(MagicBookInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18168, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Nothing else happens on click, so the sheet closes no matter which view this listener is
        // set on.
        fragment.hideSheet();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
