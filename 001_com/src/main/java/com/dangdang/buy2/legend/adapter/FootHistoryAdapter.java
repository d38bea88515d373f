/*
 * Shows browsed products in a list adapter, each row with an image, name, price and tags, and
 * opens a product page when a row is tapped. getView stores each row's product on the row root
 * under the Integer.MAX_VALUE tag key, and FootHistoryClickListener reads it back from that same
 * key, so both must keep using it. setProducts shares the product list by reference, and a null
 * list counts as empty.
 */
package com.dangdang.buy2.legend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.PriceFormatter;

import java.util.List;

public final class FootHistoryAdapter extends BaseAdapter {

    /**
     * Held by reference; getView assumes it is non-null, which holds while getCount is above zero.
     */
    public List<BaseProductInfo> products;

    Context context;

    /**
     * Side of each square product image in pixels: the screen width less 29 dp, split three ways.
     */
    private float itemSize;

    private LayoutInflater inflater;

    private final class FootHistoryViewHolder {
        ImageView image;
        TextView name;
        TextView price;
        TagLayout tagContainer;
        View rootView;
    }

    public FootHistoryAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Example: a 1080 px wide screen with 29 dp at 87 px gives (1080 - 87) / 3 = 331 px.
        this.itemSize = (StringUtils.getScreenWidth(context) - StringUtils.dpToPx(context, 29)) / 3;
    }

    /** Keeps the list by reference and refreshes the grid; null shows no rows. */
    public final void setProducts(List<BaseProductInfo> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        if (products == null) {
            return 0;
        }
        return products.size();
    }

    @Override
    public final Object getItem(int i) {
        if (products == null) {
            return null;
        }
        return products.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FootHistoryViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new FootHistoryViewHolder();
            convertView = inflater.inflate(R.layout.legend_foot_history_item_layout, parent, false);

            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_product_image);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_product_name);
            viewHolder.price = (TextView) convertView.findViewById(R.id.tv_product_price);
            viewHolder.tagContainer = (TagLayout) convertView.findViewById(R.id.tag_container);
            viewHolder.rootView = convertView.findViewById(R.id.root_view);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (FootHistoryViewHolder) convertView.getTag();
            // A recycled row first gets the default icon, so the previous product's image is not
            // shown while the new one loads.
            viewHolder.image.setImageResource(R.drawable.default_icon_white);
        }

        BaseProductInfo item = products.get(position);
        //先处理跳转等事件
        viewHolder.rootView.setTag(Integer.MAX_VALUE, item);
        viewHolder.rootView.setOnClickListener(new FootHistoryClickListener(this));

        // For a null item nothing else is rebound, so a recycled row keeps its earlier name, price
        // and tags.
        if (item != null) {
            if (StringUtils.isEmpty(item.name)) {
                ViewUtils.setVisibility(viewHolder.name, View.GONE);
            } else {
                viewHolder.name.setText(item.name);
                ViewUtils.setVisibility(viewHolder.name, View.VISIBLE);
            }

            if (StringUtils.isEmpty(item.price)) {
                ViewUtils.setVisibility(viewHolder.price, View.GONE);
            } else {
                ViewUtils.setVisibility(viewHolder.price, View.VISIBLE);
                viewHolder.price.setText(PriceFormatter.formatPriceWithScales(item.price, 0.8f, 0.9f));
            }

            // The image's parent must be a RelativeLayout, or this cast fails; the image is made
            // square again on every bind.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
            params.width = (int) itemSize;
            params.height = (int) itemSize;
            viewHolder.image.setLayoutParams(params);

            ImageLoader.getInstance().load(context, item.image_url, viewHolder.image);

            // Rows without tags hide the container, so a recycled row shows none of the previous
            // item's tags.
            if (ListUtils.isEmpty(item.productTags)) {
                ViewUtils.setVisibility(viewHolder.tagContainer, View.GONE);
            } else {
                ViewUtils.setVisibility(viewHolder.tagContainer, View.VISIBLE);
                viewHolder.tagContainer.setVisibility(View.VISIBLE);
                viewHolder.tagContainer.setTags(item.productTags);
            }
        }

        return convertView;
    }
}
