/*
 * Binds recommended products into a scrolling list that uses two layouts: position 0 gets a full
 * product card, and every later position gets a header-style cell whose label and ad-flag
 * visibility depend on its view type. The view-type callback passed to the superclass picks the
 * layout for each position, and onBind fills it in. Binding the card also updates the public
 * earliestProduct field, so a caller reading it sees only items that have already been bound.
 */
package com.dangdang.buy2.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProductRecommendAdapter extends SuperAdapter<BaseProductInfo> {

    /**
     * Holds the bound position-0 item without an ad id that has the largest itemPosition seen so
     * far; it stays null until such an item is bound.
     */
    public BaseProductInfo earliestProduct;

    public ProductRecommendAdapter(Context context, List<BaseProductInfo> dataList) {
        super(context, dataList, new IMulItemViewType<BaseProductInfo>() {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, BaseProductInfo baseProductInfo) {
                // Only the first position gets type 0, so a list of 4 items yields types 0, 1, 1,
                // 1.
                if (position == 0) {
                    return 0;
                }
                return 1;
            }

            @Override
            public int getLayoutId(int viewType) {
                return viewType == 0 ? R.layout.item_scrollview_first_recomand : R.layout.item_scrollview_recomand;
            }
        });
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo item) {
        if (viewType == 0) {
            TagLayout container = (TagLayout) holder.getView(R.id.fl_tag_container);
            container.setVisibility(View.VISIBLE);
            container.setTags(item.productTags);
            ImageLoader.getInstance().loadImage(getContext(), item.image_url, (ImageView) holder.getView(R.id.iv_similar_pic));
            holder.setText(R.id.tv_similar_title, item.name);
            holder.setText(R.id.tv_similar_price, "\uffe5" + item.price);

            if (!TextUtils.isEmpty(item.ebookPrice)) {
                // parsePrice returns 999 for text it cannot parse, so "abc" is shown as-is after
                // the prefix, while "0" or "0.00" parse to 0 and get the fixed label in the else
                // branch.
                if (parsePrice(item.ebookPrice) != 0 || parsePrice(item.ebookPrice) == 999) {
                    holder.setText(R.id.tv_ebook_price, "\uffe5" + item.ebookPrice);
                } else {
                    holder.setText(R.id.tv_ebook_price, "\u514d\u8d39");
                }
                holder.setVisibility(R.id.ll_ebook_price, View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so the card keeps its height
                // whether or not an ebook price exists.
                holder.setVisibility(R.id.ll_ebook_price, View.INVISIBLE);
            }
            if (TextUtils.isEmpty(item.adv_id)) {
                if (earliestProduct == null) {
                    earliestProduct = item;
                } else {
                    // The current value is kept when its itemPosition is larger; on equal
                    // positions the newly bound item replaces it.
                    if (earliestProduct.itemPosition > item.itemPosition) {
                    } else {
                        earliestProduct = item;
                    }
                }
            }
        } else {
            // Header cells show no product data; only the label text and the ad flag change with
            // the view type.
            holder.setText(R.id.tv_top_text, viewType == 1 ? "\u6d4f\u89c8\u6b64\u5546\u54c1\u7684\u987e\u5ba2\u4e5f\u540c\u65f6\u6d4f\u89c8" : "\u63a8\u5e7f\u5546\u54c1");
            holder.setVisibility(R.id.image_adflag, viewType == 1 ? View.GONE : View.VISIBLE);
        }
    }

    // Returns 999 when the price is empty or cannot be parsed.
    private static double parsePrice(String price) {
        double priceNumber = 999;
        if (!TextUtils.isEmpty(price)) {
            try {
                priceNumber = Double.parseDouble(price);
            } catch (NumberFormatException nfe) {
                // A parse failure is only logged, and the default set above is returned.
                AppLogger.debug("DangDang", nfe.getMessage());
            }
        }
        return priceNumber;
    }
}
