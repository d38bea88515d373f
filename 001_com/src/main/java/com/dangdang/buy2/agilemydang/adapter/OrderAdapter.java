/*
 * Shows order entries in a list. The count and items come straight from the list given to the
 * constructor, and each row shows an icon, a title and a count. Every row carries its link URL as
 * a keyed tag along with the listener set through setOnItemClickListener, so that listener decides
 * what a tap does.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileOrderDataLoader;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 订单显示adapter
 *
 */
public final class OrderAdapter extends BaseAdapter {
    /**
     * patch redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * context
     */
    private Context context;
    /**
     * inflater
     */
    private LayoutInflater inflater;
    /**
     * 数据
     */
    private List<AgileOrderDataLoader.OrderItem2> items;
    /**
     * listener
     */
    private View.OnClickListener clickListener;

    /**
     * 构造
     *
     * @param groupItem 数据
     * @param context   context
     */
    public OrderAdapter(List<AgileOrderDataLoader.OrderItem2> groupItem, Context context) {
        this.items = groupItem;
        this.context = context;
        // The inflater is created once here and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6141, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // The list is kept by reference, so changes made to it show up the next time the count
            // is read.
            return this.items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 6142, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else {
            return this.items.get(position);
        }
    }

    @Override
    public final long getItemId(int id) {
        // A row's id is simply its position.
        return (long) id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 6143, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // convertView is not reused; every call inflates a new row.
        View view = this.inflater.inflate(R.layout.agile_mydd_order_item, null);
        TextView titleView = (TextView) view.findViewById(R.id.tv_agile_order_title);
        TextView countView = (TextView) view.findViewById(R.id.tv_agile_my_dd_order_item_num);
        ImageView iconView = (ImageView) view.findViewById(R.id.iv_agile_order_icon);
        // The count view is only ever made visible here, and only for a positive count. With a
        // count of 0 it keeps whatever visibility the layout gives it.
        if (this.items.get(position).count > 0 && countView.getVisibility() != View.VISIBLE) {
            countView.setVisibility(View.VISIBLE);
        }

        ImageLoader.getInstance().load(this.context, this.items.get(position).iconUrl, iconView);
        titleView.setText(this.items.get(position).title);
        // Concatenating with an empty string turns the int into text, so a count of 5 shows as
        // "5".
        countView.setText("" + this.items.get(position).count);
        // The link is stored under a keyed tag and the plain tag is set to 8, so the click
        // listener can read both from the clicked view.
        view.setTag(Integer.MIN_VALUE, this.items.get(position).linkUrl);
        view.setTag(8);
        // Each row binds whatever listener is set when it is built. Rows built before
        // setOnItemClickListener is called keep the earlier value, which may be null.
        view.setOnClickListener(this.clickListener);

        return view;
    }

    /**
     * 设置点击listener
     *
     * @param listener listener
     */
    public final void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
