/*
 * Lays out the shop product list with an optional header view, an optional footer view, product
 * cards and date banner rows. getItemViewType picks code 0 for the header at position 0, 1 for the
 * footer at the last position, 3 for products flagged as time banners and 2 for the rest.
 * onCreateViewHolder maps those codes to holders, and onBindViewHolder fills product cards or
 * banners from the products list. The square image size, tag padding and tag spacing are computed
 * once in the constructor, and setFooterView adds the footer later and reports the inserted row.
 */
package com.dangdang.buy2.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.model.product.ProductData;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ShopProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only through setFooterView; when non-null it takes the last adapter position and adds
     * one to the count.
     */
    private View footerView;
    /**
     * When non-null it occupies position 0 and adds one to the count.
     */
    private View headerView;
    /**
     * Side in pixels of the square product image, fixed in the constructor.
     */
    private int itemWidth = 0;
    /**
     * 1 dp in pixels, used as padding on all four sides of each tag and of the placeholder.
     */
    private int smallPadding = 0;
    /**
     * 2 dp in pixels, used as the right margin between tags.
     */
    private int tagMargin = 0;
    Context context;
    /**
     * Held by reference, not copied, so any changes the caller makes show on the next bind.
     */
    private ArrayList<ProductData> products;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 22967, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else if (this.headerView != null && viewType == 0) {
            // Header and footer holders wrap the given views and look up no child views, because
            // their type code is not 2.
            return new Product2Holder(this.headerView, 0);
        } else {
            if (this.footerView != null && viewType == 1) {
                return new Product2Holder(this.footerView, 1);
            }
            if (viewType == 3) {
                // Banner rows use their own layout and holder, and every other code falls through
                // to the product card layout.
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.shop_vh_product_tiem_banner, parent, false);
                return new TimeBannerHolder(itemView);
            }
            View itemView2 = LayoutInflater.from(this.context).inflate(R.layout.shop_vh_phone_product2_item_layout, parent, false);
            return new Product2Holder(itemView2, 2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 22968, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both the type code and the holder class are checked, so only a Product2Holder is cast
        // here.
        if (getItemViewType(position) == 2 && (holder instanceof Product2Holder)) {
            Product2Holder product2Holder = (Product2Holder) holder;
            ProductData product = this.products.get(position);
            ImageLoader.getInstance().load(this.context, product.imageUrl, product2Holder.productImage);
            product2Holder.nameText.setText(product.productName);
            product2Holder.itemView.setOnClickListener(new ShopProductDetailListener(this, product));
            // There are three states: a positive value shows the active icon with
            // ShopProductAddCartListener, and zero shows the grey icon with
            // ShopProductCartTipsListener. A negative value hides the icon with INVISIBLE, so its
            // space stays and the card layout does not shift.
            if (product.addCartButtonEnabled > 0) {
                product2Holder.addCartImage.setVisibility(View.VISIBLE);
                product2Holder.addCartImage.setImageResource(R.drawable.icon_add_cart);
                product2Holder.addCartImage.setOnClickListener(new ShopProductAddCartListener(this, product));
            } else if (product.addCartButtonEnabled == 0) {
                product2Holder.addCartImage.setVisibility(View.VISIBLE);
                product2Holder.addCartImage.setImageResource(R.drawable.icon_add_cart_grey);
                product2Holder.addCartImage.setOnClickListener(new ShopProductCartTipsListener(this, product));
            } else {
                product2Holder.addCartImage.setVisibility(View.INVISIBLE);
            }
            // With no overlay URL the view is removed from layout with GONE, so a recycled card
            // does not show the previous product's overlay.
            if (TextUtils.isEmpty(product.atmosphereImage180x180)) {
                product2Holder.atmosphereImage.setVisibility(View.GONE);
            } else {
                product2Holder.atmosphereImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(this.context, product.atmosphereImage180x180, product2Holder.atmosphereImage);
            }
            // Recycled cards still hold the previous product's tags, so the row is emptied before
            // new tags are added.
            product2Holder.tagLayout.removeAllViews();
            // Invisible placeholder keeps the tag row height even without tags
            TextView placeTag = new TextView(this.context);
            placeTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
            placeTag.setPadding(this.smallPadding, this.smallPadding, this.smallPadding, this.smallPadding);
            placeTag.setText("");
            placeTag.setIncludeFontPadding(false);
            placeTag.setVisibility(View.INVISIBLE);
            product2Holder.tagLayout.addView(placeTag);
            // productTags must be non-null; an empty list leaves only the placeholder in the row.
            for (ProductTag tag : product.productTags) {
                // The right margin keeps tags apart.
                ViewGroup.MarginLayoutParams lps = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lps.rightMargin = this.tagMargin;
                TextView tv = new TextView(this.context);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
                tv.setTextColor(-1);
                tv.setText(tag.name);
                tv.setLayoutParams(lps);
                tv.setIncludeFontPadding(false);
                // Type 1 and any type other than 0 get white text (-1 is opaque white) on the
                // shape_tag_new background; only type 0 gets the fixed coloured text on the white
                // shape.
                if (tag.type == 1) {
                    tv.setTextColor(-1);
                    tv.setBackgroundResource(R.drawable.shape_tag_new);
                } else if (tag.type == 0) {
                    tv.setTextColor(Color.parseColor("#F2303C"));
                    tv.setBackgroundResource(R.drawable.shape_tag_white);
                } else {
                    tv.setTextColor(-1);
                    tv.setBackgroundResource(R.drawable.shape_tag_new);
                }
                tv.setPadding(this.smallPadding, this.smallPadding, this.smallPadding, this.smallPadding);
                product2Holder.tagLayout.addView(tv);
            }
            // A missing price hides the text with INVISIBLE, which keeps the card height;
            // otherwise PriceFormatter formats the price string.
            if (TextUtils.isEmpty(product.salePrice)) {
                product2Holder.salePriceText.setVisibility(View.INVISIBLE);
            } else {
                product2Holder.salePriceText.setVisibility(View.VISIBLE);
                product2Holder.salePriceText.setText(PriceFormatter.formatPrice(product.salePrice));
            }
        }
        // This check is separate from the card branch, so a banner row binds its date through
        // TimeBannerHolder.
        if (getItemViewType(position) == 3 && (holder instanceof TimeBannerHolder)) {
            ((TimeBannerHolder) holder).bind(this.products.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 22969, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (position == 0 && this.headerView != null) {
            return 0;
        } else {
            if (position == getItemCount() - 1 && this.footerView != null) {
                return 1;
            }
            if (this.products.get(position).isTimeBanner) {
                return 3;
            }
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22970, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.headerView == null && this.footerView == null) {
            return this.products.size();
        } else {
            if (this.headerView == null && this.footerView != null) {
                return this.products.size() + 1;
            }
            if (this.headerView != null && this.footerView == null) {
                return this.products.size() + 1;
            }
            return this.products.size() + 2;
        }
    }

    class Product2Holder extends RecyclerView.ViewHolder {
        public ImageView addCartImage;
        public ImageView atmosphereImage;
        public TextView nameText;
        public TextView originalPriceText;
        public ImageView productImage;
        public TextView salePriceText;
        public ViewGroup tagLayout;

        /**
         * Only type 2 looks up child views, so header and footer holders leave every field null
         * and the bind code touches the fields only for type 2.
         */
        public Product2Holder(View itemView, int itemViewType) {
            super(itemView);
            if (itemViewType == 2) {
                this.productImage = (ImageView) itemView.findViewById(R.id.product_image);
                // The image is made square at itemWidth, and its layout params must be
                // MarginLayoutParams for this cast to succeed.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.productImage.getLayoutParams();
                layoutParams.width = ShopProductAdapter.this.itemWidth;
                layoutParams.height = ShopProductAdapter.this.itemWidth;
                this.productImage.setLayoutParams(layoutParams);
                this.atmosphereImage = (ImageView) itemView.findViewById(R.id.product_atmosphere_image);
                this.nameText = (TextView) itemView.findViewById(R.id.product_name);
                this.tagLayout = (ViewGroup) itemView.findViewById(R.id.product_tag_layout);
                this.salePriceText = (TextView) itemView.findViewById(R.id.product_sale_price);
                this.originalPriceText = (TextView) itemView.findViewById(R.id.product_original_price);
                this.addCartImage = (ImageView) itemView.findViewById(R.id.product_add_cart);
            }
        }
    }

    public ShopProductAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.smallPadding = DensityUtils.dpToPx(this.context, 1.0F);
        this.tagMargin = DensityUtils.dpToPx(this.context, 2.0F);
        // Example at 1080 px wide and density 3: 14 dp is 42 px, giving 1038; subtracting 5 dp (15
        // px) gives 1023, which integer division halves to 511 px per column.
        this.itemWidth = this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(this.context, 14.0F);
        this.itemWidth = (this.itemWidth - DensityUtils.dpToPx(this.context, 5.0F)) / 2;
        this.products = products;
    }

    public final void setFooterView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22971, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.footerView = view;
        // Once the field is set, the count already includes the footer, so getItemCount() - 1 is
        // the footer's new position.
        notifyItemInserted(getItemCount() - 1);
    }

    class TimeBannerHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView dateText;
        private View line1;
        private View line2;
        private ImageView timeIcon;

        public TimeBannerHolder(@NonNull View itemView) {
            super(itemView);
            this.dateText = (TextView) itemView.findViewById(R.id.tv_data);
            this.line1 = itemView.findViewById(R.id.view_line1);
            this.line2 = itemView.findViewById(R.id.view_line2);
            this.timeIcon = (ImageView) itemView.findViewById(R.id.iv_time_icon);
            // The two lines get mirrored gradients between the same two colours, one running left
            // to right and the other right to left.
            ShapeBuilder.newInstance().setGradient(GradientDrawable.Orientation.LEFT_RIGHT, Color.parseColor("#F7F7F7"), Color.parseColor("#CCCCCC")).applyTo(this.line1);
            ShapeBuilder.newInstance().setGradient(GradientDrawable.Orientation.RIGHT_LEFT, Color.parseColor("#F7F7F7"), Color.parseColor("#CCCCCC")).applyTo(this.line2);
        }

        public final void bind(ProductData data) {
            if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 22975, new Class[]{ProductData.class}, Void.TYPE).isSupported) {
                // Visibility is set both ways for recycled holders, and only a date equal to the
                // fixed label string shows the time icon.
                this.dateText.setText(data.createDate);
                if ("历史上新商品".equals(data.createDate)) {
                    this.timeIcon.setVisibility(View.VISIBLE);
                } else {
                    this.timeIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
