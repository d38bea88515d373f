/*
 * Binds a product row from an AdProductItem: image, title with highlighted ranges, add-to-cart
 * button, stock and sold-out notices, price, discount, user tags, shop name and description,
 * publisher and ad tag. bindProduct keeps the item in the product field, and trackProductClick
 * reads that field to build a ClickSearchGoods analytics event. The four click listeners are
 * created once in the constructor and each receives this holder. The item's isUnavailable,
 * isSoldOut and isDimmed results, together with stockText, decide which stock notice and which
 * add-cart style appear. Most fields set both their shown and hidden state, so recycled rows don't
 * keep stale content.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.AdProductItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class LegendProductBaseVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView addCartView;
    private View adTagView;
    protected TextView authorView;
    protected TextView commentRateView;
    protected TextView commentView;
    private TextView discountView;
    private View ebookTagView;
    private TextView invalidView;
    ImageView labelView;
    private View ll;
    /**
     * Item from the latest bindProduct; trackProductClick reads its fields with no null check, so
     * a product must have been bound first.
     */
    AdProductItem product;
    ImageView productImage;
    private TextView priceView;
    protected TextView publisherView;
    private EasyTextView shopDescView;
    private TextView shopNameView;
    private View shopTitleView;
    private TagLayout userTagLayout;
    /**
     * Label images load with a transparent placeholder and a transparent fallback, so the label
     * area stays blank while loading and when loading fails.
     */
    private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent);
    TextView titleView;
    private TextView soldOutView;

    /**
     * Static and taking the holder as a parameter, so it can be called with any bound holder. The
     * patch check receives vh as the target.
     */
    static void trackProductClick(LegendProductBaseVH vh) {
        if (!PatchProxy.proxy(new Object[0], vh, patchRedirect, false, 17430, new Class[0], Void.TYPE).isSupported) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("search_id", vh.product.searchId);
                jsonObject.put("key_word", vh.product.keyWord);
                // sortIndex is zero-based, so 0 is sent as sort_id 1.
                jsonObject.put("sort_id", vh.product.sortIndex + 1);
                jsonObject.put("sku_id", vh.product.skuId);
                // adFlag is a boolean, and concatenation sends it as the string "true" or "false".
                jsonObject.put("ad_sku", "" + vh.product.adFlag);
                jsonObject.put("word_type", vh.product.wordType);
                // productTrace is parsed as key=value. Only the key product_trace contributes, and
                // for "product_trace=a=b" only "a" is sent.
                if (!TextUtils.isEmpty(vh.product.productTrace)) {
                    String[] split = vh.product.productTrace.split("=");
                    if (split.length > 1 && split[0].equals("product_trace")) {
                        jsonObject.put("product_trace", split[1]);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLogger.trackEvent(vh.context, "ClickSearchGoods", jsonObject);
        }
    }

    @Override
    public void onBind(int position, Object data) {
        bindProduct(position, (AdProductItem) data);
    }

    public LegendProductBaseVH(Context context, View itemView) {
        super(context, itemView);
        this.productImage = (ImageView) itemView.findViewById(R.id.product_img_iv);
        this.labelView = (ImageView) itemView.findViewById(R.id.product_label_tv);
        this.invalidView = (TextView) itemView.findViewById(R.id.invalid_tv);
        this.soldOutView = (TextView) itemView.findViewById(R.id.product_sold_out_tv);
        this.titleView = (TextView) itemView.findViewById(R.id.product_title_tv);
        this.authorView = (TextView) itemView.findViewById(R.id.author_tv);
        this.commentView = (TextView) itemView.findViewById(R.id.product_comment_tv);
        this.commentRateView = (TextView) itemView.findViewById(R.id.product_comment_rate_tv);
        this.publisherView = (TextView) itemView.findViewById(R.id.publisher_tv);
        this.priceView = (TextView) itemView.findViewById(R.id.product_price_tv);
        this.discountView = (TextView) itemView.findViewById(R.id.product_discount_tv);
        this.shopNameView = (TextView) itemView.findViewById(R.id.product_shop_name_tv);
        this.shopDescView = (EasyTextView) itemView.findViewById(R.id.shop_desc_tv);
        this.ebookTagView = itemView.findViewById(R.id.e_book_tag_iv);
        this.userTagLayout = (TagLayout) itemView.findViewById(R.id.user_tag_layout);
        this.addCartView = (TextView) itemView.findViewById(R.id.add_cart_tv);
        this.ll = itemView.findViewById(R.id.invalid_layout);
        this.shopTitleView = itemView.findViewById(R.id.shop_title_view);
        // User tags are spaced 9dp apart and limited to a single line.
        this.userTagLayout.setItemMargin(DensityUtils.dpToPx(context, 9.0f)).setMaxLines(1);
        this.adTagView = itemView.findViewById(R.id.ad_tag_tv);
        // The four listeners are attached once here rather than on each bind. Each one receives
        // this holder and the context.
        itemView.setOnClickListener(new ProductClickListener(this, context));
        this.shopTitleView.setOnClickListener(new EnterShopClickListener(this, context));
        this.shopDescView.setOnClickListener(new ActionLinkClickListener(this, context));
        this.addCartView.setOnClickListener(new AddToCartClickListener(this, context));
    }

    public void bindProduct(int position, AdProductItem data) {
        if (!PatchProxy.proxy(new Object[]{position, data}, this, patchRedirect, false, 17431, new Class[]{Integer.TYPE, AdProductItem.class}, Void.TYPE).isSupported) {
            this.product = data;
            // Dimmed items show the image at 40% opacity; all others show it at full opacity.
            this.productImage.setAlpha(this.product.isDimmed() ? 0.4f : 1.0f);
            ImageLoader.getInstance().load(this.context, data.imageUrl, this.productImage);
            // With highlightTitle set, the title is plain text in #828282 (the color used below
            // for unavailable items), and no highlight spans are applied.
            if (data.highlightTitle) {
                this.titleView.setText(this.product.titleText);
                this.titleView.setTextColor(Color.parseColor("#828282"));
            } else {
                // The title color is #828282 when the item is unavailable but not sold out, or
                // sold out with stockText. It is #323232 when the item is sold out without
                // stockText, or available.
                if (this.product.isUnavailable()) {
                    if (!this.product.isSoldOut()) {
                        this.titleView.setTextColor(Color.parseColor("#828282"));
                    } else if (!StringUtils.isEmpty(this.product.stockText)) {
                        this.titleView.setTextColor(Color.parseColor("#828282"));
                    } else {
                        this.titleView.setTextColor(Color.parseColor("#323232"));
                    }
                } else {
                    this.titleView.setTextColor(Color.parseColor("#323232"));
                }
                // Plain text is set first, then replaced by the spanned version when the second
                // patch check passes and titleText is non-empty; otherwise the plain text stays.
                this.titleView.setText(this.product.titleText);
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17432, new Class[0], Void.TYPE).isSupported && this.product != null && !StringUtils.isEmpty(this.product.titleText)) {
                    SpannableString spannableString = new SpannableString(this.product.titleText);
                    // highlightRanges holds (start, length) pairs
                    if (!ListUtils.isEmpty(this.product.highlightRanges)) {
                        // Steps two entries at a time. For the title "abcdef" with ranges [1, 3],
                        // the span covers 1 to 4 and colors "bcd". A trailing start with no length
                        // is skipped. A range with a negative start, or an end past the title
                        // length, is dropped, not clamped.
                        for (int i = 0; i < this.product.highlightRanges.size(); i += 2) {
                            int start = this.product.highlightRanges.get(i).intValue();
                            int end = i + 1;
                            if (end < this.product.highlightRanges.size()) {
                                int end2 = start + this.product.highlightRanges.get(end).intValue();
                                if (start >= 0 && end2 <= this.product.titleText.length()) {
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")), start, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                    this.titleView.setText(spannableString);
                }
            }
            // addCartVisible controls whether the button is shown. addCartDisabled is inverted
            // into the selected state, so selected means not disabled.
            this.addCartView.setVisibility(data.addCartVisible ? View.VISIBLE : View.GONE);
            this.addCartView.setSelected(!data.addCartDisabled);
            // Available items get the full-opacity add-cart style, an optional label image and
            // e-book tag, and have both stock notices hidden.
            if (!data.isUnavailable()) {
                this.addCartView.setAlpha(1.0f);
                this.addCartView.setTextColor(Color.parseColor("#EC3A31"));
                this.addCartView.setBackgroundResource(R.drawable.legend_product_add_cart_bg);
                if (!StringUtils.isEmpty(data.labelUrl)) {
                    ImageLoader.getInstance().loadWithOptionsAndListener(this.context, data.labelUrl, this.labelView, this.imageOptions, null);
                    ViewUtils.show(this.labelView);
                } else {
                    ViewUtils.gone(this.labelView);
                }
                if (data.ebook) {
                    ViewUtils.show(this.ebookTagView);
                } else {
                    ViewUtils.gone(this.ebookTagView);
                }
                ViewUtils.gone(this.ll);
                ViewUtils.gone(this.soldOutView);
            } else {
                // For unavailable items the add-cart button is dimmed to 0.3 alpha with the
                // out-of-stock background. The exception is a sold-out item with empty stockText,
                // which keeps the available style.
                if (this.product.isSoldOut()) {
                    if (StringUtils.isEmpty(this.product.stockText)) {
                        this.addCartView.setAlpha(1.0f);
                        this.addCartView.setTextColor(Color.parseColor("#EC3A31"));
                        this.addCartView.setBackgroundResource(R.drawable.legend_product_add_cart_bg);
                    } else {
                        this.addCartView.setAlpha(0.3f);
                        this.addCartView.setTextColor(Color.parseColor("#141414"));
                        this.addCartView.setBackgroundResource(R.drawable.legend_product_add_cart_out_stock_bg);
                    }
                } else {
                    this.addCartView.setAlpha(0.3f);
                    this.addCartView.setTextColor(Color.parseColor("#141414"));
                    this.addCartView.setBackgroundResource(R.drawable.legend_product_add_cart_out_stock_bg);
                }
                // A sold-out item shows stockText in soldOutView; any other unavailable item shows
                // it in the invalid layout. At most one of the two notices is visible, and neither
                // appears without stockText.
                if (this.product.isSoldOut()) {
                    if (!StringUtils.isEmpty(this.product.stockText)) {
                        this.soldOutView.setText(this.product.stockText);
                        ViewUtils.show(this.soldOutView);
                    } else {
                        ViewUtils.gone(this.soldOutView);
                    }
                    ViewUtils.gone(this.ll);
                } else {
                    if (!StringUtils.isEmpty(this.product.stockText)) {
                        this.invalidView.setText(this.product.stockText);
                        ViewUtils.show(this.ll);
                    } else {
                        ViewUtils.gone(this.ll);
                    }
                    ViewUtils.gone(this.soldOutView);
                }
                // The label and e-book tag are hidden for every unavailable item, whichever notice
                // is shown.
                ViewUtils.gone(this.ebookTagView);
                ViewUtils.gone(this.labelView);
            }
            // priceText, when present, is shown as-is at 15dp. Otherwise priceValue is formatted
            // at 16dp. With neither, the view becomes invisible and keeps its space.
            if (!StringUtils.isEmpty(this.product.priceText)) {
                this.priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
                this.priceView.setText(this.product.priceText);
                ViewUtils.show(this.priceView);
            } else {
                this.priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                if (!StringUtils.isEmpty(this.product.priceValue)) {
                    this.priceView.setText(PriceFormatter.formatPriceWithScale(this.product.priceValue, 0.778f));
                    ViewUtils.show(this.priceView);
                } else {
                    this.priceView.setVisibility(View.INVISIBLE);
                }
            }
            // The discount shows only when priceText is empty, whether or not priceValue is set.
            if (!StringUtils.isEmpty(this.product.discountText) && StringUtils.isEmpty(this.product.priceText)) {
                this.discountView.setText(this.product.discountText);
                ViewUtils.show(this.discountView);
            } else {
                ViewUtils.gone(this.discountView);
            }
            if (!ListUtils.isEmpty(this.product.userTags)) {
                this.userTagLayout.setTags(this.product.userTags);
                ViewUtils.show(this.userTagLayout);
            } else {
                ViewUtils.gone(this.userTagLayout);
            }
            if (!StringUtils.isEmpty(this.product.shopName)) {
                ViewUtils.show(this.shopTitleView);
                this.shopNameView.setText(this.product.shopName);
                // The width is set to WRAP_CONTENT each time a shop name is shown, so every bind
                // starts from the wrapped width.
                ViewGroup.LayoutParams layoutParams = this.shopNameView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                this.shopNameView.setLayoutParams(layoutParams);
            } else {
                // The old text is cleared as well as the title row hidden.
                this.shopNameView.setText("");
                ViewUtils.gone(this.shopTitleView);
            }
            if (!StringUtils.isEmpty(this.product.shopDesc)) {
                this.shopDescView.setContentText(this.product.shopDesc);
                ViewUtils.show(this.shopDescView);
            } else {
                ViewUtils.gone(this.shopDescView);
            }
            // The null check lets a layout omit publisher_tv, since this field is protected and
            // the view lookup may find nothing.
            if (this.publisherView != null && !StringUtils.isEmpty(this.product.publisher)) {
                ViewUtils.show(this.publisherView);
                this.publisherView.setText(this.product.publisher);
            } else {
                ViewUtils.gone(this.publisherView);
            }
            // The ad tag follows adFlag, the same flag that is sent as ad_sku in the click event.
            if (this.product.adFlag) {
                ViewUtils.show(this.adTagView);
            } else {
                ViewUtils.gone(this.adTagView);
            }
        }
    }
}
