/*
 * Binds one product card of an activity product grid. The constructor makes the product image a
 * square half the usable screen width, and onBind fills the image, name, atmosphere overlay, tag
 * row and sale price from a ProductData. A click on the card opens the product page. The cart
 * button either adds the product to the cart or shows a tip, depending on addCartButtonEnabled.
 * Each click handler reports the click to SensorsData after its action, even when the patch proxy
 * took the call.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.model.product.ProductData;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DDActivitiesProductVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView addCartButton;
    public ImageView atmosphereImage;
    public TextView originalPrice;
    public ImageView productImage;
    public TextView productName;
    public TextView salePrice;
    public ViewGroup tagLayout;
    private Context context;
    private int itemWidth = 0;
    private int padding = 0;
    private int tagMargin = 0;

    public DDActivitiesProductVH(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        this.padding = DensityUtils.dip2px(this.context, 1.0f);
        this.tagMargin = DensityUtils.dip2px(this.context, 2.0f);
        this.itemWidth = this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(this.context, 14.0f);
        // Two columns share the width left after 14dp of outer spacing and a 5dp gap; for example,
        // 1080 px at density 3 gives (1080 - 42 - 15) / 2 = 511 px.
        this.itemWidth = (this.itemWidth - DensityUtils.dip2px(this.context, 5.0f)) / 2;
        this.productImage = (ImageView) this.itemView.findViewById(R.id.product_image);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.productImage.getLayoutParams();
        params.width = this.itemWidth;
        params.height = this.itemWidth;
        this.productImage.setLayoutParams(params);
        this.atmosphereImage = (ImageView) this.itemView.findViewById(R.id.product_atmosphere_image);
        this.productName = (TextView) this.itemView.findViewById(R.id.product_name);
        this.tagLayout = (ViewGroup) this.itemView.findViewById(R.id.product_tag_layout);
        this.salePrice = (TextView) this.itemView.findViewById(R.id.product_sale_price);
        this.originalPrice = (TextView) this.itemView.findViewById(R.id.product_original_price);
        this.addCartButton = (ImageView) this.itemView.findViewById(R.id.product_add_cart);
    }

    @Override
    public void onBind(int position, Object item) {
        // The item is cast without a check; productData and its productTags list must be non-null,
        // since both are dereferenced below.
        ProductData productData = (ProductData) item;
        if (!PatchProxy.proxy(new Object[]{position, productData}, this, changeQuickRedirect, false, 23619, new Class[]{Integer.TYPE, ProductData.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(this.context, productData.imageUrl, this.productImage);
            this.productName.setText(productData.productName);
            this.itemView.setOnClickListener(v -> onItemClick(productData, v));
            // There are three states: positive shows the normal icon that adds to the cart, zero
            // shows a grey icon that only toasts addCartTips, and negative hides the button while
            // keeping its space.
            if (productData.addCartButtonEnabled > 0) {
                this.addCartButton.setVisibility(View.VISIBLE);
                this.addCartButton.setImageResource(R.drawable.icon_add_cart);
                this.addCartButton.setOnClickListener(v -> onAddCartClick(productData, v));
            } else if (productData.addCartButtonEnabled == 0) {
                this.addCartButton.setVisibility(View.VISIBLE);
                this.addCartButton.setImageResource(R.drawable.icon_add_cart_grey);
                this.addCartButton.setOnClickListener(v -> onAddCartTipsClick(productData, v));
            } else {
                this.addCartButton.setVisibility(View.INVISIBLE);
            }
            // The overlay image is shown only when its URL is present, so a reused card never
            // keeps a stale overlay.
            if (TextUtils.isEmpty(productData.atmosphereImage180x180)) {
                this.atmosphereImage.setVisibility(View.GONE);
            } else {
                this.atmosphereImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(this.context, productData.atmosphereImage180x180, this.atmosphereImage);
            }
            // The tag views are rebuilt on each bind, so tags from a previously bound product
            // never remain.
            this.tagLayout.removeAllViews();
            // An invisible, empty placeholder with the same 10dp text size and padding keeps the
            // row at about one tag's height even when the product has no tags.
            TextView tagView = new TextView(this.context);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
            tagView.setPadding(this.padding, this.padding, this.padding, this.padding);
            tagView.setText("");
            tagView.setIncludeFontPadding(false);
            tagView.setVisibility(View.INVISIBLE);
            this.tagLayout.addView(tagView);
            for (ProductTag tag : productData.productTags) {
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = this.tagMargin;
                TextView tagView2 = new TextView(this.context);
                tagView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
                tagView2.setTextColor(-1);
                tagView2.setText(tag.name);
                tagView2.setLayoutParams(params);
                tagView2.setIncludeFontPadding(false);
                // Type 0 draws red text on a white shape; type 1 and every other value draw white
                // text on shape_tag_new.
                if (tag.type == 1) {
                    tagView2.setTextColor(-1);
                    tagView2.setBackgroundResource(R.drawable.shape_tag_new);
                } else if (tag.type == 0) {
                    tagView2.setTextColor(Color.parseColor("#F2303C"));
                    tagView2.setBackgroundResource(R.drawable.shape_tag_white);
                } else {
                    tagView2.setTextColor(-1);
                    tagView2.setBackgroundResource(R.drawable.shape_tag_new);
                }
                tagView2.setPadding(this.padding, this.padding, this.padding, this.padding);
                this.tagLayout.addView(tagView2);
            }
            // The sale price is shown formatted when present; otherwise it is made invisible so
            // that the row keeps its height.
            if (!TextUtils.isEmpty(productData.salePrice)) {
                this.salePrice.setVisibility(View.VISIBLE);
                this.salePrice.setText(PriceFormatter.formatPrice(productData.salePrice));
                return;
            }
            this.salePrice.setVisibility(View.INVISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(ProductData data, View v) {
        if (!PatchProxy.proxy(new Object[]{data, v}, this, changeQuickRedirect, false, 23622, new Class[]{ProductData.class, View.class}, Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().resolveAction(this.context, "product://pid=" + data.pid).setTraceId(data.traceId).dispatch();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAddCartClick(ProductData data, View v) {
        if (!PatchProxy.proxy(new Object[]{data, v}, this, changeQuickRedirect, false, 23621, new Class[]{ProductData.class, View.class}, Void.TYPE).isSupported) {
            Object[] objArr = new Object[2];
            objArr[0] = data.pid;
            objArr[1] = data.isCatalogProduct == 0 ? "1" : "0";
            // The same trace id is set both on the action and as the add-cart trace id.
            UrlDispatcher.getInstance().resolveAction(this.context, String.format("addcart://pid=%s&issku=%s", objArr)).setTraceId(data.traceId).setAddCartTraceId(data.traceId).dispatch();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAddCartTipsClick(ProductData data, View v) {
        if (!PatchProxy.proxy(new Object[]{data, v}, this, changeQuickRedirect, false, 23620, new Class[]{ProductData.class, View.class}, Void.TYPE).isSupported) {
            // Reached only from the grey button, which is shown when addCartButtonEnabled is 0.
            ToastManager.getInstance(this.context).showToast(data.addCartTips);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
