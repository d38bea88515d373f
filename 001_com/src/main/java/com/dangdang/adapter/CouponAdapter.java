/*
 * Creates the row holders for the coupon list. It is an abstract ItemListAdapter subclass:
 * subclasses bind the items, and this class fixes only how each row holder is made.
 * createViewHolder first offers the call to PatchProxy. It then asks CommonViewHolder.obtain for a
 * holder, using either the multiTypeSupport layout or the list_item_coupon layout passed to the
 * superclass.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 优惠券的Adapter
 * 继承自ItemListAdapter，并实现ItemListAdapter的createViewHolder方法
 */
public abstract class CouponAdapter<T> extends ItemListAdapter<T, CommonViewHolder> {

    /**
     * list_item_coupon is the default layoutRes, used whenever no multiTypeSupport is set.
     */
    public CouponAdapter(Context context) {
        super(context, R.layout.list_item_coupon, null);
    }


    /**
     * 获得ViewHolder，有类型提供者时使用其布局，否则使用默认布局。
     */
    @Override
    public final CommonViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {
        // A patched result replaces the holder. Otherwise the multiTypeSupport's layout id takes
        // precedence over layoutRes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, redirect, false, 948, new Class[]{int.class, View.class, ViewGroup.class}, CommonViewHolder.class);
        if (result.isSupported) {
            return (CommonViewHolder) result.result;
        } else if (multiTypeSupport != null) {
            data.get(position);
            return CommonViewHolder.obtain(context, convertView, parent, multiTypeSupport.getLayoutResId());
        } else {
            return CommonViewHolder.obtain(context, convertView, parent, layoutRes);
        }
    }

    /**
     * Static, so one patch redirect serves every instance; createViewHolder passes it to
     * PatchProxy.proxy on each call.
     */
    public static ChangeQuickRedirect redirect;

}
