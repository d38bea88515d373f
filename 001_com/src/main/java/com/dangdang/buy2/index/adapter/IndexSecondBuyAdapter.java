/*
 * Binds second-buy product cells from ProductCardItem entries using item_second_buy_product; the
 * data list starts as null. An item that is not flagged shows a card with image, sale price, name
 * and struck-through original price, and clicks on it go to SecondBuyJumpClickListener. A flagged
 * item hides the card and shows a "more" image wired to SecondBuyClickListener. Items of any other
 * FloorItem subtype are not bound.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.item.ProductCardItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class IndexSecondBuyAdapter extends SuperAdapter<FloorItem> {
    public static ChangeQuickRedirect patchRedirect;

    public IndexSecondBuyAdapter(Context context) {
        super(context, null, R.layout.item_second_buy_product);
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FloorItem item) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 13212, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported && (item instanceof ProductCardItem)) {
            ProductCardItem secondBuyItem = (ProductCardItem) item;
            if (!secondBuyItem.flagged) {
                ImageView productIv = (ImageView) holder.getView(R.id.product_iv);
                if (TextUtils.isEmpty(secondBuyItem.imgUrl)) {
                    // A missing image URL shows the close_house drawable instead of loading an
                    // image.
                    productIv.setImageResource(R.drawable.close_house);
                } else {
                    ImageLoader.getInstance().load(getContext(), secondBuyItem.imgUrl, productIv);
                }
                if (CommonUtils.isEmptyString(secondBuyItem.salePrice)) {
                    holder.setText(R.id.price_tv, "");
                } else {
                    holder.setText(R.id.price_tv, getContext().getString(R.string.money_symbol_s, secondBuyItem.salePrice));
                }
                holder.setOnClickListener(R.id.second_buy_content, new SecondBuyJumpClickListener(this, secondBuyItem));
                holder.setVisibility(R.id.second_buy_content, View.VISIBLE);
                holder.setVisibility(R.id.more_iv, View.GONE);
                // The product name is set as given, with no empty-string check, unlike the price
                // and image.
                holder.setText(R.id.product_name, secondBuyItem.productName);
                TextView priceOriginal = (TextView) holder.getView(R.id.price_original_tv);
                // With no original price, the view is made INVISIBLE so it keeps its space; a
                // parse failure below uses GONE instead.
                if (TextUtils.isEmpty(secondBuyItem.originPrice)) {
                    priceOriginal.setVisibility(View.INVISIBLE);
                    return;
                }
                priceOriginal.setVisibility(View.VISIBLE);
                try {
                    // originPrice is parsed as a double and formatted to two decimals, so "59.9"
                    // becomes "59.90". A non-numeric value throws NumberFormatException, which the
                    // catch below handles.
                    String original = String.format("%.2f", new Object[]{Double.valueOf(Double.valueOf(secondBuyItem.originPrice).doubleValue())});
                    SpannableString spannableString = new SpannableString(mContext.getString(R.string.limit_market_price, new Object[]{original}));
                    // The strikethrough covers the whole formatted resource string, not only the
                    // number.
                    spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceOriginal.setText(spannableString);
                } catch (Exception e) {
                    // Any failure while parsing or formatting removes the original-price view from
                    // the layout.
                    priceOriginal.setVisibility(View.GONE);
                }
            } else {
                // A flagged item shows only the "more" image; the card's fields are not reset.
                holder.setVisibility(R.id.second_buy_content, View.GONE);
                holder.setVisibility(R.id.more_iv, View.VISIBLE);
                holder.setOnClickListener(R.id.more_iv, new SecondBuyClickListener(this, secondBuyItem));
            }
        }
    }
}
