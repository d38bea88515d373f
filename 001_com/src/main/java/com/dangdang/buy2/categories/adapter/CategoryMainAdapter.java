/*
 * Shows first-level categories in a RecyclerView, one CategoryMainVH per CategoryFirstLevelInfo.
 * Row clicks go to a settable ItemSelectListener through a CategoryMainClickListener made at bind
 * time.
 */
package com.dangdang.buy2.categories.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NormalAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.categories.viewholder.CategoryMainVH;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CategoryMainAdapter extends NormalAdapter {
    public static ChangeQuickRedirect redirector;
    private Context context;
    /**
     * Read on each click, not at bind time, so a listener set after the rows are bound still
     * receives clicks; while it is null, clicks are ignored.
     */
    ItemSelectListener selectListener;

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface ItemSelectListener {
        void onItemSelected(int i);
    }

    public CategoryMainAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, Integer.valueOf(i)}, this, redirector, false, 7884, new Class[]{ViewGroup.class, Integer.TYPE}, CategoryMainVH.class);
        if (result.isSupported) {
            return (CategoryMainVH) result.result;
        }
        return new CategoryMainVH(this.context, LayoutInflater.from(this.context).inflate(R.layout.category_main_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CategoryMainVH categoryMainVH = (CategoryMainVH) viewHolder;
        if (PatchProxy.proxy(new Object[]{categoryMainVH, Integer.valueOf(i)}, this, redirector, false, 7885, new Class[]{CategoryMainVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        categoryMainVH.bind((CategoryFirstLevelInfo) getItem(i));
        // A new click listener is attached on every bind and captures the position i of that bind,
        // replacing any listener left from the holder's previous use.
        categoryMainVH.itemView.setOnClickListener(new CategoryMainClickListener(this, i));
    }

    public final void setSelectListener(ItemSelectListener itemSelectListener) {
        this.selectListener = itemSelectListener;
    }

}
