/*
 * List adapter for worth-to-buy sort categories, one text row each. The category equal to
 * selectedCategory is drawn in selectedColor and every other one in normalColor. The three setters
 * only store values, so callers must set both colors before rows are drawn and call
 * notifyDataSetChanged after changing the selection.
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

public final class WorthSortAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    final class SortHolder {
        TextView text;
    }

    /**
     * Compared with equals in getView, so a different but equal instance still counts as selected;
     * null highlights no row.
     */
    private WorthCategory selectedCategory = null;
    private List<WorthCategory> categories = new ArrayList<>();
    private Context context;
    /**
     * Both colors keep the int default until their setters run.
     */
    private int selectedColor;
    private int normalColor;

    public WorthSortAdapter(Context context, List<WorthCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1137,
                new Class[0],int.class);
        if(result.isSupported){
            return  (Integer) result.result;
        }
        // A null list yields zero rows, so the list view has no position to ask getItem or getView
        // for.
        if (categories != null) {
            return categories.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1138,
                new Class[]{int.class},Object.class);
        if(result.isSupported){
            return result.result;
        }
        return categories.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect,
                false, 1139,new Class[]{int.class, View.class, ViewGroup.class},View.class);
        if(result.isSupported){
            return (View) result.result;
        }
        SortHolder holder = null;
        if(convertView == null){
            holder = new SortHolder();
            // Inflating against the parent with attachToRoot false keeps the layout's own layout
            // params without adding the row to the parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_worth_sort,parent,false);
            holder.text = (TextView) convertView.findViewById(R.id.sort_tv);
            convertView.setTag(holder);
        } else {
            holder = (SortHolder) convertView.getTag();
        }
        final WorthCategory category = categories.get(position);
        // Both branches set a color, so a recycled row that was highlighted before is reset to
        // normalColor.
        if(selectedCategory != null && selectedCategory.equals(category)){
            holder.text.setTextColor(selectedColor);
        } else {
            holder.text.setTextColor(normalColor);
        }
        holder.text.setText(category.name);
        return convertView;
    }

    public final void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public final void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public final void setSelectedCategory(WorthCategory selectedCategory) {
        this.selectedCategory = selectedCategory;
    }
}
