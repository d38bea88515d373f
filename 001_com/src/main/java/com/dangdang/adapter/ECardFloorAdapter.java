package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.dangdang.buy2.listener.Marker2;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows products two per row (one floor); each row binds the products at indices position*2 and
 * position*2+1 from one inflated product_item2 layout. ECardClickListenerA handles the left half
 * and ECardClickListenerB the right half; both hand the tapped half to clickEntryView.
 */
public final class ECardFloorAdapter extends BaseAdapter {
    /**
     * Page code passed to UrlRouter for a product opened from search results, as ProductAdapter
     * does for its "all_search" source.
     */
    private static final int SEARCH_PAGE_ID = 1038;

    private Context context;

    private LayoutInflater inflater;

    private List<BaseProductInfo> products = new ArrayList<BaseProductInfo>();

    private Marker2 listener;

    /**
     * Set for a list of search results: its products can always be opened, with the search page
     * code.
     */
    private boolean searchMode;

    /**
     * Set when the user is to pick one of the products; a tap opens the picked product.
     */
    private boolean selectable;

    /**
     * Holds both halves of one row.
     */
    private final class ViewHolder {
        ImageView img1;
        TextView price1;
        TextView price1Decimal;
        TextView title1;
        TextView ebookMark1;
        View item1;

        ImageView img2;
        TextView price2;
        TextView price2Decimal;
        TextView title2;
        TextView ebookMark2;
        View item2;
    }

    public ECardFloorAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the products with the given list.
     */
    public void setData(List<BaseProductInfo> list) {
        products.clear();
        addData(list);
    }

    /**
     * Appends the given products; a null list changes nothing.
     */
    public void addData(List<BaseProductInfo> list) {
        if (list == null) {
            return;
        }
        products.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(Marker2 listener) {
        this.listener = listener;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    /**
     * Opens the product bound to the tapped half. getView sets the product as the half's tag.
     */
    void clickEntryView(View v) {
        if (!selectable && !searchMode) {
            return;
        }
        Object tag = v.getTag();
        if (!(tag instanceof BaseProductInfo)) {
            return;
        }
        BaseProductInfo product = (BaseProductInfo) tag;
        if (TextUtils.isEmpty(product.id)) {
            return;
        }
        UrlRouter.route(context, DeepLinkUrls.getProductUrl(product.id), searchMode ? SEARCH_PAGE_ID : 0, "", "");
    }

    @Override
    public int getCount() {
        // Two products per row, rounded up: 5 products give 3 rows, the last with only a left
        // half.
        return (products.size() + 1) / 2;
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.product_item2, null);
            viewHolder = new ViewHolder();
            viewHolder.img1 = (ImageView) convertView.findViewById(R.id.product_item2_img1);
            viewHolder.price1 = (TextView) convertView.findViewById(R.id.product_item2_price1);
            viewHolder.price1Decimal = (TextView) convertView.findViewById(R.id.product_item2_price1_decimal);
            viewHolder.title1 = (TextView) convertView.findViewById(R.id.product_item2_title1);
            viewHolder.ebookMark1 = (TextView) convertView.findViewById(R.id.ebook_mark_1);
            viewHolder.item1 = convertView.findViewById(R.id.product_item2_item1);
            viewHolder.img2 = (ImageView) convertView.findViewById(R.id.product_item2_img2);
            viewHolder.price2 = (TextView) convertView.findViewById(R.id.product_item2_price2);
            viewHolder.price2Decimal = (TextView) convertView.findViewById(R.id.product_item2_price2_decimal);
            viewHolder.title2 = (TextView) convertView.findViewById(R.id.product_item2_title2);
            viewHolder.ebookMark2 = (TextView) convertView.findViewById(R.id.ebook_mark_2);
            viewHolder.item2 = convertView.findViewById(R.id.product_item2_item2);
            viewHolder.item1.setOnClickListener(new ECardClickListenerA(this));
            viewHolder.item2.setOnClickListener(new ECardClickListenerB(this));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BaseProductInfo left = products.get(position * 2);
        bindHalf(left, viewHolder.img1, viewHolder.title1, viewHolder.price1, viewHolder.price1Decimal, viewHolder.ebookMark1, viewHolder.item1);
        if (position * 2 + 1 < products.size()) {
            viewHolder.item2.setVisibility(View.VISIBLE);
            BaseProductInfo right = products.get(position * 2 + 1);
            bindHalf(right, viewHolder.img2, viewHolder.title2, viewHolder.price2, viewHolder.price2Decimal, viewHolder.ebookMark2, viewHolder.item2);
        } else {
            // INVISIBLE rather than GONE keeps the empty right half's space, so the left product
            // keeps its width.
            viewHolder.item2.setVisibility(View.INVISIBLE);
            viewHolder.item2.setTag(null);
            viewHolder.item2.setClickable(false);
        }
        return convertView;
    }

    private void bindHalf(BaseProductInfo product, ImageView img, TextView title, TextView price, TextView priceDecimal, TextView ebookMark, View item) {
        // The placeholder first, so a recycled row does not show the previous product's image.
        img.setImageResource(R.drawable.default_icon_white);
        if (!TextUtils.isEmpty(product.image_url)) {
            ImageLoader.getInstance().loadImage(context, product.image_url, img);
        }
        title.setText(product.name);
        // Splits on a literal dot: "12.50" shows "12" and ".50"; "12" shows "12" alone.
        String text = product.price == null ? "" : product.price;
        String[] parts = text.split("\\.");
        if (parts.length > 1) {
            price.setText(parts[0]);
            priceDecimal.setText("." + parts[1]);
        } else {
            price.setText(text);
            priceDecimal.setText("");
        }
        ebookMark.setVisibility(product.is_ebook ? View.VISIBLE : View.GONE);
        item.setTag(product);
        item.setClickable(selectable || searchMode);
    }
}
