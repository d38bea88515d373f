/*
 * Opens a dialog that lists the reasons for the clicked row's item, unless a hot patch takes the
 * call. The list is backed by a ReturnReasonAdapter built from adapter.reasonsByItem for the item
 * id. A selection is handled by ReverseReasonItemClickListener, which reads this object's adapter,
 * item, holder and row position to write the choice back.
 */
package com.dangdang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.buy2.model.RXOrderItems;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReverseReasonClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectPatch;
    final ReturnGoodsAdapter adapter;
    final RXOrderItems item;
    /**
     * The list position at bind time. The item click uses it to index adapter.applyParams and find
     * the item's key in applyParamMap.
     */
    final int position;
    /**
     * The holder of the row view this listener was attached to. The selected reason is written
     * into its reason text and message box.
     */
    final com.dangdang.adapter.ReturnGoodsAdapter.ViewHolder holder;

    ReverseReasonClickListener(ReturnGoodsAdapter adapter, RXOrderItems item, com.dangdang.adapter.ReturnGoodsAdapter.ViewHolder holder, int position) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                v
        }, this, redirectPatch, false, 1000, new Class[] {
                android.view.View.class
        }, Void.TYPE);
        if(result.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A new dialog and ListView are built on every click, with no dialog shared between rows.
        CommonDialog dialog = new CommonDialog(adapter.context);
        ListView listView = new ListView(adapter.context);
        // The title is a fixed string literal.
        dialog.setTitle("\u9000\u6362\u8D27\u539F\u56E0");
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setItemsCanFocus(false);
        // The dialog lists the same list object that the item click later indexes by position, so
        // list positions and reason indices match.
        listView.setAdapter(new ReturnReasonAdapter(adapter.context, adapter.reasonsByItem.get(item.itemId), ""));
        dialog.setContentView(listView);
        dialog.show();
        // The item listener gets the dialog so it can cancel it after a selection.
        listView.setOnItemClickListener(new ReverseReasonItemClickListener(this, dialog));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
