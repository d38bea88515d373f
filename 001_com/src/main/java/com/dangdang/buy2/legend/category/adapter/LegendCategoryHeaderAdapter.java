/*
 * Shows a row of category names in bold, where the last entry is drawn as the current one: its
 * flag view is visible and its text uses a highlight color, while earlier entries hide the flag
 * and use the regular color. Each bound item gets a HeaderItemClickListener that reads this
 * adapter's items and selectListener fields directly, which is why those fields are
 * package-visible. setItems replaces the list and redraws everything; setSelectListener can be
 * called at any time because the field is read on each click.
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
import com.dangdang.buy2.legend.category.listener.CategoryClickListener;
import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 设计意图: 选择榜单品类的头部分类adapter
 */
public class LegendCategoryHeaderAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setItems; getItemCount treats null as an empty list, so binding only happens once
     * data exists.
     */
    List<CategoryItem> items;
    CategoryClickListener selectListener;
    private Context context;

    public LegendCategoryHeaderAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CategoryItem> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 13762, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        items = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 13763, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // Inflating with no parent means the root layout parameters from the layout file are not
        // applied; RecyclerView supplies default ones from its layout manager.
        View view = View.inflate(context, R.layout.legend_header_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 13764, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        RecyclerView.ViewHolder headerHolder = (ViewHolder) holder;
        CategoryItem item = items.get(position);
        // A null entry is skipped, leaving a recycled view showing whatever it last displayed,
        // including its old click listener.
        if (item != null) {
            ((ViewHolder) headerHolder).titleView.setText(item.name);
            ((ViewHolder) headerHolder).titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Only the final position is marked; with three items, position 2 shows the flag and
            // the highlight color.
            if (position == items.size() - 1) {
                ViewUtils.setVisibility(((ViewHolder) headerHolder).flagView, View.VISIBLE);
                ((ViewHolder) headerHolder).titleView.setTextColor(Color.parseColor("#FF463C"));
            } else {
                // INVISIBLE rather than GONE keeps the flag's space, so marked and unmarked
                // entries keep the same layout.
                ViewUtils.setVisibility(((ViewHolder) headerHolder).flagView, View.INVISIBLE);
                ((ViewHolder) headerHolder).titleView.setTextColor(Color.parseColor("#141414"));
            }
            headerHolder.itemView.setOnClickListener(new HeaderItemClickListener(this, item, position));
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13765, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void setSelectListener(CategoryClickListener selectListener) {
        this.selectListener = selectListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View flagView;
        private TextView titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            flagView = itemView.findViewById(R.id.view_flag);
        }
    }
}
