/*
 * Shows the shop's hot-sales ranking floor as a titled three-column grid of at most six products,
 * each with a rank number, tags, price and an add-to-cart control. The constructor measures the
 * grid width and builds the GridLayoutManager before creating HotBangAdapter, because the
 * adapter's constructor reads both to size the product images. bind copies the floor's product
 * list into the holder's products list and refreshes the adapter, which reads that same list in
 * onBindViewHolder and getItemCount.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.ShopHotBangData;
import com.dangdang.buy2.shop.model.search.SearchProductItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ShopHotBangVH extends BaseShopVH<ShopHotBangData> {
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView;
    private RecyclerView recyclerView;
    private HotBangAdapter adapter;
    /**
     * The adapter holds no copy of its own; bind replaces this list's contents in place, so the
     * same list object stays in use.
     */
    private ArrayList<SearchProductItem> products;
    private GridLayoutManager layoutManager;
    /**
     * RecyclerView宽度
     */
    private int gridWidth;

    /**
     * A non-static inner class, so it reads context, gridWidth, layoutManager and products
     * straight from the enclosing holder.
     */
    private class HotBangAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Pixel sizes computed once in the constructor and shared by every cell.
         */
        private int paddingPx;
        private int marginPx;
        private int itemHeight;

        /**
         * Caches one grid cell's views. It fixes the product image height to itemHeight, hides the
         * atmosphere image and original price, and shrinks the cart icon to 20dp, all once at
         * creation.
         */
        class HotBangHolder extends RecyclerView.ViewHolder {
            public HotBangHolder(View itemView) {
                super(itemView);
                productImage = (ImageView) itemView.findViewById(R.id.product_image);

                ViewGroup.MarginLayoutParams productParams = (ViewGroup.MarginLayoutParams) productImage.getLayoutParams();
                // The image height follows the computed column width, not the layout file, so it
                // scales with screen width.
                productParams.height = itemHeight;
                productImage.setLayoutParams(productParams);

                atmosphereImage = (ImageView) itemView.findViewById(R.id.product_atmosphere_image);
                nameView = (TextView) itemView.findViewById(R.id.product_name);
                tagLayout = (ViewGroup) itemView.findViewById(R.id.product_tag_layout);
                salePriceView = (TextView) itemView.findViewById(R.id.product_sale_price);
                originalPriceView = (TextView) itemView.findViewById(R.id.product_original_price);
                addCartView = (ImageView) itemView.findViewById(R.id.product_add_cart);
                hotBangIndexView = (TextView) itemView.findViewById(R.id.product_hot_bang_index);

                atmosphereImage.setVisibility(View.GONE);
                originalPriceView.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) addCartView.getLayoutParams();
                marginLayoutParams.width = DensityUtils.dip2px(context, 20.0f);
                marginLayoutParams.height = DensityUtils.dip2px(context, 20.0f);
                addCartView.setLayoutParams(marginLayoutParams);

            }

            public ImageView productImage;
            public ImageView atmosphereImage;
            public TextView nameView;
            public ViewGroup tagLayout;
            public TextView salePriceView;
            public TextView originalPriceView;
            public ImageView addCartView;
            public TextView hotBangIndexView;
        }

        HotBangAdapter() {
            // Column width after the gaps: span 3 gives 2 gaps of 5dp, i.e. 10dp. For example,
            // with gridWidth 1038px at about 3px per dp, (1038 - 30) / 3 = 336px. This needs
            // layoutManager to be non-null and gridWidth to be set first.
            itemHeight = (gridWidth - DensityUtils.dip2px(context, (layoutManager.getSpanCount() - 1) * 5)) / layoutManager.getSpanCount();
            paddingPx = DensityUtils.dip2px(context, 1.0f);
            marginPx = DensityUtils.dip2px(context, 2.0f);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 23756, new Class[]{ViewGroup.class, Integer.TYPE}, HotBangHolder.class);
            if (proxyResult.isSupported) {
                return (HotBangHolder) proxyResult.result;
            }
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_product2_item_layout, parent, false);
            return new HotBangHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 23757, new Class[]{HotBangHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            HotBangHolder hotBangHolder = (HotBangHolder) holder;


            // position is below getItemCount, which never exceeds products.size(), so this get
            // stays in range.
            SearchProductItem item = products.get(position);


            ImageLoader.getInstance().load(context, item.imageUrl, hotBangHolder.productImage);


            hotBangHolder.nameView.setText(item.productName);
            hotBangHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            // Ranks are 1-based: position 0 shows "1".
            hotBangHolder.hotBangIndexView.setText(String.valueOf(position + 1));
            hotBangHolder.hotBangIndexView.setVisibility(View.VISIBLE);


            // Click targets are set again on each bind, so a recycled cell sends the current
            // product's id. The add-cart action's last argument is "1" when isCatalogProduct is 0
            // and "0" otherwise.
            setTrackClick(hotBangHolder.itemView, "product_link", item.productId);
            setTrackClick(hotBangHolder.addCartView, "addcart://", item.productId, item.isCatalogProduct == 0 ? "1" : "0");


            // Tags are rebuilt on each bind because a recycled cell still holds the previous
            // product's tag views.
            hotBangHolder.tagLayout.removeAllViews();
            // An INVISIBLE empty tag with the same text size and padding keeps the tag row one tag
            // high even for products with no tags, so cells stay the same height.
            TextView nullTextView = new TextView(context);
            nullTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f);
            nullTextView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            nullTextView.setText("");
            nullTextView.setIncludeFontPadding(false);
            nullTextView.setVisibility(View.INVISIBLE);
            hotBangHolder.tagLayout.addView(nullTextView);


            // productTags is iterated without a null check, so every bound product must carry a
            // non-null list.
            for (ProductTag tagItem : item.productTags) {
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = marginPx;
                TextView tagTextView = new TextView(context);
                tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f);


                // Type 0 gets red text on the white background; type 1 and every other value get
                // white text on shape_tag_new.
                if (tagItem.type == 1) {
                    tagTextView.setTextColor(Color.WHITE);
                    tagTextView.setBackgroundResource(R.drawable.shape_tag_new);
                } else if (tagItem.type == 0) {
                    tagTextView.setTextColor(Color.parseColor("#F2303C"));
                    tagTextView.setBackgroundResource(R.drawable.shape_tag_white);
                } else {
                    tagTextView.setTextColor(Color.WHITE);
                    tagTextView.setBackgroundResource(R.drawable.shape_tag_new);
                }


                tagTextView.setText(tagItem.name);
                tagTextView.setLayoutParams(layoutParams);
                tagTextView.setIncludeFontPadding(false);
                tagTextView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                hotBangHolder.tagLayout.addView(tagTextView);
            }


            // A null or empty price hides the price view with INVISIBLE, keeping its space so the
            // cell does not shift.
            if (!TextUtils.isEmpty(item.price)) {
                hotBangHolder.salePriceView.setVisibility(View.VISIBLE);
                hotBangHolder.salePriceView.setText(PriceFormatter.formatPrice(item.price));
            } else {
                hotBangHolder.salePriceView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23758, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            // Caps the grid at six cells, two rows of three; for example, ten products show only
            // the first six.
            return Math.min(products.size(), 6);
        }
    }

    public ShopHotBangVH(Context context, View itemView) {
        super(context, itemView);

        titleView = (TextView) itemView.findViewById(R.id.shop_floor_title);
        titleView.setText("本店热销榜");
        recyclerView = (RecyclerView) itemView.findViewById(R.id.shop_floor_recycler_view);
        products = new ArrayList<SearchProductItem>();
        // Three columns, and scrollHorizontallyBy always returns 0, so the grid never scrolls
        // sideways.
        layoutManager = new GridLayoutManager(this.context, 3) {
            @Override
            public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
                return 0;
            }
        };


        // Screen width minus 14dp. It is computed before the adapter is built because
        // HotBangAdapter's constructor divides it among the columns.
        gridWidth = this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(this.context, 14.0f);
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the grid does not take scroll gestures from the list that
        // contains it.
        recyclerView.setNestedScrollingEnabled(false);
        // Must stay after the layoutManager and gridWidth assignments above; created earlier, the
        // adapter's constructor would dereference a null layoutManager.
        adapter = new HotBangAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public final void bind(int position, FloorItem<ShopHotBangData> item) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, patchRedirect, false, 23754, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }

        super.bind(position, item);


        // super.bind runs even for invalid data. When the item is invalid or its list is null,
        // products is left untouched, so the previous products stay on screen.
        if (!isDataValid(item) || item.getData().data == null) {
            return;
        }


        // Clearing and refilling keeps the list object the adapter reads; notifyDataSetChanged
        // then rebinds every visible cell.
        products.clear();
        products.addAll(item.getData().data);
        adapter.notifyDataSetChanged();

    }


    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23755, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
    }
}
