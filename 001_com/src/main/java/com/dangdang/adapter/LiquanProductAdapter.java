/*
 * Keeps products in ArrayAdapter's storage. setData appends rather than replaces, so each page
 * lands after the previous one. getView shows each product's picture, name and formatted price,
 * and binds a click that routes to the product's link.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;

import java.util.List;

/**
 * The products a coupon can be used on (ActivityProductOfLiQuan): picture, name and price; a
 * product opens its page (product://).
 */
public final class LiquanProductAdapter extends ArrayAdapter<BaseProductInfo> {
    private final Context context;

    public LiquanProductAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }

    /** Appends a page of products. */
    public final void setData(List<BaseProductInfo> products) {
        addAll(products);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.liquan_product_item, parent, false);
        BaseProductInfo product = getItem(position);
        // The loader is given this row's image view on every bind, so a recycled row is pointed at
        // the new product's picture.
        ImageLoader.getInstance().display(context, product.image_url, (ImageView) view.findViewById(R.id.liquan_product_image));
        ((TextView) view.findViewById(R.id.liquan_product_name)).setText(product.name);
        ((TextView) view.findViewById(R.id.liquan_product_price)).setText(context.getString(R.string.limit_market_price2, product.price));
        view.setOnClickListener(v -> UrlRouter.routeUrl(context, "product://pid=" + product.id));
        return view;
    }
}
