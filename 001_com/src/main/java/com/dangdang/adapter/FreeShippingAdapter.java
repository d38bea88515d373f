/*
 * Binds each BaseProductInfo into an item_free_shipping row: the product image, its name and its
 * price. The add-cart icon gets a FreeShippingClickListener built from the adapter, the item and
 * the row position. The constructor hands SuperAdapter a null data list.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class FreeShippingAdapter extends SuperAdapter {
    // Robust hot-patch hook; when a patch is installed, PatchProxy routes the calls to it
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // org.byteam.superadapter.SuperAdapter
    public void onBind(Object holder, int viewType, int layoutPosition, Object data) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        BaseProductInfo item = (BaseProductInfo) data;
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(viewType), new Integer(layoutPosition), item}, this, changeQuickRedirect, false, 448, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(getContext(), item.image_url, (ImageView) viewHolder.findViewById(R.id.product_img_iv));
        viewHolder.setText(R.id.product_name_tv, item.name);
        // An empty price falls back to the bare money-symbol string rather than formatting the
        // symbol with a missing value.
        if (!StringUtils.isEmpty(item.price)) {
            viewHolder.setText(R.id.product_price_tv, getContext().getString(R.string.money_symbol_s, item.price));
        } else {
            viewHolder.setText(R.id.product_price_tv, getContext().getString(R.string.money_symbol));
        }
        // A new listener is made on every bind, so it carries this row's item and position and
        // never those of a recycled row.
        viewHolder.setOnClickListener(R.id.add_cart_iv, new FreeShippingClickListener(this, item, layoutPosition));
    }

    public FreeShippingAdapter(Context mContext) {
        super(mContext, null, R.layout.item_free_shipping);
    }
}
