/*
 * Lists the products of an order pending deletion, one OrderType.WaitPay per row showing name,
 * price prefixed with the currency symbol, and an image loaded through the shared ImageLoader.
 * Rows reuse a holder stored as the view tag, so child views are looked up only when a row is
 * first inflated. The symbol and amount label strings are read from resources once in the
 * constructor. The count, item and view calls each go to the Robust patch redirect first and
 * return its result when supported.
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

public final class OrderDeleteProductAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ArrayList<OrderType.WaitPay> pays;
    private LayoutInflater inflater;
    private String moneySymbol = "";
    private String amountLabel = "";
    private Context context;

    /**
     * The list is kept by reference, and getCount and getView index into it directly, so it must
     * be non-null; the context must be non-null too, since resources are read from it here.
     */
    public OrderDeleteProductAdapter(Context context, ArrayList<OrderType.WaitPay> arrayList) {
        this.context = context;
        this.pays = arrayList;
        this.inflater = LayoutInflater.from(this.context);
        this.moneySymbol = this.context.getString(R.string.money_symbol);
        this.amountLabel = this.context.getString(R.string.str_amount);
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 805, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.pays.size();
    }

    @Override
    public final Object getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 806, new Class[]{Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return this.pays.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so an id identifies a slot rather than a product.
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ProductViewHolder productViewHolder;
        View rowView;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, 807, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // First use of a row: inflate the layout and cache its three child views in a holder set
        // as the tag; a reused row yields that holder back.
        if (view == null) {
            ProductViewHolder productViewHolder2 = new ProductViewHolder();
            rowView = this.inflater.inflate(R.layout.item_order_delete_product_list, null);
            productViewHolder2.name = (TextView) rowView.findViewById(R.id.tv_product_name_order_delete_detail);
            productViewHolder2.price = (TextView) rowView.findViewById(R.id.tv_product_price_order_delete_detail);
            productViewHolder2.image = (ImageView) rowView.findViewById(R.id.iv_goods_pic_order_delete_detail);
            rowView.setTag(productViewHolder2);
            productViewHolder = productViewHolder2;
        } else {
            productViewHolder = (ProductViewHolder) view.getTag();
            rowView = view;
        }
        OrderType.WaitPay waitPay = this.pays.get(i);
        productViewHolder.name.setText(waitPay.product_name);
        // The text is the symbol followed by bargin_price through string concatenation; for a
        // price of 12.50 it reads as the symbol then 12.50, and a null price shows as the word
        // null.
        productViewHolder.price.setText(this.moneySymbol + waitPay.bargin_price);
        // The load is requested on every bind with the row's ImageView, so a recycled row is
        // pointed at the current product's image.
        ImageLoader.getInstance().load(this.context, waitPay.product_img, productViewHolder.image);
        return rowView;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    /**
     * Per-row cache of the name, image and price views, kept as the row's tag.
     */
    final class ProductViewHolder {
        private TextView name;
        private ImageView image;
        private TextView price;
    }
}
