/*
 * Binds product cards in a single-layout list that starts with no items. Each card gets an image,
 * title, price and promotion label, tv_dd_sale_label shown only when shop_id is 0, and an optional
 * e-book price. parsePrice turns the e-book price text into a number so a zero price can be shown
 * as 免费.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BookHotProductAdapter extends SuperAdapter<BaseProductInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Largest layoutPosition passed to onBind so far; it only ever grows.
     */
    private int maxPosition = 0;

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo baseProductInfo) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), baseProductInfo}, this, changeQuickRedirect, false, 165, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(getContext(), baseProductInfo.image_url, (ImageView) holder.getView(R.id.iv_similar_pic));
            holder.setText(R.id.tv_similar_title, baseProductInfo.name);
            holder.setVisibility(R.id.tv_dd_sale_label, baseProductInfo.shop_id == 0 ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_similar_price, "￥" + baseProductInfo.price);
            if (!TextUtils.isEmpty(baseProductInfo.label_promotion)) {
                holder.setVisibility(R.id.tv_promo_label, View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_promo_label)).setText(baseProductInfo.label_promotion);
            } else {
                holder.setVisibility(R.id.tv_promo_label, View.GONE);
            }
            if (!TextUtils.isEmpty(baseProductInfo.ebookPrice)) {
                // parsePrice returns 999 for empty or unparsable text, so only text that parses to
                // zero, such as "0" or "0.00", shows 免费; "12.5" shows ￥12.5 and "abc" shows ￥abc.
                if (parsePrice(baseProductInfo.ebookPrice) == 0.0d && parsePrice(baseProductInfo.ebookPrice) != 999.0d) {
                    holder.setText(R.id.tv_ebook_price, "免费");
                } else {
                    holder.setText(R.id.tv_ebook_price, "￥" + baseProductInfo.ebookPrice);
                }
                holder.setVisibility(R.id.ll_ebook_price, View.VISIBLE);
            } else {
                // INVISIBLE keeps the space the e-book price row would take instead of collapsing
                // it.
                holder.setVisibility(R.id.ll_ebook_price, View.INVISIBLE);
            }
            if (layoutPosition > this.maxPosition) {
                this.maxPosition = layoutPosition;
            }
        }
    }

    /**
     * Passes a null item list and the one item layout used for every row.
     */
    public BookHotProductAdapter(Context context) {
        super(context, null, R.layout.item_similar_product);
    }

    /**
     * Returns 999 when the string is empty or Double.parseDouble throws, logging the exception
     * message in the second case; otherwise returns the parsed value.
     */
    private double parsePrice(String price) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{price}, this, changeQuickRedirect, false, 167, new Class[]{String.class}, Double.TYPE);
        if (proxy.isSupported) {
            return ((Double) proxy.result).doubleValue();
        }
        double p = 999.0d;
        if (TextUtils.isEmpty(price)) {
            return 999.0d;
        }
        try {
            p = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            AppLogger.debug(e.getMessage());
        }
        return p;
    }
}
