/*
 * Click handler that opens a dialog listing the activity's reasonList. It builds a ListView with
 * no fading edge or divider, fills it through ReverseReasonAdapter and shows it in a CommonDialog.
 * It then attaches ReasonItemClickListener, which writes the chosen reason back to the activity
 * and closes the dialog.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.adapter.ReverseReasonAdapter;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReasonPickerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;

    ReasonPickerClickListener(RXProductSaleSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5100, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A null or empty reasonList makes the click do nothing beyond the paired instrumentation
        // calls.
        if (this.activity.reasonList != null && this.activity.reasonList.size() > 0) {
            CommonDialog mDialog = new CommonDialog(this.activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ListView listView = new ListView(this.activity);
            mDialog.setTitle("退换货原因");
            listView.setFadingEdgeLength(0);
            listView.setDivider(null);
            listView.setLayoutParams(params);
            listView.setItemsCanFocus(false);
            listView.setAdapter(new ReverseReasonAdapter(this.activity, this.activity.reasonList, ""));
            mDialog.setContentView(listView);
            mDialog.show();
            // The item listener is given the dialog so it can cancel it once a reason is chosen.
            listView.setOnItemClickListener(new ReasonItemClickListener(this, mDialog));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
