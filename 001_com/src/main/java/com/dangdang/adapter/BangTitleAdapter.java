/*
 * Shows a list of titles, each cut to its first four characters, and marks one position as
 * selected. The selection is kept in selectedPosition. setSelectedPosition changes it and redraws
 * the list, and TitleClickListener writes it directly before calling the OnTitleSelectedListener.
 * Within this class, items only grow, through appendItems. Rows are recycled through
 * TitleViewHolder.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.BangListItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单标题适配器，标题最多显示4个字
 *
 */
public final class BangTitleAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context                context;
    private ArrayList<BangListItemEntity> items;
    /**
     * Package-private so TitleClickListener can set it. It starts at the first title. A value
     * outside 0..getCount()-1 leaves every title unselected.
     */
    int selectedPosition = 0;
    /**
     * Package-private and possibly null. TitleClickListener checks it before use.
     */
    OnTitleSelectedListener listener;
    
    public BangTitleAdapter(Context ctx) {
        this.items = new ArrayList<BangListItemEntity>();
        this.context = ctx;
    }
    
    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 55, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return this.items.size();
    }
    
    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 56, new Class[]{Integer.TYPE}, BangListItemEntity.class);
        if (result.isSupported) {
            return (BangListItemEntity) result.result;
        }
        return this.items.get(position);
    }
    
    @Override
    public final long getItemId(int position) {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 57, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        TitleViewHolder holder;
        
        if (convertView == null) {
            holder = new TitleViewHolder();
            convertView = View.inflate(context, R.layout.bang_title_item_layout, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.bang_title_text);
            convertView.setTag(holder);
        } else {
            holder = (TitleViewHolder) convertView.getTag();
        }
        
        String showText = items.get(position).getName();
        
        // Example: "ABCDEF" becomes "ABCD", while "AB" is kept whole. A null or empty name is
        // passed to setText unchanged.
        if (!TextUtils.isEmpty(showText)) {
            if (showText.length() >= 4) {
                showText = showText.substring(0, 4);
            } else {
                showText.length();
            }
        }
        
        // Every bind sets the selected state, so a recycled view does not keep the previous row's
        // selection.
        holder.titleView.setSelected( selectedPosition == position ? true : false);
        holder.titleView.setText(showText);
        
        // A new listener per bind captures this row's position for the tap.
        holder.titleView.setOnClickListener(new TitleClickListener(this, position));
        return convertView;
    }
    
    public final void appendItems(List<BangListItemEntity> array) {
        if(PatchProxy.proxy(new Object[]{array},this, patchRedirect, false, 58, new Class[]{List.class}, Void.TYPE).isSupported){

        }else if (array == null) {
            // A null list is ignored and the view is not refreshed.
            return;
        }else {
            // Capacity is reserved once for the whole batch before addAll.
            this.items.ensureCapacity(this.items.size() + array.size());
            this.items.addAll(array);
            // A refresh makes the appended titles appear.
            this.notifyDataSetChanged();
        }
    }
    
    public interface OnTitleSelectedListener {
        void onTitleSelected(int position, View view);
    }
    
    public final void setOnTitleSelectedListener(OnTitleSelectedListener listener) {
        this.listener = listener;
    }
    
    public final void setSelectedPosition(int position) {
        if(PatchProxy.proxy(new Object[]{position},this, patchRedirect, false, 59, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){

        }else {
            // The redraw moves the selected state to the new position.
            this.selectedPosition = position;
            this.notifyDataSetChanged();
        }
    }
    
    /**
     * Holder stored in each row view's tag.
     */
    final class TitleViewHolder {
        TextView          titleView;
    }
    
}
