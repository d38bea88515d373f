/*
 * Shows a row of category names with one position drawn as selected. Bind styles the tag at
 * selectedPosition bold at 12dp with a background, and the rest normal at 13dp with none. Each row
 * gets a click listener built with the adapter and its position. The list comes from setItems,
 * which refreshes the whole adapter. setSelectedPosition only stores the index, so the new
 * selection appears only after the rows rebind.
 */
package com.dangdang.buy2.legend.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.CategoryInfo2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LegendCategoryTagsAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<CategoryInfo2> items;
    OnTagClickListener listener;
    /**
     * Starts at 0, so the first tag is drawn selected until another index is set. An index outside
     * the list selects no tag.
     */
    private int selectedPosition;

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryTagsVH vh = (CategoryTagsVH) holder;
        if (!PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, changeQuickRedirect, false, 16703, new Class[]{CategoryTagsVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            vh.tagView.setText(this.items.get(position).name);
            if (position == this.selectedPosition) {
                // Style 1 is Typeface.BOLD and style 0 below is NORMAL. setSelected also switches
                // any state-based drawables or colors in the item layout.
                vh.tagView.setTypeface(Typeface.defaultFromStyle(1));
                vh.tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
                vh.tagView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.legend_category_tag_bg));
                vh.tagView.setSelected(true);
            } else {
                vh.tagView.setTypeface(Typeface.defaultFromStyle(0));
                vh.tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
                vh.tagView.setBackgroundDrawable(null);
                vh.tagView.setSelected(false);
            }
            // A new listener is made on each bind, so a recycled holder reports its current
            // position.
            vh.itemView.setOnClickListener(new CategoryTagClickListener(this, position));
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 16702, new Class[]{ViewGroup.class, Integer.TYPE}, CategoryTagsVH.class);
        if (proxyResult.isSupported) {
            return (CategoryTagsVH) proxyResult.result;
        }
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.legend_category_tags_item, parent, false);
        return new CategoryTagsVH(itemView);
    }

    public LegendCategoryTagsAdapter(Context context) {
        this.context = context;
    }

    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16704, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list reports zero rows, so bind is not reached before setItems.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    public final void setItems(List<CategoryInfo2> items) {
        if (!PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 16705, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.items = items;
            // Rebinds every row, which also applies any selectedPosition set since the last
            // refresh.
            notifyDataSetChanged();
        }
    }

    public final List<CategoryInfo2> getItems() {
        return this.items;
    }

    public final CategoryInfo2 getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 16706, new Class[]{Integer.TYPE}, CategoryInfo2.class);
        if (proxyResult.isSupported) {
            return (CategoryInfo2) proxyResult.result;
        }
        // Unlike getItemCount, this has no null or range guard, so it throws before setItems or
        // for an index outside the list.
        return this.items.get(position);
    }

    public final void setSelectedPosition(int selectedPosition) {
        // Does not notify the adapter; the new style shows only after the affected rows rebind.
        this.selectedPosition = selectedPosition;
    }

    public final void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    static class CategoryTagsVH extends RecyclerView.ViewHolder {
        private TextView tagView;

        public CategoryTagsVH(View itemView) {
            super(itemView);
            this.tagView = (TextView) itemView.findViewById(R.id.tag_tv);
        }
    }
}
