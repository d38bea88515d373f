/*
 * Binds a list-style product card. After the base binding it fills the author (published items
 * only), comment count, rating, a struck-through original price, list tags and e-book price, and
 * shows each one only when its data is present. Every branch explicitly shows or hides its view so
 * recycled rows reset.
 */
package com.dangdang.buy2.legendfunny.vh;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.data.ProductModel;
import com.dangdang.buy2.legendfunny.widget.LegendTagsView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品列表item
 */

public class LegendProductListVH extends LegendProductBaseVH {

    /**
     * Robust hook for this class's own methods, separate from the one the base class declares.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView ebookPriceView;
    private TextView originalPriceView;
    private LegendTagsView tagsView;

    public LegendProductListVH(Context context, View itemView) {
        super(context, itemView);
        tagsView = (LegendTagsView) itemView.findViewById(R.id.legend_tags_view);
        originalPriceView = (TextView) itemView.findViewById(R.id.product_original_price_tv);
        ebookPriceView = (TextView) itemView.findViewById(R.id.e_book_price_tv);
    }

    @Override
    public void onBind(int position, Object data) {
        bindProduct(position, (ProductModel) data);
    }

    @Override
    public final void bindProduct(int position, ProductModel data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 14702, new Class[]{int.class, ProductModel.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindProduct(position, data);
        // The author needs both non-empty text and a published item; either one missing hides the
        // view.
        if (!CommonUtils.isEmptyString(data.author) && data.isPublished()) {
            authorView.setText(data.author);
            ViewUtils.show(authorView);
        } else {
            ViewUtils.hide(authorView);
        }
        if (!CommonUtils.isEmptyString(data.commentCount)) {
            commentView.setText(data.commentCount);
            ViewUtils.show(commentView);
        } else {
            ViewUtils.hide(commentView);
        }
        if (!CommonUtils.isEmptyString(data.ratingRate)) {
            commentRateView.setText(data.ratingRate);
            ViewUtils.show(commentRateView);
        } else {
            ViewUtils.hide(commentRateView);
        }

        // The original price is hidden when it is empty, for ads, or when ePrice is set. Only a
        // non-ad item with an originalPrice and no ePrice shows it, formatted through
        // money_symbol_s.
        if (CommonUtils.isEmptyString(data.originalPrice) || data.isAd || !CommonUtils.isEmptyString(data.ePrice)) {
            ViewUtils.hide(originalPriceView);
        } else {
            originalPriceView.setText(context.getString(R.string.money_symbol_s, data.originalPrice));
            // ORs the strike-through bit into the current paint flags instead of replacing them.
            originalPriceView.getPaint().setFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ViewUtils.show(originalPriceView);
        }
        // Ads always show the tags view, even with empty listTags, and pass isAd along.
        if (ListUtils.isEmpty(data.listTags) && !data.isAd) {
            ViewUtils.hide(tagsView);
        } else {
            tagsView.setTags(data.listTags, data.isAd);
            ViewUtils.show(tagsView);
        }
        if (!CommonUtils.isEmptyString(data.ebookPrice)) {
            ebookPriceView.setText(data.ebookPrice);
            ViewUtils.show(ebookPriceView);
        } else {
            ViewUtils.hide(ebookPriceView);
        }
    }
}
