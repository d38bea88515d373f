/*
 * Opens the product page for the right-hand item of a row when it is clicked, adding "bangid="
 * plus the row entity's id as the page parameter. Apart from its patch-redirect arguments, it does
 * the same work as the left-item listener, so a change to this navigation usually belongs in both.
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
public final class BangRightProductClickListener implements View.OnClickListener {
    /**
     * Each listener class holds its own static redirect, so a patch for this class leaves the
     * left-item listener untouched.
     */
    public static ChangeQuickRedirect changeRedirect;
    final BangListAdapter adapter;
    final BangItemEntity item;
    final BangListItemEntity bang;

    BangRightProductClickListener(BangListAdapter bangListAdapter, BangItemEntity bangItemEntity, BangListItemEntity bangListItemEntity) {
        this.adapter = bangListAdapter;
        this.item = bangItemEntity;
        this.bang = bangListItemEntity;
    }

    public final void onClick(View v) {
    	NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 48, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The page opens with the adapter's stored Context, not the clicked view's. The item
            // and row ids are read only at click time.
            PageNavigator.openPageWithParam(this.adapter.context, NormalActivity.generateProductAction(this.item.getpId()), "bangid=" + this.bang.getId());
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
