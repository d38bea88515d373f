/*
 * Toggles the tapped grid item's selection, then brings the rest of the screen in line. The share
 * button is enabled only while something is selected, and the activity's all-selected flag and the
 * select-all label follow the adapter.
 */
package com.dangdang.buy2.cart;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 购物车分享项点击监听器，处理选中状态切换。
 *
 * @see CartShareActivity
 */
public final class CartShareItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CartShareActivity activity;

    CartShareItemClickListener(CartShareActivity activity) {
        this.activity = activity;
    }

    @Override // org.byteam.superadapter.OnItemClickListener
    public final void onItemClick(View view, int viewType, int layoutPosition) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(layoutPosition)}, this, patchRedirect, false, 7115, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.adapter.toggleSelected(layoutPosition);
        // Only the tapped cell is redrawn, not the whole grid.
        this.activity.adapter.notifyItemChanged(layoutPosition);
        this.activity.shareButton.setEnabled(this.activity.adapter.hasSelection());
        // Keeping the flag in step lets the select-all button pick the right action on its next
        // click. Selecting the last unselected item flips the flag to true, and the label becomes
        // "取消全选".
        this.activity.allChecked = this.activity.adapter.isAllSelected();
        if (this.activity.allChecked) {
            this.activity.checkAllView.setText("取消全选");
        } else {
            this.activity.checkAllView.setText("全选");
        }

    }
}
