/*
 * Binds product cards and section headings for a recommendation list, and reports ad exposure as
 * ad rows enter and leave the window. Type-0 rows show tags, image, title, price, an optional
 * overlay image and an optional ebook price, and track the organic product with the highest
 * itemPosition in lastOrganicProduct; other types show a heading. onViewAttachedToWindow stamps
 * the row's product with a start time and reports it, and onViewDetachedFromWindow reports again
 * with the elapsed showTime, so the detach report relies on the earlier attach stamp. Both map
 * adapter positions to data indices through getProductAt, which accounts for a header view.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dangdang.business.product.R;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.AdvHelper;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MagicProductRecommendAdapter extends SuperAdapter<BaseProductInfo> {
    /**
     * Hot-patch hook: each method first asks PatchProxy whether a patch handles the call and, if
     * so, returns that result without running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Load options for overlay images: a transparent drawable serves as both placeholder and
     * fallback, so nothing shows while loading or on failure.
     */
    private RequestBuilder imageOptions = new RequestBuilder();
    /**
     * Organic product with the largest itemPosition among the type-0 rows bound so far; this class
     * never clears it, so it only moves forward as rows bind.
     */
    public BaseProductInfo lastOrganicProduct;

    public MagicProductRecommendAdapter(Context context, List<BaseProductInfo> datas) {
        super(context, datas, new SimilarProductViewTypeProvider());
        imageOptions.setFallback(R.drawable.transparent)
                .setPlaceholderRes(R.drawable.transparent);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, changeQuickRedirect, false, 18047, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // Type 0 is a product card; any other type is a section heading.
        if (viewType == 0) {
            TagLayout tagLayout = (TagLayout) holder.getView(R.id.fl_tag_container);
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.setTags(item.productTags);
            ImageLoader.getInstance().load(getContext(), item.image_url, (CustomRoundAngleImageView) holder.getView(R.id.iv_similar_pic));
            holder.setText(R.id.tv_similar_title, item.name);
            holder.setText(R.id.tv_similar_price, mContext.getResources().getString(R.string.icon_font_67c) + item.price);
            final ImageView imageView = (ImageView) holder.getView(R.id.atmosphere_image);
            // An empty overlay URL hides the view with GONE, so a recycled row does not keep the
            // previous product's overlay.
            if (!TextUtils.isEmpty(item.atmosphere_image_big)) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadWithOptionsAndListener(getContext(), item.atmosphere_image_big, imageView, imageOptions, null);
            } else {
                imageView.setVisibility(View.GONE);
            }

            // A missing ebook price hides its row with INVISIBLE, which keeps its layout space,
            // rather than GONE.
            if (!TextUtils.isEmpty(item.ebookPrice)) {
                // parsePrice gives 999 for text it cannot parse, so only a value that parses to
                // zero, such as "0" or "0.00", shows the free label; "abc" falls through to the
                // else branch and is shown as given.
                if (parsePrice(item.ebookPrice) == 0 && parsePrice(item.ebookPrice) != 999) {
                    holder.setText(R.id.tv_ebook_price, "免费");
                } else {
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    // The limit_market_price format receives the raw ebookPrice string, and the
                    // first character of the formatted result is bolded.
                    SpannableString spannableString = new SpannableString(mContext.getString(R.string.limit_market_price, item.ebookPrice));
                    spannableString.setSpan(boldSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_ebook_price, spannableString);
                }
                holder.setVisibility(R.id.ll_ebook_price, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.ll_ebook_price, View.INVISIBLE);
            }

            // Remember the organic (non-ad) product with the highest item position seen so far
            if (TextUtils.isEmpty(item.adv_id)) {
                if (lastOrganicProduct == null) {
                    lastOrganicProduct = item;
                } else if (lastOrganicProduct.itemPosition <= item.itemPosition) {
                    lastOrganicProduct = item;
                }
            }
        } else {
            String textTop;
            // Type 1 is the also-viewed heading with no ad flag; every other non-zero type is the
            // promoted heading and shows the ad flag.
            if (viewType == 1) {
                textTop = "— 浏览该商品的用户也浏览了 —";
            } else {
                textTop = "— 推广商品 —";
            }
            holder.setText(R.id.tv_top_text, textTop);
            holder.setVisibility(R.id.image_adflag, viewType == 1 ? View.GONE : View.VISIBLE);
        }
    }

    // Returns 999 when the price is missing or cannot be parsed
    private double parsePrice(String price) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 18048, new Class[]{String.class}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        // 999 is the default that survives both empty input and a NumberFormatException.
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

    @Override
    public void onViewAttachedToWindow(@NonNull SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 18049, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can be NO_POSITION (-1); getProductAt then returns null, the query is
        // null and nothing is reported.
        int position = holder.getAdapterPosition();
        String urlQuery = getAdvUrlQuery(position);
        if (!StringUtils.isEmpty(urlQuery)) {
            long currentTimeMillis = System.currentTimeMillis();
            // The start time is stored on the product itself so the matching detach report can
            // compute how long the row was visible.
            setAdStartTime(position, currentTimeMillis);
            AdvHelper.reportExposure(urlQuery + "&startTime=" + currentTimeMillis);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 18050, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(holder);
        int position = holder.getAdapterPosition();
        String urlQuery = getAdvUrlQuery(position);
        if (!StringUtils.isEmpty(urlQuery)) {
            long currentTimeMillis = System.currentTimeMillis();
            BaseProductInfo productInfo = getProductAt(position);
            if (productInfo != null) {
                // showTime is now minus the stamped start: stamped at 1000 and detached at 4500
                // gives showTime=3500&startTime=1000. If the attach branch never ran for this
                // product, startVisibleTime keeps whatever value it already held.
                AdvHelper.reportExposure(urlQuery + "&showTime=" + (currentTimeMillis - productInfo.startVisibleTime) + "&startTime=" + productInfo.startVisibleTime);
            }
        }
    }

    // Query part of the ad url at the given position, or null if there is none
    private String getAdvUrlQuery(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18051, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        BaseProductInfo productInfo = getProductAt(position);
        // Only URLs containing '?' qualify; splitting "p?a=1&b=2" yields "a=1&b=2", while a URL
        // with a second '?' splits into three parts and returns null.
        if (productInfo != null && !StringUtils.isEmpty(productInfo.adv_url) && productInfo.adv_url.contains("?")) {
            String[] temp = productInfo.adv_url.split("\\?");
            if (temp.length == 2) {
                return temp[1];
            }
        }
        return null;
    }

    private void setAdStartTime(int position, long startTime) {
        // Does nothing when the position maps to no product.
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Long(startTime)}, this, changeQuickRedirect, false, 18052, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BaseProductInfo productInfo = getProductAt(position);
        if (productInfo != null) {
            productInfo.startVisibleTime = startTime;
        }
    }

    private BaseProductInfo getProductAt(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18053, new Class[]{Integer.TYPE}, BaseProductInfo.class);
        if (result.isSupported) {
            return (BaseProductInfo) result.result;
        }
        // With a header view, adapter position 0 is the header, so position 3 maps to data index
        // 2; without one, positions and indices match.
        final int realPosition = hasHeaderView() ? position - 1 : position;
        List<BaseProductInfo> productInfos = getData();
        // Empty data or an index below zero or past the end returns null instead of throwing.
        if (!ListUtils.isEmpty(productInfos) && realPosition >= 0 && realPosition < productInfos.size()) {
            return productInfos.get(realPosition);
        }
        return null;
    }

}
