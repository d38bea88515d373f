/*
 * Marks the tapped row as selected in the gift list adapter; GiftListConfirmClick later reads that
 * selection through getSelectedItem.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 点击列表 item 设置选中位置。
 */
public final class GiftListItemClick implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final GiftListDialogFragment fragment;

    GiftListItemClick(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        // The int arguments are boxed for the Object array, while their declared types stay
        // Integer.TYPE to match the primitive signature.
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 35684,
                new Class[]{View.class, Integer.TYPE, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Only the position inside the section (position) is used. The section index viewType is ignored.
        fragment.giftAdapter.setSelectedPosition(position);
    }
}
