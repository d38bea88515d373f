/*
 * Binds one search-result product row. bind stores the product and fills the image, title, author
 * line, prices, discount, review text, add-to-cart button and shop name views from it. One
 * ProductClickListener serves the row, the cart button and the shop-name area, and reads the
 * stored product when a click arrives, so bind must run before any click. addToCart logs the click
 * event and then hands the product id to CartHelper.
 */
package com.dangdang.buy2.productlist.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.transform.HighQualityOptions;
import com.dangdang.model.BaseProductInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NormalSearchProductVH extends ComponentVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all three clickable views. The listener tells them apart by view id and by
     * comparing against itemView.
     */
    private View.OnClickListener clickListener = new ProductClickListener(this);
    private ImageView thumbnailView;
    private TextView titleView;
    private TextView descView;
    private EasyTextView priceView;
    private TextView originalPriceView;
    private TextView discountView;
    private ImageView addCartButton;
    private TextView reviewView;
    private EasyTextView goShopView;
    private FlexboxLayout shopNameLayout;
    private TextView shopNameView;
    /**
     * Package-private so that ProductClickListener can read the bound item. It is null until the
     * first bind call.
     */
    BaseProductInfo product;

    public NormalSearchProductVH(Context context, View itemView) {
        super(context, itemView);
        this.thumbnailView = (ImageView) itemView.findViewById(R.id.list_img);
        this.titleView = (TextView) itemView.findViewById(R.id.list_title);
        this.descView = (TextView) itemView.findViewById(R.id.list_des);
        this.priceView = (EasyTextView) itemView.findViewById(R.id.etv_price);
        this.originalPriceView = (TextView) itemView.findViewById(R.id.list_price_original);
        this.discountView = (TextView) itemView.findViewById(R.id.list_price_discount);
        this.addCartButton = (ImageView) itemView.findViewById(R.id.btn_add_cart);
        this.reviewView = (TextView) itemView.findViewById(R.id.review_count_and_rate);
        this.goShopView = (EasyTextView) itemView.findViewById(R.id.etv_go_shop);
        this.shopNameLayout = (FlexboxLayout) itemView.findViewById(R.id.flex_shop_name);
        this.shopNameView = (TextView) itemView.findViewById(R.id.tv_shop_name);
        // Set once here because the row view outlives each bind. The cart button and shop area get
        // their listener in bind instead.
        itemView.setOnClickListener(this.clickListener);
    }

    void addToCart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // statistics event for the add-to-cart click
        AppLogger.logEvent(this.context, 1943, 4031, "", "", 0, "itemid=" + this.product.id + TraceReporter.toHashTag(this.product.traceId));
        // Uses the product last passed to bind, so a tap on a recycled row acts on whatever item
        // the row currently shows.
        CartHelper.addToCart(this.context, this.product.id);
    }

    @Override
    public final void bind(int position, Object data) {
        BaseProductInfo info = (BaseProductInfo) data;
        // When a patch handles bind, neither the views nor the stored product change.
        if (!PatchProxy.proxy(new Object[]{position, info}, this, changeQuickRedirect, false, 21382, new Class[]{Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            this.product = info;
            ImageLoader.getInstance().loadWithOptionsAndListener(this.context, this.product.image_url, this.thumbnailView, HighQualityOptions.getArgbOptions(), null);
            if (!TextUtils.isEmpty(this.product.name)) {
                this.titleView.setText(this.product.name);
            } else {
                // Cleared explicitly because a recycled row may still show the previous product's
                // title.
                this.titleView.setText("");
            }

            if (!TextUtils.isEmpty(this.product.authorname)) {
                ViewUtils.show(this.descView);
                this.descView.setText(this.product.authorname);
            } else {
                // INVISIBLE hides the author text but keeps its space reserved in the layout.
                ViewUtils.setVisibility(this.descView, View.INVISIBLE);
            }

            // formatPrice puts a resource string in front of the price, so "39.80" becomes that
            // prefix followed by "39.80".
            this.priceView.setText(this.formatPrice(this.context, this.product.price));
            this.originalPriceView.setText(this.product.original_price);
            this.discountView.setText(this.product.discount_str);
            this.reviewView.setText(this.product.commentRate);
            if (this.product.isShowAddCart) {
                ViewUtils.show(this.addCartButton);
                // A shown button is drawn normally when add_cart_btn_show is true and grey
                // otherwise. The grey one still has the click listener.
                this.addCartButton.setImageResource(this.product.add_cart_btn_show ? R.drawable.icon_add_cart : R.drawable.icon_add_cart_grey);
            } else {
                ViewUtils.hide(this.addCartButton);
            }

            // The tag and listener are set even when the button is hidden, so visibility alone
            // decides whether it can be tapped.
            this.addCartButton.setTag(this.product);
            this.addCartButton.setOnClickListener(this.clickListener);
            if (StringUtils.isEmptyString(this.product.shop_name)) {
                ViewUtils.hide(this.shopNameLayout);
            } else {
                ViewUtils.show(this.shopNameLayout);
                this.shopNameView.setText(this.product.shop_name);
            }

            if (!StringUtils.isEmptyString(this.product.shopLinkUrl)) {
                ViewUtils.show(this.goShopView);
                this.shopNameLayout.setTag(this.product);
                this.shopNameLayout.setOnClickListener(this.clickListener);
            } else {
                ViewUtils.hide(this.goShopView);
                // Clearing the listener stops a recycled row from opening the previous product's
                // shop. A tap on the shop area then does nothing.
                this.shopNameLayout.setOnClickListener((View.OnClickListener) null);
            }

        }
    }

    private String formatPrice(Context context, String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, price}, this, changeQuickRedirect, false, 21384, new Class[]{Context.class, String.class}, String.class);
        // Plain concatenation of the resource string and the raw price text; no number formatting
        // is applied.
        return result.isSupported ? (String) result.result : context.getString(R.string.icon_font_67c) + price;
    }

}
