/*
 * Binds each product of a list into an item_guan_seckill_view row: image, title, a formatted
 * current price, a struck-through original price and a click listener for the row. Only items that
 * are ProductItem2 are bound.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.component.ProductItem2;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BookSecondBuyAdapter extends SuperAdapter<FloorItem> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BookSecondBuyAdapter(Context context, List<FloorItem> items) {
        // Every item uses the same row layout, so the adapter has one view type.
        super(context, items, R.layout.item_guan_seckill_view);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, FloorItem item) {
        // The body runs only when PatchProxy does not report the call as supported and the item is
        // a ProductItem2. If either check fails, the row's views are left as they were.
        if (!PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(viewType), Integer.valueOf(layoutPosition), item}, this, changeQuickRedirect, false, 15953, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported && (item instanceof ProductItem2)) {

            ProductItem2 productItem = (ProductItem2) item;
            ImageLoader.getInstance().load(getContext(), productItem.imgUrl, (ImageView) viewHolder.getView(R.id.seckill_img_iv));
            // An empty price clears the text instead of formatting it, so a reused row does not
            // keep the price of the product it showed before.
            if (StringUtils.isEmpty(productItem.ddPrice)) {
                viewHolder.setText(R.id.seckill_price_tv, "");
            } else {
                // also_price is a format string filled with the raw ddPrice string. The same
                // resource formats the original price below.
                viewHolder.setText(R.id.seckill_price_tv, getContext().getString(R.string.also_price, productItem.ddPrice));
            }
            viewHolder.setText(R.id.seckill_title_tv, productItem.name);
            final TextView priceTextView = (TextView) viewHolder.getView(R.id.seckill_orig_price_tv);
            if (StringUtils.isEmpty(productItem.originalPrice)) {
                priceTextView.setText("");
            } else {
                priceTextView.setText(getContext().getString(R.string.also_price, productItem.originalPrice));
                // The strike-through flag is OR-ed into the current paint flags, so any flags
                // already set on the view stay set.
                priceTextView.getPaint().setFlags(priceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            viewHolder.setVisibility(R.id.seckill_title_tv, View.VISIBLE);
            priceTextView.setVisibility(View.VISIBLE);
            // A new listener is built on every bind and paired with the current item, so a
            // recycled row opens the product it now shows.
            ProductClickListener fansListener = new ProductClickListener(this, productItem);
            viewHolder.itemView.setOnClickListener(fansListener);
        }
    }
}
