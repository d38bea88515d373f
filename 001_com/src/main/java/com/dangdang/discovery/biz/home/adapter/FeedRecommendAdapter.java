/*
 * Binds recommended feed items. View type 0 is a product card: it loads the image, shows the name
 * and the sale price, shows or hides an e-book price line based on the parsed e-book price, and
 * attaches a FeedProductClickListener. Every other view type only gets a FeedLinkClickListener.
 * Method a returns a new FeedRecommendViewProvider holding this adapter.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.discovery.R;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class FeedRecommendAdapter extends SuperAdapter {

    public FeedRecommendAdapter(Context context) {
        super(context, null, null);
    }

    @Override
    public final void onBind(Object o, int viewType, int position, Object data) {
        SuperViewHolder viewHolder = (SuperViewHolder) o;
        FeedInfo.FeedProductInfo item = (FeedInfo.FeedProductInfo) data;
        if (PatchProxy.proxy(new Object[]{viewHolder, viewType, position, item}, this, changeQuickRedirect, false, 26647, new Class[]{SuperViewHolder.class, Integer
                .TYPE, Integer.TYPE, FeedInfo.FeedProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (viewType == 0) {
            ImageView imageView = (ImageView) viewHolder.getView(R.id.product_image);
            // The image is loaded through the shared ImageLoader with the adapter's context.
            ImageLoader.getInstance().load(getContext(), item.img_url, imageView);
            viewHolder.setText(R.id.product_name, item.product_name);
            // The escape is the yuan sign, and sale_price is added unchanged, so 39.8 shows as
            // ¥39.8.
            viewHolder.setText(R.id.product_price, "\u00a5" + item.sale_price);
            if (!TextUtils.isEmpty(item.ebook_price)) {
                // Text that cannot be parsed falls back to -1, which puts it in the hidden branch.
                // For example, "12.5" shows the price line, "0" shows the free line, and "abc" or
                // "-3" hides the line.
                float price = NumberParser.toFloat(item.ebook_price, -1f);
                if (price > 0f) {
                    // The label shows the original text rather than the parsed float, so "12.50"
                    // stays "12.50".
                    viewHolder.setText(R.id.ebook_price, "电子书版：\u00a5" + item.ebook_price);
                    viewHolder.setVisibility(R.id.ebook_price, View.VISIBLE);
                } else if (price == 0f) {
                    viewHolder.setText(R.id.ebook_price, "电子书免费");
                    viewHolder.setVisibility(R.id.ebook_price, View.VISIBLE);
                } else {
                    // INVISIBLE instead of GONE keeps the line's space in the layout.
                    viewHolder.setVisibility(R.id.ebook_price, View.INVISIBLE);
                }
            } else {
                // A null or empty e-book price hides the line in the same way.
                viewHolder.setVisibility(R.id.ebook_price, View.INVISIBLE);
            }
            // A new listener holding the current item is attached on each bind, so a reused row
            // clicks through to its new item.
            viewHolder.itemView.setOnClickListener(new FeedProductClickListener(this, item));
        } else {
            // Rows that are not products set no text or images; they get only the link listener.
            viewHolder.itemView.setOnClickListener(new FeedLinkClickListener(this, item));
        }
    }

    @Override
    public final IMulItemViewType<FeedInfo.FeedProductInfo> a() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26648, new Class[0], IMulItemViewType.class);
        if (proxyResult.isSupported) {
            return (IMulItemViewType) proxyResult.result;
        }
        return new FeedRecommendViewProvider(this);
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Starts as null until setTag is called.
     */
    String tag = null;
    public static ChangeQuickRedirect changeQuickRedirect;
}
