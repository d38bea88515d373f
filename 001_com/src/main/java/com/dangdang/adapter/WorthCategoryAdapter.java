/*
 * Backs a list of WorthCategory entries, drawing each name as a sort tab. One category can be
 * marked as selected through setSelectedCategory. getView compares each row's category with it
 * using equals: the matching row gets red text and the down background, and every other row gets
 * grey text and the plain background. Rows are reused through a view holder in each view's tag.
 * Each overridden method first lets PatchProxy supply the result.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.WorthCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class WorthCategoryAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The empty list is replaced by whatever the constructor receives, which may be null; getCount
     * treats null as zero rows.
     */
    private List<WorthCategory> categories = new ArrayList<>();
    private Context context;
    /**
     * Null means no row is highlighted.
     */
    private WorthCategory selectedCategory = null;

    final class WorthCategoryViewHolder {
        TextView nameView;

        WorthCategoryViewHolder() {
        }
    }

    public WorthCategoryAdapter(Context context, List<WorthCategory> list) {
        this.context = context;
        this.categories = list;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 182, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (this.categories != null) {
            return this.categories.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 183, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Returns the WorthCategory at that position, so the index must be below getCount.
        return this.categories.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 184,
                new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        WorthCategoryViewHolder worthCategoryViewHolder;
        View view = convertView;
        if (convertView == null) {
            worthCategoryViewHolder = new WorthCategoryViewHolder();
            // Inflated against the parent without attaching, so the row keeps the parent's layout
            // params.
            view = LayoutInflater.from(this.context).inflate(R.layout.item_brand_detail_sort, parent, false);
            worthCategoryViewHolder.nameView = (TextView) view.findViewById(R.id.sort_tv);
            view.setTag(worthCategoryViewHolder);
        } else {
            worthCategoryViewHolder = (WorthCategoryViewHolder) convertView.getTag();
        }
        WorthCategory worthCategory = this.categories.get(position);
        // Both styles are set on every bind, so a recycled row that was highlighted loses the
        // highlight when its new category is not the selected one.
        if (this.selectedCategory == null || !this.selectedCategory.equals(worthCategory)) {
            worthCategoryViewHolder.nameView.setTextColor(Color.parseColor("#646464"));
            worthCategoryViewHolder.nameView.setBackgroundResource(R.drawable.ic_brand_sort);
        } else {
            worthCategoryViewHolder.nameView.setTextColor(this.context.getResources().getColor(R.color.color_worth_red));
            worthCategoryViewHolder.nameView.setBackgroundResource(R.drawable.ic_brand_sort_down);
        }
        worthCategoryViewHolder.nameView.setText(worthCategory.name);
        return view;
    }

    /**
     * Only stores the category. Rows already on screen change the next time the list calls
     * getView, for example after notifyDataSetChanged.
     */
    public final void setSelectedCategory(WorthCategory worthCategory) {
        this.selectedCategory = worthCategory;
    }
}
