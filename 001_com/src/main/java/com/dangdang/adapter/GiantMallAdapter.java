/*
 * Binds BaseProductInfo items into item_giant_mall rows: image, title, author, a price line, a
 * struck-out original price with a discount, an e-book price, a review summary, several paired tag
 * views, an atmosphere image and an add-cart button. Each view is set in both branches of its
 * condition, so a recycled row never keeps the previous item's text or visibility. The add-cart
 * icon's click goes to a GiantMallClickListener built from the adapter and the item. The
 * OnAddCartListener set through setListener sits in a package-private field.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.AppConfig;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GiantMallAdapter extends SuperAdapter {
    // Robust hot-patch hook; when a patch is installed, PatchProxy routes the calls to it
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private and settable only through setListener; nothing in this class reads it.
     */
    OnAddCartListener listener;

    public interface OnAddCartListener {
        void onAddCart(BaseProductInfo baseProductInfo);
    }

    @Override // org.byteam.superadapter.SuperAdapter
    public void onBind(Object holder, int viewType, int layoutPosition, Object data) {
        SuperViewHolder viewHolder = (SuperViewHolder) holder;
        BaseProductInfo item = (BaseProductInfo) data;
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(viewType), new Integer(layoutPosition), item}, this, changeQuickRedirect, false, 454, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageView itemImage = (ImageView) viewHolder.findViewById(R.id.imageView);
        ImageLoader.getInstance().load(this.mContext, item.image_url, itemImage);
        viewHolder.setText(R.id.title_tv, item.name);
        // An empty author is cleared and made INVISIBLE rather than GONE, so the row keeps its
        // space.
        if (TextUtils.isEmpty(item.authorname)) {
            viewHolder.setText(R.id.author_tv, "");
            viewHolder.setVisibility(R.id.author_tv, View.INVISIBLE);
        } else {
            viewHolder.setText(R.id.author_tv, item.authorname);
            viewHolder.setVisibility(R.id.author_tv, View.VISIBLE);
        }
        // Price line priority: a non-empty orig_ebook_paytype is shown as is. Otherwise an e-book
        // shows eBook.ebook_dd_price, or nothing when eBook is null. Otherwise the item price is
        // shown, both through limit_market_price.
        if (!TextUtils.isEmpty(item.orig_ebook_paytype)) {
            viewHolder.setText(R.id.price_tv, item.orig_ebook_paytype);
        } else if (item.is_ebook) {
            AppConfig.isAvailable();
            if (item.eBook != null) {
                String str = item.eBook.ebook_dd_price;
                viewHolder.setText(R.id.price_tv, getContext().getString(R.string.limit_market_price, str));
            } else {
                viewHolder.setText(R.id.price_tv, "");
            }
        } else {
            viewHolder.setText(R.id.price_tv, getContext().getString(R.string.limit_market_price, item.price));
        }
        TextView mOriginalPriceTv = (TextView) viewHolder.findViewById(R.id.original_price_tv);
        TextView mDiscountTv = (TextView) viewHolder.findViewById(R.id.discount_tv);
        // The struck-out original price and the discount appear only for non-e-book items that
        // have an original price and is_publication "1".
        if (!item.is_ebook && !TextUtils.isEmpty(item.original_price) && "1".equals(item.is_publication)) {
            // Commas are stripped before parsing, so "1,299.00" becomes 1299.0.
            String price = TextUtils.isEmpty(item.price) ? "" : item.price.replace(",", "");
            String originalPrice = TextUtils.isEmpty(item.original_price) ? "" : item.original_price.replace(",", "");
            float priceValueInt = NumberParser.toFloat(price);
            float originalPriceValeuInt = NumberParser.toFloat(originalPrice);
            // If both values parse to zero, the original price and discount views are hidden.
            if (priceValueInt != 0.0f || originalPriceValeuInt != 0.0f) {
                mOriginalPriceTv.getPaint().setFlags(mOriginalPriceTv.getPaintFlags() | 16);
                mOriginalPriceTv.setText(item.original_price);
                PatchProxyResult discountProxy = PatchProxy.proxy(new Object[]{new Float(priceValueInt), new Float(originalPriceValeuInt)}, this, changeQuickRedirect, false, 455, new Class[]{Float.TYPE, Float.TYPE}, String.class);
                String discount;
                if (discountProxy.isSupported) {
                    discount = (String) discountProxy.result;
                } else if (originalPriceValeuInt == 0.0f) {
                    discount = "";
                } else {
                    // discount in tenths of the original price, rounded to one decimal
                    float desc = Math.round(priceValueInt * 10.0f / originalPriceValeuInt * 10.0f) / 10.0f;
                    // Only values from 0.1 up to just under 10 are shown. A price at or above the
                    // original gives 10 or more, and a tiny ratio gives less than 0.1; both leave
                    // the text empty.
                    discount = !(desc >= 10.0f) && !(desc < 0.1d) ? String.format("%.1f", Float.valueOf(desc)) + "\u6298" : "";
                }
                mDiscountTv.setText(discount);
                mOriginalPriceTv.setVisibility(View.VISIBLE);
                mDiscountTv.setVisibility(View.VISIBLE);
            } else {
                mOriginalPriceTv.setVisibility(View.GONE);
                mDiscountTv.setVisibility(View.GONE);
            }
        } else {
            mOriginalPriceTv.setVisibility(View.GONE);
            mDiscountTv.setVisibility(View.GONE);
        }
        // The e-book price appears only when has_ebook and show_ebook_flag are set and eBook
        // exists. A price that is empty or not above zero shows the ebook_free string instead.
        if (item.has_ebook && item.show_ebook_flag && item.eBook != null) {
            String ebook_price = item.eBook.ebook_dd_price;
            float f = NumberParser.toFloat(ebook_price);
            if (!TextUtils.isEmpty(ebook_price) && f > 0.0f) {
                viewHolder.setText(R.id.ebook_price, getContext().getString(R.string.ebook_price, ebook_price));
            } else {
                viewHolder.setText(R.id.ebook_price, getContext().getString(R.string.ebook_free));
            }
            viewHolder.setVisibility(R.id.ebook_price, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.ebook_price, View.GONE);
        }
        int commentCount = item.total_review_count;
        // With no reviews the view is hidden. The rate is included only when commentRate is
        // non-empty and parses above zero; otherwise only the count is shown.
        if (commentCount > 0) {
            if (!TextUtils.isEmpty(item.commentRate)) {
                if (NumberParser.toFloat(item.commentRate) > 0.0f) {
                    viewHolder.setText(R.id.comment_tv, getContext().getString(R.string.search_list_review_rate, item.commentRate, Integer.valueOf(commentCount)));
                } else {
                    viewHolder.setText(R.id.comment_tv, getContext().getString(R.string.search_list_review_count, Integer.valueOf(commentCount)));
                }
            } else {
                viewHolder.setText(R.id.comment_tv, getContext().getString(R.string.search_list_review_count, Integer.valueOf(commentCount)));
            }
            viewHolder.setVisibility(R.id.comment_tv, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.comment_tv, View.GONE);
        }
        if (item.show_dangdangsale) {
            viewHolder.setVisibility(R.id.dd_tab_tv, View.VISIBLE);
            viewHolder.setVisibility(R.id.overseas_tab_tv, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.dd_tab_tv, View.GONE);
            // The overseas tab is only shown when the dd tab is hidden.
            if ("1".equals(item.is_overseas)) {
                viewHolder.setVisibility(R.id.overseas_tab_tv, View.VISIBLE);
            } else {
                viewHolder.setVisibility(R.id.overseas_tab_tv, View.GONE);
            }
        }
        if ("1".equals(item.activity_type)) {
            viewHolder.setVisibility(R.id.wuxian_tab_tv, View.VISIBLE);
            viewHolder.setVisibility(R.id.promtion_tab_tv, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.wuxian_tab_tv, View.GONE);
            // The promotion tab is only shown when the wuxian tab is hidden.
            if (TextUtils.isEmpty(item.label_type)) {
                viewHolder.setVisibility(R.id.promtion_tab_tv, View.GONE);
            } else {
                viewHolder.setText(R.id.promtion_tab_tv, item.label_type);
                viewHolder.setVisibility(R.id.promtion_tab_tv, View.VISIBLE);
            }
        }
        if (item.is_ebook) {
            viewHolder.setVisibility(R.id.ebook_tab_tv, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.ebook_tab_tv, View.GONE);
        }
        // A missing atmosphere image is made INVISIBLE rather than GONE, so the row layout keeps
        // its space.
        if (StringUtils.isEmpty(item.atmosphere_image_big)) {
            viewHolder.setVisibility(R.id.product_atmosphere_image, View.INVISIBLE);
        } else {
            viewHolder.setVisibility(R.id.product_atmosphere_image, View.VISIBLE);
            ImageLoader.getInstance().load(getContext(), item.atmosphere_image_big, (ImageView) viewHolder.findViewById(R.id.product_atmosphere_image));
        }
        // add_cart_btn_show only chooses between the normal and grey icon; the click listener is
        // attached in both cases.
        viewHolder.setImageResource(R.id.add_cart_iv, item.add_cart_btn_show ? R.drawable.icon_add_cart : R.drawable.icon_add_cart_grey);
        viewHolder.setOnClickListener(R.id.add_cart_iv, new GiantMallClickListener(this, item));
    }

    public GiantMallAdapter(Context mContext) {
        super(mContext, null, R.layout.item_giant_mall);
    }

    public final void setListener(OnAddCartListener listener) {
        this.listener = listener;
    }
}
