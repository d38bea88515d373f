/*
 * Opens the product page for the left-hand item of a row when it is clicked, and passes "bangid="
 * plus the row entity's id as the page parameter. The adapter supplies the Context. The two
 * entities captured at construction supply the product id and the row id when the click happens.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.BangItemEntity;
import com.dangdang.model.BangListItemEntity;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BangLeftProductClickListener implements View.OnClickListener {
    /**
     * Redirect checked by PatchProxy. When a patch reports the call as supported, onClick skips
     * its own body.
     */
    public static ChangeQuickRedirect changeRedirect;
    final BangListAdapter adapter;
    final BangItemEntity item;
    final BangListItemEntity bang;

    BangLeftProductClickListener(BangListAdapter bangListAdapter, BangItemEntity bangItemEntity, BangListItemEntity bangListItemEntity) {
        this.adapter = bangListAdapter;
        this.item = bangItemEntity;
        this.bang = bangListItemEntity;
    }

    public final void onClick(View view) {
    	// Each path out of onClick must call onClickEventExit after this enter call, so the early
    	// return below also closes the event.
    	NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 47, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Example: if getpId returns 123 and getId returns 9, the product action for 123 opens
        // with the parameter string "bangid=9".
        PageNavigator.openPageWithParam(this.adapter.context, NormalActivity.generateProductAction(this.item.getpId()), "bangid=" + this.bang.getId());
        NBSActionInstrumentation.onClickEventExit();
    }
}
