/*
 * Base for the "my Q&A" list adapters. It holds the QaItem rows and an optional footer view, and
 * counts the footer as one extra row placed after all the items.
 */
package com.dangdang.buy2.productqa.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.productqa.model.QaItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public abstract class MyQAFragmentBaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * setItems swaps this reference and sends no change notification, so callers must notify after
     * replacing the list.
     */
    public ArrayList<QaItem> items = new ArrayList<>();
    protected View footerView;

    public final void setItems(ArrayList<QaItem> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18299, new Class[0], Integer.TYPE);
        // Example: 5 items with a footer give 6 rows; without a footer they give 5.
        return result.isSupported ? (int) result.result : this.footerView == null ? this.items.size() : this.items.size() + 1;
    }

    // 1 is the footer row, 2 a normal item
    @Override
    public final int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 18300, new Class[]{Integer.TYPE}, Integer.TYPE);
        // With a footer and 3 items, getItemCount is 4, so position 3 is the footer row and
        // positions 0–2 are items.
        return result.isSupported ? (int) result.result : this.footerView == null ? 2 : position == this.getItemCount() - 1 && this.footerView != null ? 1 : 2;
    }

    public final void setFooterView(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18301, new Class[]{View.class}, Void.TYPE).isSupported) return;
        this.footerView = v;
        // The footer's row is the new last position, which is why the field is set before
        // getItemCount() - 1 is computed.
        this.notifyItemInserted(this.getItemCount() - 1);
    }

}
