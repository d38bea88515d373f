/*
 * A per-row listener that holds the adapter, for its context, and the row's holder. The name view
 * is read at click time, so the copied text is whatever that view shows when tapped.
 */
package com.dangdang.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Copy button of an open DiscountCouponAdapter row: puts the text of the row's name view on the
 * clipboard.
 */
public final class CopyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscountCouponAdapter adapter;
    final DiscountCouponAdapter.ViewHolder holder;

    CopyClickListener(DiscountCouponAdapter adapter, DiscountCouponAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A patch that handles the click returns isSupported true, and the copy is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 377, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ((ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", holder.nameView.getText()));
    }
}
