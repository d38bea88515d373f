/*
 * Row click handler for the gift list. It marks the tapped position as selected in the gift
 * adapter, and GiftConfirmClickListener later reads that selection through getSelectedItem.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class GiftItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final GiftListDialogFragment fragment;

    GiftItemClickListener(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View itemView, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, viewType, position}, this, patchRedirect, false, 30869, new Class[]{View.class,
                Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // itemView and viewType are ignored; only the position is used.
        fragment.giftAdapter.setSelectedPosition(position);
    }
}
