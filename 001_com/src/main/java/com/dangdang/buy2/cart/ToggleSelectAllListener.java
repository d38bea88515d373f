/*
 * Switches between selecting and clearing every item in the share grid, based on the activity's
 * allChecked flag. It also updates the share button and this button's label to match.
 */
package com.dangdang.buy2.cart;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 全选/取消全选按钮点击监听器，处理全选/取消全选操作。
 *
 * @see CartShareActivity
 */
@NBSInstrumented
public final class ToggleSelectAllListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CartShareActivity activity;

    ToggleSelectAllListener(CartShareActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7119, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // If every item is already selected, the click clears them all, disables sharing and shows
        // "全选". Otherwise it selects all items, enables sharing and shows "取消全选".
        if (this.activity.allChecked) {
            this.activity.adapter.setAllSelected(false);
            this.activity.shareButton.setEnabled(false);
            this.activity.checkAllView.setText("全选");
        } else {
            this.activity.adapter.setAllSelected(true);
            this.activity.shareButton.setEnabled(true);
            this.activity.checkAllView.setText("取消全选");
        }
        // The flag is flipped only after the branch, because the branch has to read its old value.
        this.activity.allChecked = !this.activity.allChecked;

        NBSActionInstrumentation.onClickEventExit();
    }
}
