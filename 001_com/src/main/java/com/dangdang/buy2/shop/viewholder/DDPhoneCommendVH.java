/*
 * Shows a floor of recommended products as a three-column grid inside a RecyclerView that does not
 * scroll vertically. bind copies the floor's productInfos into productItems, which the inner
 * adapter reads directly, and then refreshes the adapter. For each position, the adapter asks
 * logicHandler for the full product by id. It fills the cell with real data when the lookup
 * returns a product, or with a placeholder of the same height when it returns null. Image height
 * is worked out once from the screen width and the span count. That is why gridWidth and
 * layoutManager must be set before the adapter is built.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.dangdang.buy2.shop.core.logic.async.DDProductSource;
import com.dangdang.buy2.shop.model.floor.DDPhoneCommendData;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.PriceFormatter;

import java.util.ArrayList;

public class DDPhoneCommendVH extends BaseShopVH<DDPhoneCommendData> {
    private RecyclerView recyclerView;
    /**
     * Shared between this holder and DDCommendAdapter. Each successful bind clears and refills it,
     * and getItemCount reads its size.
     */
    private ArrayList<DDProductItem> productItems = new ArrayList<>();
    private int gridWidth;
    private GridLayoutManager layoutManager;
    private DDCommendAdapter adapter;

    public DDPhoneCommendVH(Context context, View view) {
        super(context, view);
        recyclerView = (RecyclerView) view;
        // Width for the whole grid, taken as screen width minus 14dp. For example, a 1080px screen
        // at density 3 gives 1080 - 42 = 1038px.
        gridWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(context, 14f);
        // Three spans. canScrollVertically returns false, and nested scrolling is switched off
        // below, so vertical scrolling is left to the enclosing list.
        layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter constructor reads gridWidth and layoutManager, so both must be assigned
        // before this line.
        adapter = new DDCommendAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void bind(int position, FloorItem<DDPhoneCommendData> floorItem) {
        super.bind(position, floorItem);
        // When the item fails isDataValid or has no productInfos, the grid keeps the products from
        // the previous bind.
        if (!isDataValid(floorItem) || floorItem.getData().productInfos == null) {
            return;
        }
        // Clearing before addAll replaces the list instead of appending to it.
        // notifyDataSetChanged then rebinds every cell.
        productItems.clear();
        productItems.addAll(floorItem.getData().productInfos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onRecycled() {
        super.onRecycled();
    }

    private class DDCommendAdapter extends RecyclerView.Adapter {
        private int imageSize;
        private int tagPadding;
        private int tagSpacing;

        private DDCommendAdapter() {
            // Takes two 5dp gaps (span count minus one) off gridWidth, then splits the rest evenly
            // across the columns. With gridWidth 1038 at density 3, that is (1038 - 30) / 3 =
            // 336px.
            imageSize = gridWidth - DensityUtils.dpToPx(context, 5 * (layoutManager.getSpanCount() - 1));
            imageSize = imageSize / layoutManager.getSpanCount();

            tagPadding = DensityUtils.dpToPx(context, 1);
            tagSpacing = DensityUtils.dpToPx(context, 2);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_product2_item_layout, parent, false);
            return new CommendHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int count) {
            CommendHolder holder = (CommendHolder) viewHolder;
            DDProductItem temp = productItems.get(count);
            // When logicHandler is not a DDProductSource, the holder is left untouched, so a
            // reused holder keeps whatever it last showed.
            if(!(logicHandler instanceof DDProductSource)) {
                return;
            }
            // The list entry is used only for its productId. The name, image, tags and price all
            // come from the source's lookup.
            DDProductItem productItem = ((DDProductSource) logicHandler).getDDProduct(temp.productId);
            if (productItem != null) {
                setProductData(holder, productItem);
            } else {
                // 未加载数据的，填充空数据
                setEmptyProductData(holder, temp);
            }
        }

        @Override
        public int getItemCount() {
            return productItems.size();
        }

        /**
         * Fills a cell for a product the source has returned: image, name at 13dp, the
         * "product_link" click tracking, a rebuilt tag row and the formatted sale price.
         */
        private void setProductData(CommendHolder holder, DDProductItem productItem) {
            ImageLoader.getInstance().load(context, productItem.imageUrl, holder.productImage);
            holder.nameText.setText(productItem.productName);
            holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            setTrackClick(holder.itemView, "product_link", productItem.productId);

            // Holders are reused, so old tags are removed first. The invisible empty tag still
            // takes layout space, which keeps the tag row one tag high even when the product has
            // no tags.
            holder.tagLayout.removeAllViews();
            TextView emptyTag = new TextView(context);
            emptyTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            emptyTag.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
            emptyTag.setText("");
            emptyTag.setIncludeFontPadding(false);
            emptyTag.setVisibility(View.INVISIBLE);
            holder.tagLayout.addView(emptyTag);
            // Builds one TextView per tag, each spaced tagSpacing from the one before. Type 0 gets
            // text colour 0xFFF2303C on shape_tag_white. Type 1 and every other type get white
            // text on shape_tag_new.
            for (ProductTag tag : productItem.productTags) {
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = tagSpacing;
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                textView.setText(tag.name);
                textView.setLayoutParams(params);
                textView.setIncludeFontPadding(false);
                if (tag.type == 1) {
                    // 新品标
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.shape_tag_new);
                } else if (tag.type == 0) {
                    textView.setTextColor(0xFFF2303C);
                    textView.setBackgroundResource(R.drawable.shape_tag_white);
                } else {
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.shape_tag_new);
                }
                textView.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
                holder.tagLayout.addView(textView);
            }

            // Set back to visible because setEmptyProductData hides the price on the same reusable
            // holder.
            holder.salePriceText.setVisibility(View.VISIBLE);
            holder.salePriceText.setText(PriceFormatter.formatPrice(productItem.salePrice));

        }

        /**
         * Placeholder for a product the source has not returned yet. Click tracking is still set
         * from the list entry's id, and the add-cart icon is greyed and disabled.
         */
        private void setEmptyProductData(CommendHolder holder, DDProductItem productItem) {
            ImageLoader.getInstance().load(context, "", holder.productImage);
            // A single space instead of an empty string keeps one line of text height, so the cell
            // lines up with loaded cells.
            holder.nameText.setText(" ");
            holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            setTrackClick(holder.itemView, "product_link", productItem.productId);

            holder.addCartButton.setImageResource(R.drawable.icon_add_cart_grey);
            holder.addCartButton.setEnabled(false);
            holder.atmosphereImage.setVisibility(View.GONE);

            holder.tagLayout.removeAllViews();
            TextView emptyTag = new TextView(context);
            emptyTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            emptyTag.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
            emptyTag.setText(" ");
            emptyTag.setIncludeFontPadding(false);
            emptyTag.setVisibility(View.INVISIBLE);
            holder.tagLayout.addView(emptyTag);

            // INVISIBLE rather than GONE keeps the price's space, so the placeholder cell stays as
            // tall as a loaded one.
            holder.salePriceText.setVisibility(View.INVISIBLE);
        }

        /**
         * Looks up the item views once and fixes their sizes and visibility when the holder is
         * created, not on every bind.
         */
        class CommendHolder extends RecyclerView.ViewHolder {
            public ImageView productImage;
            public ImageView atmosphereImage;
            public TextView nameText;
            public ViewGroup tagLayout;
            public TextView salePriceText;
            public TextView originalPriceText;
            public ImageView addCartButton;
            public TextView hotBangIndexText;

            public CommendHolder(View itemView) {
                super(itemView);
                productImage = (ImageView) itemView.findViewById(R.id.product_image);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) productImage.getLayoutParams();
                // Image height equals the column width computed in the adapter constructor. Width
                // comes from the layout.
                params.height = imageSize;
                productImage.setLayoutParams(params);
                atmosphereImage = (ImageView) itemView.findViewById(R.id.product_atmosphere_image);
                nameText = (TextView) itemView.findViewById(R.id.product_name);
                tagLayout = (ViewGroup) itemView.findViewById(R.id.product_tag_layout);
                salePriceText = (TextView) itemView.findViewById(R.id.product_sale_price);
                originalPriceText = (TextView) itemView.findViewById(R.id.product_original_price);
                // Adds strike-through to the original price paint while keeping its existing
                // flags.
                originalPriceText.getPaint().setFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                addCartButton = (ImageView) itemView.findViewById(R.id.product_add_cart);
                hotBangIndexText = (TextView) itemView.findViewById(R.id.product_hot_bang_index);
                // The hot index, atmosphere image and original price start hidden. The add-cart
                // button is resized to 20dp square and starts invisible.
                hotBangIndexText.setVisibility(View.GONE);
                atmosphereImage.setVisibility(View.GONE);
                originalPriceText.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams addCartParams = (ViewGroup.MarginLayoutParams) addCartButton.getLayoutParams();
                addCartParams.width = DensityUtils.dpToPx(context, 20);
                addCartParams.height = DensityUtils.dpToPx(context, 20);
                addCartButton.setLayoutParams(addCartParams);
                addCartButton.setVisibility(View.INVISIBLE);
            }
        }
    }
}
