/*
 * Binds collage cells for one floor from PlaceholderItem entries, using the item_collage layout.
 * An item that is not selected shows a product card with image, price, name and group-size line,
 * and a click listener for its position. A selected item hides the card and shows a "more" image
 * with its own listener instead. Items of any other FloorItem subtype get no view updates.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.item.PlaceholderItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class IndexCollageAdapter extends SuperAdapter<FloorItem> {
    public static ChangeQuickRedirect patchRedirect;
    FloorInfo listener;

    public IndexCollageAdapter(Context context, List<FloorItem> items, FloorInfo info) {
        super(context, items, R.layout.item_collage);
        this.listener = info;
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FloorItem item) {
        // Binding runs only when the redirect does not handle it and the item is a
        // PlaceholderItem; every other row is left as it is.
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 13202, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported && (item instanceof PlaceholderItem)) {
            PlaceholderItem componentItem = (PlaceholderItem) item;
            if (!componentItem.selected) {
                ImageView productIv = (ImageView) holder.getView(R.id.product_iv);
                // The label field holds the image URL here; an empty label shows the close_house
                // drawable instead of loading an image.
                if (TextUtils.isEmpty(componentItem.label)) {
                    productIv.setImageResource(R.drawable.close_house);
                } else {
                    ImageLoader.getInstance().load(getContext(), componentItem.label, productIv);
                }
                if (CommonUtils.isEmptyString(componentItem.subLabel)) {
                    // Each text view is set to empty rather than skipped, so a reused holder does
                    // not keep the previous item's text.
                    holder.setText(R.id.price_tv, "");
                } else {
                    // subLabel fills the money_symbol_s string resource, which supplies the
                    // currency formatting around the value.
                    holder.setText(R.id.price_tv, getContext().getString(R.string.money_symbol_s, componentItem.subLabel));
                }
                if (CommonUtils.isEmptyString(componentItem.extra)) {
                    holder.setText(R.id.product_name, "");
                } else {
                    holder.setText(R.id.product_name, componentItem.extra);
                }
                if (CommonUtils.isEmptyString(componentItem.extraUrl)) {
                    holder.setText(R.id.pintuan_num__tv, "");
                } else {
                    // extraUrl holds the group size, so a value of "3" is shown as "3人团".
                    holder.setText(R.id.pintuan_num__tv, componentItem.extraUrl + "人团");
                }
                // The listener captures layoutPosition as it was at bind time.
                holder.setOnClickListener(R.id.collage_content, new CollageItemClickListener(this, layoutPosition));
                holder.setVisibility(R.id.collage_content, View.VISIBLE);
                holder.setVisibility(R.id.more_iv, View.GONE);
                return;
            }
            // Both visibilities are set on every bind because the same holder can be reused for a
            // card row and for a "more" row.
            holder.setVisibility(R.id.collage_content, View.GONE);
            holder.setVisibility(R.id.more_iv, View.VISIBLE);
            holder.setImageResource(R.id.more_iv, R.drawable.pintuan_more);
            holder.setOnClickListener(R.id.more_iv, new CollageMoreClickListener(this));
        }
    }
}
