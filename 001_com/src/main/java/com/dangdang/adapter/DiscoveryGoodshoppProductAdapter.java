/*
 * Fills item_discovery_goodshop_list cells from one shop's BaseProductInfo list: image, name, a
 * price built from the money_symbol_s string, and a click handler on the whole cell.
 * DiscoveryGoodshoppMainAdapter creates a new instance on every bind of a shop row, passing that
 * shop's productList.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DiscoveryGoodshoppProductAdapter extends SuperAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DiscoveryGoodshoppProductAdapter(Context context, List<BaseProductInfo> list) {
        super(context, list, R.layout.item_discovery_goodshop_list);
    }

    @Override
    public void onBind(Object holderObject, int viewType, int layoutPosition, Object data) {
        SuperViewHolder holder = (SuperViewHolder) holderObject;
        BaseProductInfo dataInfo = (BaseProductInfo) data;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), dataInfo}, this, changeQuickRedirect, false, 349, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        ImageView imageView = (ImageView)holder.getView(R.id.iv_goodshop);
        ImageLoader.getInstance().load(getContext(), dataInfo.image_url, imageView);

        holder.setText(R.id.tv_discovery_explain, dataInfo.name);
        // The raw price string goes into the money_symbol_s format without PriceFormatter, so it
        // appears exactly as received.
        holder.setText(R.id.tv_discovery_sale, getContext().getString(R.string.money_symbol_s, dataInfo.price));
        View view = holder.itemView;
        // The whole cell is clickable. ProductClickListener here is a class in this package built
        // from the adapter, product and position, not the interface nested in
        // CouponProductAdapter.
        view.setOnClickListener(new ProductClickListener(this, dataInfo, layoutPosition));
    }
}
