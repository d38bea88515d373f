/*
 * Forwards a tap on one carousel image to the listener held by its ImagePagerAdapter, passing the
 * page position and image captured when this object was built.
 */
package com.dangdang.core.ui.autoscrollview.adapter;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 轮播图 点击响应接口类
 *
 */
@NBSInstrumented
 final public class ImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final int position;
    final EntryView.EntryViewImage image;
    final ImagePagerAdapter adapter;

    ImageClickListener(ImagePagerAdapter adapter, int position, EntryView.EntryViewImage image) {
        this.adapter = adapter;
        this.position = position;
        this.image = image;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, the body is skipped, but the
        // instrumentation exit and click tracking still run, so both return paths pair the enter
        // with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28763, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The adapter's listener is read at click time, so a listener set after this object was
        // built is still used; when it is null the tap is only tracked.
        if (adapter.listener != null) {
            adapter.listener.onClick(position, image);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
