/*
 * Title-button click handler for the single-apply case: it opens RXSaleAfterSelectDetailsActivity
 * with the reverseApplyId of the first entry in the activity's applyList.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dangdang.model.RXApplyList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AfterSaleDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AfterSaleCallback outer;

    AfterSaleDetailClickListener(AfterSaleCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each return path calls onClickEventExit after onClickEventEnter, so the instrumentation
        // calls stay paired even when the body is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5104, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Relies on AfterSaleCallback having added the one apply to applyList before it attached
        // this listener; an empty applyList would throw here.
        RXApplyList applyItem = this.outer.activity.applyList.get(0);
        Intent intent = new Intent(this.outer.activity, RXSaleAfterSelectDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("reverseApplyId", applyItem.reverseApplyId);
        intent.putExtras(bundle);
        this.outer.activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
