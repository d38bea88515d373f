/*
 * Abstract RecyclerView base that wraps a data list with an optional header and footer view. View
 * type 0 marks the header slot, 1 the footer slot and 2 a data row. Header and footer get plain
 * CommentListVH holders, while subclasses build and bind data rows through createItemViewHolder
 * and bindItemViewHolder. getItemCount adds one slot for each of header and footer that is set,
 * and getItemViewType places them at the first and last positions.
 */
package com.dangdang.buy2.commentcentre.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.commentcentre.viewholder.CommentListVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public abstract class CommentListAdapter<T extends CommentListVH, E> extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private ArrayList<E> dataList;
    private View footerView;
    private View headerView;

    /**
     * Receives the adapter position, not the data index: with a header set, position 1 holds
     * dataList element 0.
     */
    public abstract void bindItemViewHolder(T t, int i);

    public abstract T createItemViewHolder(ViewGroup viewGroup, int i);

    public CommentListAdapter(ArrayList<E> arrayList) {
        this.dataList = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 11546, new Class[]{ViewGroup.class, Integer.TYPE}, CommentListVH.class);
        if (result.isSupported) {
            return (CommentListVH) result.result;
        }
        View view = this.headerView;
        if (view != null && i == 0) {
            return new CommentListVH(view);
        }
        View view2 = this.footerView;
        if (view2 != null && i == 1) {
            return new CommentListVH(view2);
        }
        // Any other type, including 2, is left to the subclass, which receives the view type as
        // its second argument.
        return createItemViewHolder(viewGroup, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CommentListVH holder = (CommentListVH) viewHolder;
        // Header and footer rows are never bound here; only type 2 rows reach the subclass.
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, patchRedirect, false, 11547, new Class[]{CommentListVH.class, Integer.TYPE}, Void.TYPE).isSupported && getItemViewType(i) == 2) {
            bindItemViewHolder((T) holder, i);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 11548, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // With neither extra view, every position is a data row.
        if (this.headerView == null && this.footerView == null) {
            return 2;
        }
        if (i == 0 && this.headerView != null) {
            return 0;
        }
        // Example: three data items with both header and footer give five positions, so position 4
        // is the footer and positions 1 to 3 are data rows.
        if (i == getItemCount() - 1 && this.footerView != null) {
            return 1;
        }
        return 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11549, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (this.headerView == null && this.footerView == null) {
            return this.dataList.size();
        }
        if (this.headerView == null && this.footerView != null) {
            return this.dataList.size() + 1;
        }
        if (this.headerView != null && this.footerView == null) {
            return this.dataList.size() + 1;
        }
        return this.dataList.size() + 2;
    }

    public final void setFooterView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11550, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The field is set before getItemCount is read, so the inserted position already
            // counts the footer and names the last slot.
            this.footerView = view;
            notifyItemInserted(getItemCount() - 1);
        }
    }
}
