/*
 * Binds an AdProductItem into a single-column list row. After the base class fills the shared
 * views, bindProduct sets the author, comment, rating, struck-through original price, tag row and
 * e-book price, hiding each view whose value is empty. For publishers longer than three
 * characters, it also queues extra label work on the publisher view.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.AdProductItem;
import com.dangdang.buy2.widget.taglayout.TagLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendProductListVH extends LegendProductBaseVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView originalPriceTv, ebookPriceTv;
    private TagLayout tagLayout;

    @Override
    public void onBind(int position, Object data) {
        bindProduct(position, (AdProductItem) data);
    }

    public LegendProductListVH(Context c, View view) {
        super(c, view);

        tagLayout = (TagLayout) view.findViewById(R.id.legend_tags_view);
        originalPriceTv = (TextView) view.findViewById(R.id.product_original_price_tv);
        ebookPriceTv = (TextView) view.findViewById(R.id.e_book_price_tv);
    }

    @Override
    public final void bindProduct(int position, AdProductItem product) {
        if (PatchProxy.proxy(new Object[]{position, product}, this,
                changeQuickRedirect, false, 17440, new Class[]{int.class, AdProductItem.class}, Void.TYPE).isSupported)
            return;
        super.bindProduct(position, product);

        // The author shows only for books with a non-empty author; every other case hides it.
        if (!StringUtils.isEmpty(product.author) && product.isBook()) {
            authorView.setText(product.author);
            ViewUtils.show(authorView);
        } else {
            ViewUtils.hide(authorView);
        }

        if (!StringUtils.isEmpty(product.commentText)) {
            commentView.setText(product.commentText);
            ViewUtils.show(commentView);
        } else {
            ViewUtils.hide(commentView);
        }

        if (!StringUtils.isEmpty(product.commentRate)) {
            commentRateView.setText(product.commentRate);
            ViewUtils.show(commentRateView);
        } else {
            ViewUtils.hide(commentRateView);
        }

        // The original price shows only when there is no promo price, with the strike-through flag
        // OR-ed into the existing paint flags. For example, originalPrice "59" with an empty
        // promoPrice shows the formatted money string struck through.
        if (!StringUtils.isEmpty(product.originalPrice)
                && StringUtils.isEmpty(product.promoPrice)) {
            originalPriceTv.setText(context.getString(R.string.money_symbol_s, product.originalPrice));
            originalPriceTv.getPaint().setFlags(
                    originalPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ViewUtils.show(originalPriceTv);
        } else {
            ViewUtils.hide(originalPriceTv);
        }

        // Tags show when listTags is non-empty or the item is an ad, using the same red styling as
        // the grid card.
        if (ListUtils.isEmpty(product.listTags) && !product.isAd) {
            ViewUtils.hide(tagLayout);
        } else {
            tagLayout.setItemMargin(DensityUtils.dip2px(context, 8.0f))
                    .setTextColor(Color.parseColor("#ff463c"))
                    .setStrokeColor(Color.parseColor("#ff463c"))
                    .setSelectedTextColor(Color.parseColor("#ff463c"));
            tagLayout.setTags(product.listTags);
            ViewUtils.show(tagLayout);
        }

        if (!StringUtils.isEmpty(product.ebookPrice)) {
            ebookPriceTv.setText(product.ebookPrice);
            ViewUtils.show(ebookPriceTv);
        } else {
            ViewUtils.hide(ebookPriceTv);
        }

        // The runnable is posted rather than run, so it executes from the view's queue after this
        // bind returns. Publishers of three characters or fewer never trigger it.
        if (!StringUtils.isEmpty(product.publisher) && product.publisher.length() > 3) {
            publisherView.post(new ProductLabelRunnable(this, product));
        }
    }
}
