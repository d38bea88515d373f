/*
 * Toggles one row of the share fragment when it is tapped and brings the controls in line: the row
 * is redrawn, the share button stays enabled only while some row is checked, and the all_checked
 * flag and select-all label follow the adapter.
 */
package com.dangdang.buy2.cart.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class ShareSelectAllItemListener implements OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CartShareFragment fragment;

    ShareSelectAllItemListener(CartShareFragment fragmentT) {
        this.fragment = fragmentT;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {

        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, changeQuickRedirect, false, 7462, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.fragment.adapter.toggleChecked(position);
        this.fragment.adapter.notifyItemChanged(position);
        // Read after toggling, so the button reflects the row just changed.
        this.fragment.shareButton.setEnabled(this.fragment.adapter.hasChecked());
        this.fragment.all_checked = this.fragment.adapter.isAllChecked();
        // The label offers the opposite action: with every row checked it offers to cancel
        // select-all, otherwise it offers select-all.
        if (this.fragment.all_checked) {
            this.fragment.checkAllText.setText("取消全选");
        } else {
            this.fragment.checkAllText.setText("全选");
        }
    }
}
