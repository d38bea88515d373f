/*
 * Fills item_collage rows from FloorItem entries, acting only on SimpleItem ones. An unselected
 * item shows its image, price, name and group size inside collage_content, which gets a click
 * listener; a selected item hides that content and shows only the more_iv image, which gets
 * another listener. Both branches set the visibility of both views, so a reused row does not keep
 * the other state's layout.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.component.SimpleItem;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GuanCollageAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    String title;
    Context context;

    @Override
    public void onBind(Object viewHolder, int viewType, int layoutPosition, Object item) {
        SuperViewHolder holder = (SuperViewHolder) viewHolder;
        FloorItem floorItem = (FloorItem) item;
        // When the proxy handles the call, nothing below runs and the row keeps its previous
        // content.
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, floorItem}, this, patchRedirect, false, 509, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items that are not SimpleItem leave the row as the reused view last showed it.
        if (floorItem instanceof SimpleItem) {
            SimpleItem si = (SimpleItem) floorItem;
            if (!si.selected) {
                ImageView productIV = (ImageView) holder.findViewById(R.id.product_iv);
                // title3 is used as the image URL; when it is empty the close_house drawable is
                // shown and nothing is loaded.
                if (TextUtils.isEmpty(si.title3)) {
                    productIV.setImageResource(R.drawable.close_house);
                } else {
                    ImageLoader.getInstance().load(getContext(), si.title3, productIV);
                }

                // Empty fields set empty text rather than skipping the call, so a recycled row
                // does not show the previous item's text.
                if (StringUtils.isEmpty(si.subtitle)) {
                    holder.setText(R.id.price_tv, "");
                } else {
                    // subtitle is passed as the argument of the money_symbol_s format string.
                    holder.setText(R.id.price_tv, getContext().getString(R.string.money_symbol_s, si.subtitle));
                }
                if (StringUtils.isEmpty(si.linkUrl2)) {
                    holder.setText(R.id.product_name, "");
                } else {
                    String productName = si.linkUrl2;
                    holder.setText(R.id.product_name, productName);
                }
                if (StringUtils.isEmpty(si.icon)) {
                    holder.setText(R.id.pintuan_num__tv, "");
                } else {
                    // icon holds the group size, and the fixed suffix is appended to it, so 3
                    // becomes 3人团.
                    holder.setText(R.id.pintuan_num__tv, si.icon + "人团");
                }

                // A new listener wrapping this adapter is created on every bind.
                holder.setOnClickListener(R.id.collage_content, new GuanCollageCheckoutListener(this));
                holder.setVisibility(R.id.collage_content, View.VISIBLE);
                holder.setVisibility(R.id.more_iv, View.GONE);
            } else {
                holder.setVisibility(R.id.collage_content, View.GONE);
                holder.setVisibility(R.id.more_iv, View.VISIBLE);
                holder.setImageResource(R.id.more_iv, R.drawable.pintuan_more);
                holder.setOnClickListener(R.id.more_iv, new GuanCollageOpenListener(this));

            }
        }

    }

    /**
     * mList becomes the adapter's data and every row uses the item_collage layout.
     */
    public GuanCollageAdapter(Context context, List<FloorItem> mList, String title) {
        super(context, mList, R.layout.item_collage);
        this.context = context;
        this.title = title;
    }
}
