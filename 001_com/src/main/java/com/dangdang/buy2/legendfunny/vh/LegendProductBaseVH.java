/*
 * Binds the fields shared by product cards and wires their click handlers. The constructor looks
 * up each view once and attaches four listeners, for the whole card, the shop title, the shop
 * description and the add-to-cart view, each built with this holder and the context. bindProduct
 * stores the ProductModel in item and sets text and visibility for the shared views. Each view it
 * handles is explicitly shown or hidden on every bind, since the holder is recycled. The grid and
 * list subclasses call super.bindProduct first and then bind the author, comment and rating views,
 * which this class leaves alone.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.data.ProductModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品item基类
 */

public class LegendProductBaseVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set at the start of every bindProduct that Robust does not take over, and null before the
     * first bind.
     */
    ProductModel item;
    ImageView productImageView;
    TextView titleView;
    /**
     * Protected views that bindProduct here never touches; subclasses set their text and
     * visibility after calling super.
     */
    protected TextView authorView;
    protected TextView commentView;
    protected TextView commentRateView;
    private TextView priceView;
    private TextView discountView;
    private TextView shopNameView;
    private EasyTextView shopDescView;
    private TagLayout tagLayout;
    private TextView invalidView;
    private TextView soldOutView;
    private ImageView labelImageView;
    private View invalidLayout;
    private View addCartView;
    private View eBookTagView;
    private View shopTitleView;
    /**
     * Fallback and error both use a transparent drawable, so a missing or failing promo image
     * leaves the label area empty. It is used only for the promo label load.
     */
    private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setError(R.drawable.transparent);

    public LegendProductBaseVH(Context context, View itemView) {
        super(context, itemView);
        productImageView = (ImageView) itemView.findViewById(R.id.product_img_iv);
        labelImageView = (ImageView) itemView.findViewById(R.id.product_label_tv);
        invalidView = (TextView) itemView.findViewById(R.id.invalid_tv);
        soldOutView = (TextView) itemView.findViewById(R.id.product_sold_out_tv);
        titleView = (TextView) itemView.findViewById(R.id.product_title_tv);
        authorView = (TextView) itemView.findViewById(R.id.author_tv);
        commentView = (TextView) itemView.findViewById(R.id.product_comment_tv);
        commentRateView = (TextView) itemView.findViewById(R.id.product_comment_rate_tv);
        priceView = (TextView) itemView.findViewById(R.id.product_price_tv);
        discountView = (TextView) itemView.findViewById(R.id.product_discount_tv);
        shopNameView = (TextView) itemView.findViewById(R.id.product_shop_name_tv);
        shopDescView = (EasyTextView) itemView.findViewById(R.id.shop_desc_tv);
        eBookTagView = itemView.findViewById(R.id.e_book_tag_iv);
        tagLayout = (TagLayout) itemView.findViewById(R.id.user_tag_layout);
        addCartView = itemView.findViewById(R.id.add_cart_tv);
        invalidLayout = itemView.findViewById(R.id.invalid_layout);
        shopTitleView = itemView.findViewById(R.id.shop_title_view);

        // Tag text size is 9dp and item margin 3dp, converted to pixels once per holder.
        tagLayout.setTextSize(DimensionUtil.dipToPx(context, 9.0f)).setItemMargin(DimensionUtil.dipToPx(context, 3.0f));
        itemView.setOnClickListener(new ProductClickListener(this, context));
        shopTitleView.setOnClickListener(new FloorClickListener(this, context));
        shopDescView.setOnClickListener(new LinkClickListener(this, context));
        addCartView.setOnClickListener(new CartClickListener(this, context));
    }

    @Override
    public void onBind(int position, Object data) {
        // Delegates so subclasses can replace bindProduct with a typed ProductModel signature.
        bindProduct(position, (ProductModel) data);
    }

    public void bindProduct(int position, ProductModel data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 14694, new Class[]{int.class, ProductModel.class}, Void.TYPE).isSupported) {
            return;
        }
        item = data;
        // In-stock-only items are drawn at 40% opacity and all others at full opacity. It is set
        // on every bind so recycled rows reset.
        productImageView.setAlpha(item.isInStockOnly() ? 0.4f : 1.0f);
        ImageLoader.getInstance().load(context, item.productImg, productImageView);
        titleView.setText(item.name);
        // The selected state is used as a flag here. The title is selected when add-cart is
        // hidden, and the cart view is selected when adding is disabled.
        titleView.setSelected(item.isAddCartHidden());
        addCartView.setVisibility(item.showAddCart ? View.VISIBLE : View.GONE);
        addCartView.setSelected(!item.enableAddCart);
        // In stock, the promo label and e-book tag follow the data and both stock notices are
        // hidden. Out of stock, those two are hidden and stockTip goes to soldOutView for pre-sale
        // items or to invalidLayout otherwise, never both.
        if (!item.isOutOfStock()) {
            if (!CommonUtils.isEmptyString(item.promoImg)) {
                ImageLoader.getInstance().loadWithOptionsAndListener(context, item.promoImg, labelImageView, imageOptions, null);
                ViewUtils.show(labelImageView);
            } else {
                ViewUtils.hide(labelImageView);
            }
            if (item.ebook) {
                ViewUtils.show(eBookTagView);
            } else {
                ViewUtils.hide(eBookTagView);
            }
            ViewUtils.hide(invalidLayout);
            ViewUtils.hide(soldOutView);
        } else {
            if (item.isPreSale()) {
                if (!CommonUtils.isEmptyString(item.stockTip)) {
                    soldOutView.setText(item.stockTip);
                    ViewUtils.show(soldOutView);
                } else {
                    ViewUtils.hide(soldOutView);
                }
                ViewUtils.hide(invalidLayout);
            } else {
                if (!CommonUtils.isEmptyString(item.stockTip)) {
                    invalidView.setText(item.stockTip);
                    ViewUtils.show(invalidLayout);
                } else {
                    ViewUtils.hide(invalidLayout);
                }
                ViewUtils.hide(soldOutView);
            }
            ViewUtils.hide(eBookTagView);
            ViewUtils.hide(labelImageView);
        }
        // A non-empty ePrice is shown as it is at 15dp. Otherwise price goes through
        // PriceFormatter with the 0.778f scale at 16dp.
        if (!CommonUtils.isEmptyString(item.ePrice)) {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
            priceView.setText(item.ePrice);
            ViewUtils.show(priceView);
        } else {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            if (!CommonUtils.isEmptyString(item.price)) {
                priceView.setText(PriceFormatter.formatYuanWithScale(item.price, 0.778f));
                ViewUtils.show(priceView);
            } else {
                // INVISIBLE rather than GONE, so the price slot keeps its space in the layout.
                priceView.setVisibility(View.INVISIBLE);
            }
        }
        // Discount shows only when discount is non-empty and ePrice is empty. Any ePrice hides it,
        // even when a discount is set.
        if (CommonUtils.isEmptyString(item.discount) || !CommonUtils.isEmptyString(item.ePrice)) {
            ViewUtils.hide(discountView);
        } else {
            discountView.setText(item.discount);
            ViewUtils.show(discountView);
        }
        if (!ListUtils.isEmpty(item.userTags)) {
            tagLayout.setTags(item.userTags);
            ViewUtils.show(tagLayout);
        } else {
            ViewUtils.hide(tagLayout);
        }
        if (!CommonUtils.isEmptyString(item.shopName)) {
            ViewUtils.show(shopTitleView);
            shopNameView.setText(item.shopName);
            // Width is reset to WRAP_CONTENT on each bind, so the name sizes to its text whatever
            // width the params held before.
            ViewGroup.LayoutParams shopNameLayoutParams = shopNameView.getLayoutParams();
            shopNameLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            shopNameView.setLayoutParams(shopNameLayoutParams);
        } else {
            // The text is cleared as well as the title hidden, so a recycled holder keeps no
            // earlier shop name.
            shopNameView.setText("");
            ViewUtils.hide(shopTitleView);
        }
        if (!CommonUtils.isEmptyString(item.moreShop)) {
            // moreShop goes in as the EasyTextView label. This view also carries the link click
            // listener set in the constructor.
            shopDescView.setLabel(item.moreShop);
            ViewUtils.show(shopDescView);
        } else {
            ViewUtils.hide(shopDescView);
        }
    }
}
