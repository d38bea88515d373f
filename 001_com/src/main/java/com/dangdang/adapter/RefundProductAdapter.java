/*
 * Lists the products of a refund, one RXProductList per row, with holder recycling in getView. The
 * mode given to the constructor decides how count and price are shown.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.RXProductList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class RefundProductAdapter extends BaseAdapter {
    public static ChangeQuickRedirect redirect;
    private Context context;
    private LayoutInflater inflater;
    private List<RXProductList> products;
    private int mode; // 0: 显示数量和价格，1: 显示件数并隐藏价格

    public RefundProductAdapter(Context context, List<RXProductList> products, int mode) {
        this.context = context;
        this.products = products;
        this.mode = mode;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 954, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Reads the list stored by the constructor, which is kept as passed in, not copied.
            return products.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 955, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else {
            return products.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        // Position doubles as the id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, redirect, false, 956, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            ViewHolder holder = null;
            View v = convertView;
            // A row is inflated and its holder built only when no convertView is offered;
            // otherwise the holder comes from the tag.
            if (v == null) {
                holder = new ViewHolder();
                v = inflater.inflate(R.layout.rx_product_list_items, null);
                holder.productInfo = ((TextView) v.findViewById(R.id.product_info));
                holder.productCount = ((TextView) v.findViewById(R.id.product_count));
                holder.productPrice = ((TextView) v.findViewById(R.id.product_price));
                holder.productImage = ((ImageView) v.findViewById(R.id.product_img));
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            RXProductList info = products.get(position);
            holder.productInfo.setText(info.strProductName);
            // For example, strCount "3" and strMoney "25.00" give "x3" and "￥25.00" in mode 0, or
            // "共3件" with the price hidden in mode 1. Any other mode leaves count and price as the
            // layout or a recycled row had them.
            if (mode == 0) {
                holder.productCount.setText(new StringBuilder("x").append(info.strCount).toString());
                holder.productPrice.setText(new StringBuilder("￥").append(info.strMoney).toString());
            } else if (mode == 1) {
                holder.productCount.setText(new StringBuilder("共").append(info.strCount).append("件").toString());
                // The price is never made visible again. That is consistent because mode is set
                // only in the constructor, so every row of one adapter takes the same branch.
                holder.productPrice.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().load(context, info.strImageURL, holder.productImage);
            return v;
        }
    }

    /**
     * Child views cached as the row view's tag.
     */
    final class ViewHolder {
        private TextView productInfo;
        private TextView productCount;
        private TextView productPrice;
        private ImageView productImage;
    }
}
