/*
 * Handles a tap on an image row of a RichAdapter. It clears the previous selection, makes the
 * tapped row current and selected, hides the keyboard, and then passes the holder and an index to
 * the adapter's onImageClick. The current row comes from the image view's plain tag. The index
 * given to onImageClick comes from the clicked view's tag under key Integer.MAX_VALUE. Both tags
 * must hold Integers.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RichImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;
    final RichAdapter adapter;
    final RichAdapter.ImageHolder holder;

    RichImageClickListener(RichAdapter adapter, RichAdapter.ImageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirectPatch, false, 1063, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // resetSelection runs first, so the old selection is cleared before selectItem marks the
        // tapped row.
        this.adapter.resetSelection();
        this.adapter.currentPosition = (Integer) this.holder.imageView.getTag();
        this.adapter.selectItem(this.adapter.currentPosition);
        // The adapter's activity is passed as a Context to hide the keyboard before onImageClick
        // runs.
        KeyboardUtils.hideKeyboard((Context) this.adapter.activity);
        this.adapter.onImageClick(this.holder, ((Integer) view.getTag(Integer.MAX_VALUE)).intValue());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
