/*
 * Returns each recycled feed row to the ItemBinder that bound it, found in the fragment's
 * dataManager.binders under a key built from three view tags; rows without the first tag are
 * skipped.
 */
package com.dangdang.buy2.index.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.index.bindview.ItemBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public class HomeRecyclerListener implements RecyclerView.RecyclerListener {
    public static ChangeQuickRedirect changeRedirect;
    final  HomeFragment fragment ;

    HomeRecyclerListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeRedirect, false, 16371, new Class[]{RecyclerView.ViewHolder.class}, void.class).isSupported) return;
        if (holder == null || holder.itemView == null) {
            return;
        }
        SuperViewHolder h = (SuperViewHolder) holder;
        // The key is alias + type + view type, with view type -1 when its tag is absent; alias a,
        // type b and view type 3 give "ab3", and a missing type joins as "null".
        String alias = (String) h.itemView.getTag(1073741824);
        String type = (String) h.itemView.getTag(536870912);
        Object viewType = h.itemView.getTag(268435456);
        int vt = -1;
        if (viewType != null) {
            vt = (Integer) viewType;
        }
        if (alias == null) {
            return;
        }
        ItemBinder binder = fragment.dataManager.binders.get(alias + type + vt);
        if (binder != null) {
            binder.recycle(h);
        }
    }
}
