/*
 * Toggles the confirm mark of one gift pack row between two icon-font glyphs, then notifies the
 * adapter's clickListener with the confirm view. The state is not stored anywhere; it is read back
 * from the text the view currently shows. setStyledText writes both the new glyph and its colour.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftPackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final GiftPackAdapter adapter;

    final GiftPackAdapter.ViewHolder holder;

    GiftPackClickListener(GiftPackAdapter adapter, GiftPackAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9917, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // If the view shows the icon_font_6af glyph, it becomes the round checked glyph in
        // #FF463C. Any other text, including the checked glyph, switches back to icon_font_6af in
        // #D1D1D1.
        if (holder.confirmView.getText().equals(adapter.context.getResources().getString(R.string.icon_font_6af))) {
            adapter.setStyledText(holder.confirmView, "#FF463C", adapter.context.getResources().getString(R.string.icon_font_round_checked));
        } else {
            adapter.setStyledText(holder.confirmView, "#D1D1D1", adapter.context.getResources().getString(R.string.icon_font_6af));
        }
        // This call comes after the glyph is switched, so the outer listener sees the new state on
        // the view.
        adapter.clickListener.onClick(holder.confirmView);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
