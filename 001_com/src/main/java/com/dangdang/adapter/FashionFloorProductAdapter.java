/*
 * Backs a grid of product cells, each showing an image, a description, a price prefixed with a yen
 * sign, and a badge that is visible only for one price-name value. getView reuses cells through a
 * ViewHolder that caches four child views. It binds the item fetched through getItem and attaches
 * a FashionFloorProductClickListener only when that item is not null. getCount, getItem and
 * getView first offer the call to PatchProxy with the static redirect and return its result when
 * it reports supported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class FashionFloorProductAdapter extends BaseAdapter {
    /**
     * Held by reference from the constructor; a null list fails in getCount and getItem.
     */
    private ArrayList<EntryView.FashionFloorProductView.FashionFloorProductItem> items;
    public static ChangeQuickRedirect redirect;
    /**
     * Package-visible for FashionFloorProductClickListener, which routes with it.
     */
    Context context;
    /**
     * At -1, which no position matches, so every cell is set to unselected by the check in
     * getView.
     */
    private int selectedPosition = -1;
    private LayoutInflater inflater;
    private int columns;

    public FashionFloorProductAdapter(Context context,
                                      ArrayList<EntryView.FashionFloorProductView.FashionFloorProductItem> item) {
        this.context = context;
        this.items = item;
        this.columns = 3;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 397,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return items.size();

    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 398,
                new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }

        // Valid only for positions 0 to size-1; anything else throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a slot, not a product.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, redirect, false, 399,
                new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        ViewHolder holder;
        EntryView.FashionFloorProductView.FashionFloorProductItem item = (EntryView.FashionFloorProductView.FashionFloorProductItem) getItem(position);
        // The four findViewById lookups run once for each new view; recycled views get them back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // A null parent means the root layout params of the item layout are not applied
            // against the grid.
            convertView = inflater.inflate(R.layout.fashion_free_product_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.fashion_free_product_frist_img);
            holder.descriptionText = (TextView) convertView.findViewById(R.id.fashion_free_product_frist_description);
            holder.salePriceText = (TextView) convertView.findViewById(R.id.fashion_free_product_frist_sale_price);
            holder.exclusiveBadge = (LinearLayout) convertView.findViewById(R.id.is_exclusive_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == selectedPosition) {
            convertView.setSelected(true);
        } else {
            convertView.setSelected(false);
        }
        // A null item clears any listener left on a recycled view, instead of keeping one that
        // routes to an earlier product.
        convertView.setOnClickListener(item != null ? new FashionFloorProductClickListener(this, item) : null);
        // Binding is skipped for a null item, so only the listener is changed for it.
        if (item != null) {
            ImageLoader.getInstance().load(context, item.img_url, holder.image);
            holder.descriptionText.setText(item.product_description);
            // Built by string concatenation, so a sale_price of 59.9 displays as ￥59.9.
            holder.salePriceText.setText("￥" + item.sale_price);
            // Hidden on every bind first, so a recycled cell never keeps the badge from an earlier
            // item.
            holder.exclusiveBadge.setVisibility(View.GONE);
            // The badge shows only when show_price_name is exactly item_mobile_exclusive_price; a
            // null or any other value leaves it hidden.
            if (!TextUtils.isEmpty(item.show_price_name) && "item_mobile_exclusive_price".equals(item.show_price_name)) {
                holder.exclusiveBadge.setVisibility(View.VISIBLE);
            }

        }

        return convertView;
    }

    private static final class ViewHolder {
        /**
         * Cached child views; they are filled in only when the view is first inflated and are read
         * back from the tag on reuse.
         */
        public TextView descriptionText;
        public TextView salePriceText;
        public ImageView image;
        public LinearLayout exclusiveBadge;
    }
}
