/*
 * Product-recommendation adapter for a feed floor. FeedRecommendLayoutProvider, built with this
 * adapter, supplies the view types. onBind fills a type-0 product card with image, title, price
 * and an optional e-book price; every other type only gets a link click listener that holds this
 * adapter and the product.
 */
package com.dangdang.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.R;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * feed流商品推荐adapter
 */
public class FeedRecommendAdapter extends SuperAdapter {
    /**
     * The Change redirect.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * floor标注
     */
    String floorTag = null;

    /**
     * Instantiates a new Feed recommend adapter.
     *
     * @param context the context
     */
    public FeedRecommendAdapter(Context context) {
        super(context, null, null);
    }

    public final void setFloorTag(String str) {
        floorTag = str;
    }

    @Override
    public IMulItemViewType<FeedInfo.FeedProductInfo> offerMultiItemViewType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 1238,
                new Class[0], IMulItemViewType.class);
        if (proxy.isSupported) {
            return (IMulItemViewType) proxy.result;
        }
        return new FeedRecommendLayoutProvider(this);
    }

    @Override
    public void onBind(Object holderObject, int viewType, int position, Object data) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holderObject;
        FeedInfo.FeedProductInfo feedProductInfo = (FeedInfo.FeedProductInfo) data;
        if (PatchProxy.proxy(new Object[]{superViewHolder, Integer.valueOf(viewType), Integer.valueOf(position), feedProductInfo}, this, changeRedirect, false, 1237, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FeedInfo.FeedProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (viewType) {
            case 0:
                SuperViewHolder holder = superViewHolder;
                ImageLoader.getInstance().load(getContext(), feedProductInfo.img_url, (ImageView) holder.getView(R.id.product_img_iv));
                holder.setText(R.id.product_title_tv, feedProductInfo.product_name);
                // The sale price is prefixed with the yuan sign exactly as given, with no
                // formatting, so "39.8" shows as "¥39.8".
                holder.setText(R.id.product_price_tv, "¥" + feedProductInfo.sale_price);
                // The e-book label has three outcomes. A positive price shows "电子书版：¥" plus the
                // original text, zero shows "电子书免费", and a negative value hides the label. The
                // negative case includes the -1.0 fallback passed to NumberParser, and it is
                // handled like an empty field.
                if (!TextUtils.isEmpty(feedProductInfo.ebook_price)) {
                    float ebookPrice = NumberParser.parseFloat(feedProductInfo.ebook_price, -1.0f);
                    if (ebookPrice > 0.0f) {
                        // For ebook_price "12.5" the label reads "电子书版：¥12.5"; "0" parses to 0.0
                        // and gives the free label instead.
                        holder.setText(R.id.ebook_price_tv, "电子书版：¥" + feedProductInfo.ebook_price);
                        holder.setVisibility(R.id.ebook_price_tv, View.VISIBLE);
                    } else if (ebookPrice == 0.0f) {
                        holder.setText(R.id.ebook_price_tv, "电子书免费");
                        holder.setVisibility(R.id.ebook_price_tv, View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the label's space in the layout rather than collapsing
                        // it.
                        holder.setVisibility(R.id.ebook_price_tv, View.INVISIBLE);
                    }
                } else {
                    holder.setVisibility(R.id.ebook_price_tv, View.INVISIBLE);
                }
                holder.itemView.setOnClickListener(new FeedRecommendClickListener(this, feedProductInfo));
                return;
            // Every view type other than 0 only gets FeedRecommendLinkClickListener; nothing else
            // on that row is bound here.
            default:
                superViewHolder.itemView.setOnClickListener(new FeedRecommendLinkClickListener(this, feedProductInfo));
                return;
        }
    }
}
