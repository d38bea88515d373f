/*
 * Binds product cards for a scrolling recommendation list whose adapter starts with no data. Only
 * view type 0 is bound: tags, an optional overlay image, the product image, title, a price whose
 * first character is shrunk to 90%, and an optional ebook price; rows of any other type are left
 * untouched. parsePrice decides whether the ebook price is shown as free or as a styled amount.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MagicProductScrollRecommendAdapter extends SuperAdapter<BaseProductInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Load options for overlay images, with a transparent drawable as both placeholder and
     * fallback.
     */
    private RequestBuilder imageOptions = new RequestBuilder();

    public MagicProductScrollRecommendAdapter(Context context) {
        // Passes null as the initial data list; RecommendViewTypeProvider decides each row's view
        // type.
        super(context, null, new RecommendViewTypeProvider());
        imageOptions.setFallback(R.drawable.transparent)
                .setPlaceholderRes(R.drawable.transparent);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo item) {
        // Non-product view types return here without binding, so their views keep whatever content
        // they were inflated or recycled with.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, changeQuickRedirect, false, 18054, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported || viewType != 0) {
            return;
        }

        TagLayout tagLayout = (TagLayout) holder.getView(R.id.fl_tag_container);
        tagLayout.setVisibility(View.VISIBLE);
        tagLayout.setTags(item.productTags);
        // An empty overlay URL hides the view with GONE so a recycled row does not show the
        // previous product's overlay.
        if (!TextUtils.isEmpty(item.atmosphere_image_big)) {
            holder.getView(R.id.atmosphere_image).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), item.atmosphere_image_big, (ImageView) holder.getView(R.id.atmosphere_image),
                    imageOptions, null);
        } else {
            holder.getView(R.id.atmosphere_image).setVisibility(View.GONE);
        }

        ImageLoader.getInstance().load(getContext(), item.image_url, (CustomRoundAngleImageView) holder.getView(R.id.iv_similar_pic));

        holder.setText(R.id.tv_similar_title, item.name);
        SpannableString priceString = new SpannableString(mContext.getResources().getString(R.string.icon_font_67c) + item.price);
        // One RelativeSizeSpan instance scales the first character to 0.9 of the text size; it is
        // applied to both the price and the ebook price strings.
        RelativeSizeSpan span = new RelativeSizeSpan(0.9f);
        // INCLUSIVE_EXCLUSIVE means text inserted at the start of the string would also take the
        // smaller size.
        priceString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_similar_price, priceString);

        if (!TextUtils.isEmpty(item.ebookPrice)) {
            // Unparsable text yields 999, so only a value parsing to zero, like "0" or "0.0",
            // shows the free label; "abc" goes to the else branch and is shown raw after the
            // prefix.
            if (parsePrice(item.ebookPrice) == 0 && parsePrice(item.ebookPrice) != 999) {
                holder.setText(R.id.tv_ebook_price, "免费");
            } else {
                SpannableString ebookPriceString = new SpannableString(mContext.getResources().getString(R.string.icon_font_67c) + item.ebookPrice);
                ebookPriceString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_ebook_price, ebookPriceString);
            }
            holder.setVisibility(R.id.ll_ebook_price, View.VISIBLE);
        } else {
            // INVISIBLE hides the ebook price row but keeps its layout space, unlike GONE.
            holder.setVisibility(R.id.ll_ebook_price, View.INVISIBLE);
        }
    }

    // Returns 999 when the price is missing or cannot be parsed
    private double parsePrice(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 18055, new Class[]{String.class}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // 999 is the default returned for empty input and when parseDouble throws.
        double parsePrice = 999;
        if (!TextUtils.isEmpty(price)) {
            try {
                parsePrice = Double.parseDouble(price);
            } catch (NumberFormatException e) {
                AppLogger.debug(e.getMessage());
            }
        }
        return parsePrice;
    }
}
