/*
 * Binds saved product entries into list rows. Each bind fills the cover image, title, banner
 * image, tags, price, crossed-out list price, e-book price, add-to-cart icon and sold-out badge;
 * view type 0 also gets a discount label, author and review text. The view type for each row comes
 * from the resolver that offerMultiItemViewType builds. Binding writes back to the item (price for
 * e-books, addCartMaxCount), and the click listeners made here receive both this adapter and that
 * item. Every method except the setters and the constructor first offers the call to PatchProxy
 * and skips its own body when the proxy reports isSupported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.view.ProductInfoView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CollectionAdapter extends SuperAdapter<BaseProductInfo> {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    ProductInfoView cartManager;
    boolean editMode = false;
    /**
     * Transparent placeholder and fallback, used only for the banner image, so an empty or failed
     * load shows nothing instead of a stale picture.
     */
    private com.dangdang.image.RequestBuilder imageOptions = new com.dangdang
            .image.RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R
            .drawable.transparent);

    public final void setEditMode(boolean mode) {
        editMode = mode;
    }

    public final void setCartManager(ProductInfoView manager) {
        cartManager = manager;
    }

    /**
     * No data list and no view-type resolver are passed, so rows arrive through later data updates
     * and view types come from offerMultiItemViewType.
     */
    public CollectionAdapter(Context context) {
        super(context, null, null);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo item) {
        // The whole binding runs only when no patch has handled the call.
        if (!PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 264, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(getContext(), item.image_url, (ImageView) holder.getView(R.id.imageView));
            holder.setText( R.id.title_tv,  item.name);
            // Visibility is set in both branches because recycled rows keep whatever state the
            // previous item left.
            if (TextUtils.isEmpty(item.atmosphere_image_big)) {
                holder.getView(R.id.atmosphere_image).setVisibility(View.GONE);
            } else {
                ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), item.atmosphere_image_big, (ImageView) holder.getView(R.id.atmosphere_image), this.imageOptions, null);
                holder.getView(R.id.atmosphere_image).setVisibility(View.VISIBLE);
            }
            ((TagLayout) holder.getView(R.id.fl_tag_container)).setTags( item.productTags);
            // Price text precedence: a non-empty orig_ebook_paytype string, then the e-book price
            // for e-books (blank when eBook is null), then the item's own price.
            if (!TextUtils.isEmpty(item.orig_ebook_paytype)) {
                holder.setText( R.id.price_tv,  item.orig_ebook_paytype);
            } else if (item.is_ebook) {
                if (item.eBook != null) {
                    holder.setText( R.id.price_tv, getContext().getString(R.string.money_symbol_s, item.eBook.ebook_dd_price));
                    // Overwrites the item's price with the e-book price, so the add-to-cart check
                    // further down and the click listener both see the e-book price.
                    item.price = item.eBook.ebook_dd_price;
                } else {
                    holder.setText( R.id.price_tv,  "");
                }
            } else {
                holder.setText( R.id.price_tv, getContext().getString(R.string.money_symbol_s, item.price));
            }
            // Point-priced items swap the plain price for point_tv, which shows the credit price
            // plus the point count; other items restore price_tv and hide point_tv.
            if (item.isPointType) {
                EasyTextView pointTV = (EasyTextView) holder.getView(R.id.point_tv);
                pointTV.setMainText((CharSequence) getContext().getString(R.string.money_symbol_s, item.promoCreditPrice));
                pointTV.setSubText((CharSequence) (item.promoCreditPoint + "银铃铛"));
                holder.setVisibility(R.id.price_tv, View.GONE);
                pointTV.setVisibility(View.VISIBLE);
            } else {
                holder.setVisibility(R.id.price_tv, View.VISIBLE);
                holder.setVisibility(R.id.point_tv, View.GONE);
            }
            TextView originalPriceTV = (TextView) holder.getView(R.id.original_price_tv);
            float price = 0.0f;
            float originalPrice = 0.0f;
            // The crossed-out list price and the discount appear only for a non-e-book item whose
            // is_publication is "1", whose original_price is non-empty, and whose two prices both
            // parse without being zero together.
            if (!"1".equals(item.is_publication) || TextUtils.isEmpty(item.original_price)) {
                originalPriceTV.setVisibility(View.GONE);
                if (viewType == 0) {
                    holder.setVisibility(R.id.discount_tv, View.GONE);
                }
            } else if (item.is_ebook) {
                originalPriceTV.setVisibility(View.GONE);
                if (viewType == 0) {
                    holder.setVisibility(R.id.discount_tv, View.GONE);
                }
            } else {
                String priceStr = item.price;
                if (!TextUtils.isEmpty(priceStr)) {
                    // Thousands separators are stripped before parsing, e.g. "1,299.00" becomes
                    // "1299.00"; the displayed text keeps the original string.
                    priceStr = priceStr.replace(",", "");
                }
                String originalPriceStr = item.original_price;
                if (!TextUtils.isEmpty(originalPriceStr)) {
                    originalPriceStr = originalPriceStr.replace(",", "");
                }
                try {
                    // A null price string makes Float.parseFloat throw, and the catch below then
                    // hides both labels.
                    price = Float.parseFloat(priceStr);
                    originalPrice = Float.parseFloat(originalPriceStr);
                    if (price == 0.0f && originalPrice == 0.0f) {
                        originalPriceTV.setVisibility(View.GONE);
                        if (viewType == 0) {
                            holder.setVisibility(R.id.discount_tv, View.GONE);
                        }
                    } else {
                        // Adds the strike-through paint flag (16) to the existing flags instead of
                        // replacing them.
                        originalPriceTV.getPaint().setFlags(originalPriceTV.getPaintFlags() | 16);
                        originalPriceTV.setText(item.original_price);
                        originalPriceTV.setVisibility(View.VISIBLE);
                        if (viewType == 0) {
                            holder.setText( R.id.discount_tv, getDiscountText(price, originalPrice));
                            holder.setVisibility(R.id.discount_tv, View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    originalPriceTV.setVisibility(View.GONE);
                    if (viewType == 0) {
                        holder.setVisibility(R.id.discount_tv, View.GONE);
                    }
                }
            }
            TextView ebookTV = (TextView) holder.getView(R.id.ebook_price);
            // The e-book line needs both show_ebook_flag and has_ebook, and then a non-empty
            // e-book price.
            if (!item.show_ebook_flag || !item.has_ebook) {
                ebookTV.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(item.eBook.ebook_dd_price)) {
                ebookTV.setVisibility(View.GONE);
            } else {
                // An unparseable price becomes -1 and is hidden; 0 shows the "free" text; any
                // positive value shows the formatted price.
                float ebookPrice = NumberParser.toFloat(item.eBook.ebook_dd_price, -1.0f);
                if (ebookPrice > 0.0f) {
                    ebookTV.setText("电子书版  " + getContext().getString(R.string.money_symbol_s, item.eBook.ebook_dd_price));
                    ebookTV.setVisibility(View.VISIBLE);
                } else if (ebookPrice == 0.0f) {
                    ebookTV.setText(R.string.ebook_free);
                    ebookTV.setVisibility(View.VISIBLE);
                } else {
                    ebookTV.setVisibility(View.GONE);
                }
            }
            // E-books get a cart limit of 1 and all other items 0.
            item.addCartMaxCount = item.is_ebook ? 1 : 0;
            ImageView addCartIV = (ImageView) holder.getView(R.id.add_cart_iv);
            // Empty or "0" stock gets the grey icon and no click listener; the same test drives
            // the sold-out badge below.
            if (TextUtils.isEmpty(item.stock_status) || item.stock_status.equals("0")) {
                addCartIV.setImageResource(R.drawable.icon_add_cart_grey);
                addCartIV.setOnClickListener(null);
            } else {
                addCartIV.setImageResource(R.drawable.icon_add_cart);
                addCartIV.setOnClickListener(new CollectionItemClickListener(this, item));
            }
            // Hidden unless the price parses above zero, e.g. "0" or an unparseable value hides
            // the icon even when it is in stock.
            if (NumberParser.toFloat(item.price, -1.0f) > 0.0f) {
                addCartIV.setVisibility(View.VISIBLE);
            } else {
                addCartIV.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(item.stock_status) || item.stock_status.equals("0")) {
                holder.setVisibility(R.id.iv_sold_out, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_sold_out, View.GONE);
            }
            // The row click listener gets the position and holder as well as the item.
            holder.itemView.setOnClickListener(new CollectionGridClickListener(this, item, layoutPosition, holder));
            // Author and review text exist only in the type 0 layout, so other types stop here.
            if (viewType != 0) {
                return;
            }
            if (StringUtils.isEmpty(item.authorname)) {
                holder.setVisibility(R.id.author_tv, View.GONE);
            } else {
                holder.setText( R.id.author_tv,  item.authorname);
                holder.setVisibility(R.id.author_tv, View.VISIBLE);
            }
            TextView rateTV = (TextView) holder.getView(R.id.comment_tv);
            int commentCount = item.total_review_count;
            // Reviews show only when there is at least one. A rate that parses above zero is shown
            // with the count; an empty, zero or unparseable rate falls back to the count alone.
            if (commentCount > 0) {
                if (StringUtils.isEmpty(item.commentRate)) {
                    rateTV.setText(getContext().getString(R.string.search_list_review_count, Integer.valueOf(commentCount)));
                } else {
                    try {
                        if (Float.parseFloat(item.commentRate) > 0.0f) {
                            rateTV.setText(getContext().getString(R.string.search_list_review_rate, item.commentRate, Integer.valueOf(commentCount)));
                        } else {
                            rateTV.setText(getContext().getString(R.string.search_list_review_count, Integer.valueOf(commentCount)));
                        }
                    } catch (Exception e) {
                        rateTV.setText(getContext().getString(R.string.search_list_review_count, Integer.valueOf(commentCount)));
                    }
                }
                rateTV.setVisibility(View.VISIBLE);
                return;
            }
            rateTV.setVisibility(View.GONE);
        }
    }

    @Override
    public IMulItemViewType<BaseProductInfo> offerMultiItemViewType() {
        // Unless a patch supplies one, a fresh CollectionViewTypeResolver bound to this adapter
        // decides each row's view type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 265, new Class[0], IMulItemViewType.class);
        if (result.isSupported) {
            return (IMulItemViewType) result.result;
        }
        return new CollectionViewTypeResolver(this);
    }

    /**
     * Discount label on a ten-point scale. Price 35 against 50 gives 35*10/50*10 = 70, rounded 70,
     * divided by 10 gives 7.0, so "7.0折"; 33.3 against 50 gives 66.6, rounding to 67, then 6.7.
     */
    private String getDiscountText(float price, float originalPrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price, originalPrice}, this, changeQuickRedirect, false, 266, new Class[]{Float.TYPE, Float.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (originalPrice == 0.0f) {
            return "";
        } else {
            // Price relative to the original price on a ten-point scale, rounded to one decimal
            float d = ((float) Math.round(price * 10.0f / originalPrice * 10.0f)) / 10.0f;
            // No label when the price is at or above the list price (50 against 50 gives 10.0) or
            // when the result rounds below 0.1.
            if (d >= 10.0f || d < 0.1d) {
                return "";
            }
            return String.format("%.1f", new Object[]{Float.valueOf(d)}) + "折";
        }
    }
}
