/*
 * Fills item_horizontal_recommend_product rows for a horizontal list of GuanInfo entries, where
 * each row is either a product card or a "more" button. onBind picks the mode from floorLinkUrl.
 * An empty link shows product_layout with image, title, price, tags and e-book price, wired to a
 * GuanRecommendClickListener. A non-empty link hides the card and shows recommend_more_iv, wired
 * to a GuanRecommendFloorClickListener. Both listeners receive the adapter, the item and its
 * position. title and floorName are set through their setters and are not read in onBind.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GuanRecommendAdapter extends SuperAdapter<GuanInfo> {
    public static ChangeQuickRedirect patchRedirect;
    String floorName;
    String title;

    public GuanRecommendAdapter(Context context) {
        super(context, null, R.layout.item_horizontal_recommend_product);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final GuanInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 525, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A row's content switches between modes, so each branch sets the visibility of both
        // product_layout and recommend_more_iv. This undoes whatever the recycled view showed
        // last.
        if (TextUtils.isEmpty(item.floorLinkUrl)) {
            ImageView coverImg = (ImageView) holder.getView(R.id.product_img_iv);
            ImageLoader.getInstance().load(getContext(), item.imgUrl, coverImg);

            if (StringUtils.isEmpty(item.productName)) {
                holder.setText(R.id.product_title_tv, "");
            } else {
                holder.setText(R.id.product_title_tv, item.productName);
            }

            if (StringUtils.isEmpty(item.productPrice)) {
                holder.setText(R.id.product_price_tv, "");
            } else {
                holder.setText(R.id.product_price_tv, PriceFormatter.formatPrice(item.productPrice));
            }

            // Tags are shown only for a non-null, non-empty list; otherwise the tag layout is
            // GONE.
            TagLayout tagLayout = (TagLayout) holder.getView(R.id.tag_layout);
            if (item.tags != null && !item.tags.isEmpty()) {
                tagLayout.setTags(item.tags);
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.GONE);
            }

            TextView eBookTextView = (TextView) holder.getView(R.id.product_ebook_tv);

            if (!StringUtils.isEmpty(item.eBookPrice)) {
                // -1.0F is passed as the fallback value. Any result below zero, including that
                // one, falls to the INVISIBLE branch. For example, "0" shows the free text and
                // "9.9" shows the formatted price.
                float price = NumberParser.parseFloat(item.eBookPrice, -1.0F);
                if (price == 0) {
                    eBookTextView.setText("电子书版 免费");
                    eBookTextView.setVisibility(View.VISIBLE);
                } else if (price > 0) {
                    eBookTextView.setText("电子书版 "
                            + getContext().getString(R.string.money_symbol_s, item.eBookPrice));
                    eBookTextView.setVisibility(View.VISIBLE);
                } else {
                    eBookTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                // Empty e-book price keeps the view INVISIBLE, so it still occupies its space.
                eBookTextView.setVisibility(View.INVISIBLE);
            }


            // The listener captures this adapter, the item and the layoutPosition seen at bind
            // time.
            holder.setOnClickListener(R.id.product_layout, new GuanRecommendClickListener(this, item, layoutPosition));
            holder.setVisibility(R.id.recommend_more_iv, View.GONE);
            holder.setVisibility(R.id.product_layout, View.VISIBLE);
        } else {
            // In link mode no card content is bound; only the more button's listener and the
            // visibilities change.
            holder.setOnClickListener(R.id.recommend_more_iv, new GuanRecommendFloorClickListener(this,
                    item, layoutPosition));
            holder.setVisibility(R.id.recommend_more_iv, View.VISIBLE);
            holder.setVisibility(R.id.product_layout, View.GONE);
        }
    }

    /**
     * Only stores the value; onBind does not use it.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only stores the value; onBind does not use it.
     */
    public final void setFloorName(String floorName) {
        this.floorName = floorName;
    }
}
