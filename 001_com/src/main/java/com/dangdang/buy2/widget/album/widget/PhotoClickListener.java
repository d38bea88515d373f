/*
 * Click handler that PhotoLoadCallback installs on a tile's reupload text. A click forwards the
 * callback's URL and view holder to the adapter's item listener as a photo click. It holds no
 * state beyond the callback it reads them from.
 */
package com.dangdang.buy2.widget.album.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PhotoClickListener implements View.OnClickListener {
    final PhotoLoadCallback callback;
    public static ChangeQuickRedirect changeQuickRedirect;

    PhotoClickListener(PhotoLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26392, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // itemListener is read at click time, not at install time; PhotoLoadCallback installs this
        // listener only after finding it non-null.
        this.callback.adapter.itemListener.onPhotoClick(this.callback.url, this.callback.holder);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
