/*
 * Feeds a list of WorthCategory entries to a list view and shows each category's name. The entry
 * equal to the selected category gets the selected color, and every other entry gets the normal
 * color. The caller sets both colors and the selection through the setters, which only store
 * values, so rows change only when the list next calls getView. Row views are reused through a
 * holder kept in each view's tag.
 */
package com.dangdang.adapter;

import android.content.Context;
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

/**
 * 值得买分类列表适配器
 */
public final class WorthCategoryAdapter2 extends BaseAdapter {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Null means no row is highlighted. Matching uses WorthCategory.equals, so a different object
     * that is equal to a listed one is still highlighted.
     */
    private WorthCategory selectedCategory = null;
    private Context context;
    /**
     * This empty list is replaced by whatever the constructor receives, which may be null.
     */
    private List<WorthCategory> categories = new ArrayList();
    /**
     * Both colors stay 0 until set, and as an Android color int 0 is fully transparent.
     */
    private int normalTextColor;
    private int selectedTextColor;

    public WorthCategoryAdapter2(Context context, List<WorthCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1106, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list reports zero rows, so a list view shows no rows and asks for no items.
        return categories != null ? categories.size() : 0;
    }

    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 1107, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return categories.get(position);
    }

    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeRedirect, false, 1108, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        WorthSortViewHolder holder;
        if (convertView == null) {
            holder = new WorthSortViewHolder();
            // Inflating with the parent but with attachToRoot false keeps the row's layout params
            // without adding it to the parent, which the list view does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_worth_sort, parent, false);
            holder.sortText = (TextView) convertView.findViewById(R.id.sort_tv);
            convertView.setTag(holder);
        } else {
            holder = (WorthSortViewHolder) convertView.getTag();
        }
        WorthCategory worthCategory = categories.get(position);
        // Example: if the selection equals the third category, position 2 gets selectedTextColor
        // and every other position gets normalTextColor. A reused view is always recolored, so an
        // old highlight never carries over.
        if (selectedCategory != null && selectedCategory.equals(worthCategory)) {
            holder.sortText.setTextColor(selectedTextColor);
        } else {
            holder.sortText.setTextColor(normalTextColor);
        }
        holder.sortText.setText(worthCategory.name);
        return convertView;
    }

    public final void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public final void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    /**
     * Only stores the value; rows pick it up the next time getView runs for them.
     */
    public final void setSelectedCategory(WorthCategory worthCategory) {
        selectedCategory = worthCategory;
    }

    final class WorthSortViewHolder {
        TextView sortText;
    }
}
