/*
 * Feeds a ListView of key/value attribute rows from a list of ProductInfoBean entries. getCount
 * tells the list how many rows exist, and getView builds or reuses a row view for each position.
 * getView caches the row's three child views in an AttrViewHolder stored as the view's tag, so a
 * recycled row skips the findViewById lookups.
 */
package com.dangdang.business.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.business.product.widget.AtMostMeasureListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class ProductAttrAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    /**
     * May be null; only getCount checks for that, and it reports zero rows so the list never asks
     * getItem or getView for a position.
     */
    private List<ProductDetailBean.DetailBean.ProductInfoBean> productInfos;
    /**
     * Stored by the constructor but not read by any method shown here.
     */
    private AtMostMeasureListView listView;
    public ProductAttrAdapter(Context context, List<ProductDetailBean.DetailBean.ProductInfoBean> productInfos, AtMostMeasureListView listView) {
        this.productInfos = productInfos;
        inflater = LayoutInflater.from(context);
        this.listView = listView;
    }

    @Override
    public final int getCount() {
        // Each PatchProxy call lets a hot patch in changeQuickRedirect take over the method; when
        // isSupported is true, the patched result is returned in place of the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2085, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (productInfos == null) {
            return 0;
        }
        return productInfos.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2086, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return productInfos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so ids shift whenever rows are inserted or removed before
        // an item.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 2087, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        AttrViewHolder viewHolder;
        // A null convertView means the list has no row to recycle. A fresh row is inflated without
        // attaching it to parent, because the ListView attaches it, and its holder is tagged onto
        // it. Otherwise the tag set here earlier is read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.product_item_attr_single, parent, false);
            viewHolder = new AttrViewHolder();
            viewHolder.keyView = convertView.findViewById(R.id.tv_attr_key_product);
            viewHolder.valueView = convertView.findViewById(R.id.tv_attr_value_product);
            viewHolder.dividerView = convertView.findViewById(R.id.v_divider_attr_product);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AttrViewHolder) convertView.getTag();
        }
        // Text is set on every call, because a recycled row still shows the values of the item it
        // held before.
        ProductDetailBean.DetailBean.ProductInfoBean productInfoBean = productInfos.get(position);
        viewHolder.keyView.setText(productInfoBean.title);
        viewHolder.valueView.setText(productInfoBean.des);
        // Visibility is set explicitly for every row, so a reused row always shows its divider.
        viewHolder.dividerView.setVisibility(View.VISIBLE);
        return convertView;
    }

    public static final class AttrViewHolder {
        public TextView keyView;
        public TextView valueView;
        public View dividerView;
    }
}
