/*
 * Handles a tap on a share-list item. It toggles that item's selection in the adapter and enables
 * the share button only while something is selected. It then updates the fragment's allChecked
 * flag and check-all label.
 */
package com.dangdang.buy2.cart.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享条目点击监听器
 */
public final class ShareItemClickListener implements org.byteam.superadapter.OnItemClickListener {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例
     */
    final CartShareFragment patchedOuterThis;

    /**
     * ShareItemClickListener 构造方法，初始化父类实例
     *
     * @param fragment 父类实例
     */
    ShareItemClickListener(CartShareFragment fragment) {
        patchedOuterThis = fragment;
    }

    /**
     * The third argument j is used as the adapter position; the view and the second argument are
     * not read.
     */
    @Override
    public final void onItemClick(View view, int i, int j) {
        if (PatchProxy.proxy(new Object[]{
                view, Integer.valueOf(i), Integer.valueOf(j)
        }, this, quickRedirect, false, 8832, new Class[]{
                View.class, Integer.TYPE, Integer.TYPE
        }, Void.TYPE).isSupported) {
            return;
        }
        // The selection is toggled first and then only that position is redrawn, so just the
        // tapped row updates.
        patchedOuterThis.adapter.toggleSelected(j);
        patchedOuterThis.adapter.notifyItemChanged(j);
        // Example: unselecting the only selected item leaves hasSelection false, which disables
        // the share button.
        patchedOuterThis.shareButton.setEnabled(patchedOuterThis.adapter.hasSelection());
        patchedOuterThis.allChecked = patchedOuterThis.adapter.isAllSelected();
        // allChecked is recomputed after every toggle, and the label switches between its two
        // texts from that value.
        if (patchedOuterThis.allChecked)
            patchedOuterThis.checkAllText.setText("\u53D6\u6D88\u5168\u9009");
        else
            patchedOuterThis.checkAllText.setText("\u5168\u9009");
    }
}
