/*
 * Switches the product list's breadcrumb category row between collapsed and expanded when an
 * expand button is tapped. The activity's expanded flag decides the direction. Both header
 * buttons, head1 and head2, are updated together so their labels and arrows always match, and each
 * label names the action the next tap will take.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 展开/收起面包屑切换监听
 */
@NBSInstrumented
public final class ExpandToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;

    ExpandToggleListener(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every exit path below calls onClickEventExit, so it stays paired with this enter call
        // for the click instrumentation.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4255, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Collapsing passes 2 and expanding passes 20 to updateBreadCategories; the flag changes
        // last, after the views are updated.
        if (activity.expanded) {
            activity.updateBreadCategories(activity.categoryList, 2);
            // While collapsed, the label reads 展开 with a down arrow, inviting the user to expand.
            activity.head1BreadExpand.setText("展开");
            activity.head2BreadExpand.setText("展开");
            activity.head1BreadExpand.setCompoundDrawables(null, null, activity.arrowDownDrawable, null);
            activity.head2BreadExpand.setCompoundDrawables(null, null, activity.arrowDownDrawable, null);
            activity.expanded = false;
        } else {
            activity.updateBreadCategories(activity.categoryList, 20);
            // While expanded, the label reads 收起 with an up arrow, inviting the user to collapse.
            activity.head1BreadExpand.setText("收起");
            activity.head2BreadExpand.setText("收起");
            activity.head1BreadExpand.setCompoundDrawables(null, null, activity.arrowUpDrawable, null);
            activity.head2BreadExpand.setCompoundDrawables(null, null, activity.arrowUpDrawable, null);
            activity.expanded = true;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
