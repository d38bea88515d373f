/*
 * Lists the products of an order in a ListView-style adapter, one row per WaitPay entry, showing
 * its name, price and image. Rows are recycled through a ProductViewHolder stored as the view tag,
 * so findViewById runs only when a new row is inflated. Each patchable method first offers the
 * call to the hot-patch proxy and returns the proxy's result when a patch supports it.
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
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 订单删除详情
 */
public final class OrderProductListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is stored as given, not copied, and must be non-null because getCount and getView
     * read it directly.
     */
    private ArrayList<OrderType.WaitPay> payList;
    private LayoutInflater inflater;
    /**
     * Currency prefix read in the constructor; getView puts it straight before bargin_price with
     * no spacing.
     */
    private String moneySymbol = "";
    private String amountLabel = "";
    public static ChangeQuickRedirect patchRedirect;

    public OrderProductListAdapter(Context context, ArrayList<OrderType.WaitPay> dataList) {
        this.context = context;
        this.payList = dataList;
        inflater = LayoutInflater.from(this.context);
        // The context must be non-null here, since both strings are read from its resources at
        // construction.
        moneySymbol = this.context.getString(R.string.money_symbol);
        amountLabel = this.context.getString(R.string.str_amount);
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 773, new Class[0],
                Integer.TYPE);
        // Without a patch the count is the list size, so an empty list shows no rows.
        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue() : payList.size();
    }

    @Override
    public final Object getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect,
                false, 774, new Class[]{Integer.TYPE}, Object.class);
        return proxyResult.isSupported ? proxyResult.result : payList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position),convertView,parent},this, patchRedirect,
                false, 775, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported){
            return (View) proxyResult.result;
        }

        ProductViewHolder viewHolder;
        // No recycled row: inflate the layout, look up the three views once and keep them in a
        // holder stored as the tag.
        if (convertView == null) {
            viewHolder = new ProductViewHolder();
            convertView = inflater.inflate(R.layout.item_order_delete_product_list, null);
            viewHolder.productNameView = (TextView) convertView.findViewById(R.id
                    .tv_product_name_order_delete_detail);
            viewHolder.productPriceView = (TextView) convertView.findViewById(R.id
                    .tv_product_price_order_delete_detail);
            viewHolder.productImageView = (ImageView) convertView.findViewById(R.id
                    .iv_goods_pic_order_delete_detail);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries its holder, so its views are reused without another lookup.
            viewHolder = (ProductViewHolder) convertView.getTag();
        }

        // All fields are rebound on every call because a recycled row still shows its previous
        // product.
        OrderType.WaitPay waitPayDetail = payList.get(position);
        viewHolder.productNameView.setText(waitPayDetail.product_name);
        viewHolder.productPriceView.setText(moneySymbol + waitPayDetail.bargin_price);
        ImageLoader.getInstance().load(context, waitPayDetail.product_img, viewHolder.productImageView);
        return convertView;
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    final class ProductViewHolder {
        private TextView productNameView;
        private TextView productPriceView;
        private ImageView productImageView;
    }
}
