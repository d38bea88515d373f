/*
 * Binds a sort header list by forwarding it to a SortHeaderVH that the constructor builds over the
 * item view. bindItem casts its untyped arguments to a List and a GroupDetailView and ignores a
 * null list.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.pintuan.viewholder.section.SortHeaderVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SortTagViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    private SortHeaderVH tagViewGroup;

    @Override
    public final void bindItem(Object headers, Object callback, int position) {
        // Arguments of other types make these casts throw ClassCastException before any binding
        // happens.
        List headerDataList = (List) headers;
        GroupDetailContract.GroupDetailView view = (GroupDetailContract.GroupDetailView) callback;
        if (PatchProxy.proxy(new Object[]{headerDataList, view, position}, this, patchRedirect, false, 17757, new Class[]{List.class, GroupDetailContract.GroupDetailView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (headerDataList == null) {
            return;
        }
        tagViewGroup.bindItem(headerDataList, view, position);
    }

    public SortTagViewHolder(@NonNull View itemView) {
        super(itemView);
        // tagViewGroup is set only here, and bindItem relies on it being non-null.
        this.tagViewGroup = new SortHeaderVH();
        this.tagViewGroup.initViews((ViewGroup) itemView);
    }
}
