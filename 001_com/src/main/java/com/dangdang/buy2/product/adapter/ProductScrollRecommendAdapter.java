/*
 * Binds recommended products with three layouts: position 0 gets a product card, position 1 gets a
 * second first-style layout, and every later position gets the plain recommend layout. The adapter
 * is created without a data list, so its content comes from later updates through the superclass.
 * onBind fills in views only for type 0, and the other types show their layouts as inflated. No
 * state is shared between bindings.
 */
package com.dangdang.buy2.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.utils.StatisticsTracker;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProductScrollRecommendAdapter extends SuperAdapter<BaseProductInfo> {

    public ProductScrollRecommendAdapter(Context context) {
        // The adapter starts with no data list, so items must come from later updates through
        // SuperAdapter.
        super(context, null, new IMulItemViewType<BaseProductInfo>() {
            @Override
            public int getViewTypeCount() {
                return 3;
            }

            @Override
            public int getItemViewType(int position, BaseProductInfo baseProductInfo) {
                // Positions 0 and 1 each get their own type, so 5 items yield types 0, 1, 2, 2, 2.
                if (position == 0) {
                    return 0;
                } else if (position == 1) {
                    return 1;
                }
                return 2;
            }

            @Override
            public int getLayoutId(int viewType) {
                if (viewType == 0) {
                    return R.layout.item_scrollview_first_recomand;
                } else if (viewType == 1) {
                    return R.layout.item_scrollview_first_recomandtwo;
                } else {
                    return R.layout.item_scrollview_recomand;
                }
            }
        });
    }

    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BaseProductInfo item) {
        // Only case 0 writes to views; cells of types 1 and 2 keep whatever their layout defines.
        switch (viewType) {
            case 0:
                TagLayout container = (TagLayout) holder.getView(R.id.fl_tag_container);
                container.setVisibility(View.VISIBLE);
                container.setTags(item.productTags);
                ImageLoader.getInstance().loadImage(getContext(), item.image_url, (ImageView) holder.getView(R.id.iv_similar_pic));
                holder.setText(R.id.tv_similar_title, item.name);
                holder.setText(R.id.tv_similar_price, "\uffe5" + item.price);

                if (!TextUtils.isEmpty(item.ebookPrice)) {
                    // Same rule as the other recommend adapter: "1.5" is shown with the prefix,
                    // "0" gets the fixed label, and unparsable text falls back to 999 and is shown
                    // as-is.
                    if (parsePrice(item.ebookPrice) != 0 || parsePrice(item.ebookPrice) == 999) {
                        holder.setText(R.id.tv_ebook_price, "\uffe5" + item.ebookPrice);
                    } else {
                        holder.setText(R.id.tv_ebook_price, "\u514d\u8d39");
                    }
                    holder.setVisibility(R.id.ll_ebook_price, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.ll_ebook_price, View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }

    // Returns 999 when the price is empty or cannot be parsed.
    private static double parsePrice(String price) {
        double priceNumber = 999;
        if (!TextUtils.isEmpty(price)) {
            try {
                priceNumber = Double.parseDouble(price);
            } catch (NumberFormatException nfe) {
                // The failure goes to StatisticsTracker, and the method still returns the 999
                // default.
                StatisticsTracker.log("DangDang", nfe.getMessage());
            }
        }
        return priceNumber;
    }
}
