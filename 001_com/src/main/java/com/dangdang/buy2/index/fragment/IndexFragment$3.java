/*
 * Listens for rows being recycled in the fragment's list and asks the matching item binder to
 * reset that row's views. It reads three tags from the row's root view, joins them into a key and
 * looks the key up in the fragment data manager's adapter map. Rows without the first tag are left
 * alone.
 */
package com.dangdang.buy2.index.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.index.block.ItemBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public class IndexFragment$3 implements RecyclerView.RecyclerListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final IndexFragment fragment;

    IndexFragment$3(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // When a Robust patch redirect is installed and supports this method, the patched code
        // handles the call and this body is skipped.
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 13491, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder == null) {
            return;
        }

        // The cast expects every holder in this list to be a SuperViewHolder; any other holder
        // type throws ClassCastException.
        SuperViewHolder superViewHolder = (SuperViewHolder) holder;
        if (holder.itemView == null) {
            return;
        }

        String sortnum = (String) superViewHolder.itemView.getTag(1073741824);
        String itemtype = (String) superViewHolder.itemView.getTag(Integer.MIN_VALUE);
        Object obj = superViewHolder.itemView.getTag(536870912);
        // A missing position tag leaves -1, which still becomes part of the lookup key.
        int position = -1;
        if (obj != null) {
            position = (Integer) obj;
        }
        if (sortnum != null) {
            // The key is plain string concatenation: sortnum "3", itemtype "banner" and position 5
            // give "3banner5". A null itemtype becomes the text "null".
            ItemBinder adapter = fragment.dataManager.adapterMap.get(sortnum + itemtype + position);
            if (adapter != null) {
                adapter.resetViews(superViewHolder);
            }
        }
    }
}
