/*
 * Renders a list of hot categories, given at construction, as name views whose color, weight and
 * background follow each CategoryItem's selected flag. Each name view carries its CategoryItem as
 * its tag, so one shared click listener can tell which item was tapped. Selection state lives in
 * the items themselves; callers change the flags and then call notifyDataSetChanged to redraw.
 */
package com.dangdang.buy2.legend.category.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 设计意图: 选择榜单品类的热门分类adapter
 */
public class LegendHotCategoryAdapter extends RecyclerView.Adapter{

    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Held by reference, so flags changed elsewhere on these same objects appear on the next bind.
     */
    private List<CategoryItem> items;
    /**
     * Read when each ViewHolder is constructed, so it must be set before the list first creates
     * holders; holders built earlier keep the listener they got, possibly null.
     */
    private View.OnClickListener clickListener;

    public LegendHotCategoryAdapter(Context context, List<CategoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 13767, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        View view = View.inflate(context, R.layout.legend_hot_category_item_layout,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 13768, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        RecyclerView.ViewHolder hotHolder = (ViewHolder) holder;
        CategoryItem item = items.get(position);
        if (item != null){
            ((ViewHolder)hotHolder).nameView.setText(item.name);
            ((ViewHolder)hotHolder).nameView.setTag(item);
            // Selected items get bold text, the highlight color and the selected background, and
            // others revert all three, which matters because recycled views keep their previous
            // styling.
            if (item.selected) {
                ((ViewHolder)hotHolder).nameView.setTextColor(Color.parseColor("#FF463c"));
                ((ViewHolder)hotHolder).nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((ViewHolder) hotHolder).nameView.setBackgroundResource(R.drawable.hot_category_selected_shape);
                item.selected = true;
            } else {
                ((ViewHolder)hotHolder).nameView.setTextColor(Color.parseColor("#141414"));
                ((ViewHolder)hotHolder).nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((ViewHolder) hotHolder).nameView.setBackgroundResource(R.drawable.hot_category_unselected_shape);
                item.selected = false;
            }
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13769, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The listener is attached to the name view rather than the whole item, matching the
            // view that carries the tag.
            nameView = itemView.findViewById(R.id.tv_name);
            nameView.setOnClickListener(clickListener);
        }
    }
}
