/*
 * Click listener that SaleAfterFindCallback attaches when exactly one reverse apply is found. It
 * opens RXSaleAfterSelectDetailsActivity for the first entry of the activity's applyList and
 * passes that entry's reverseApplyId under the same key the create-apply callback uses, inside
 * instrumentation enter and exit calls.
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
public final class SaleAfterDetailClickListener
        implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect quickRedirect;
    final SaleAfterFindCallback parent;

    SaleAfterDetailClickListener(SaleAfterFindCallback saleafterfindcallback)
    {
        parent = saleafterfindcallback;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch-handled click skips the body but still closes the instrumented click.
        if(PatchProxy.proxy(new Object[] {
                view
        }, this, quickRedirect, false, 5024, new Class[] {
                View.class
        }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else
        {
            // Index 0 is read without a size check; the find callback adds the single found apply
            // to applyList before attaching this listener.
            RXApplyList rxapplylist = parent.activity.applyList.get(0);
            Intent intent = new Intent(parent.activity, RXSaleAfterSelectDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("reverseApplyId", rxapplylist.reverseApplyId);
            intent.putExtras(bundle);
            parent.activity.startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }
}
