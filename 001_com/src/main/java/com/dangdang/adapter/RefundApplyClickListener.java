/*
 * Opens the after-sale detail screen for one return or exchange application when its row container
 * is clicked, passing only reverseApplyId in the intent extras. The adapter, used for its context,
 * and the application are captured when the row is bound.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dangdang.model.RXApplyList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RefundApplyClickListener implements android.view.View.OnClickListener {
    final RefundApplyAdapter adapter;
    final RXApplyList apply;

    RefundApplyClickListener(RefundApplyAdapter adapter, RXApplyList info) {
        this.adapter = adapter;
        apply = info;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch proxy handles the call, only the instrumentation exit runs; each branch
        // ends with onClickEventExit to balance the entry.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 953, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            Intent intent = new Intent(adapter.context, com.dangdang.buy2.activities.RXSaleAfterSelectDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("reverseApplyId", apply.reverseApplyId);
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    public static ChangeQuickRedirect redirect;
}
