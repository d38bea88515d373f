/*
 * Decides whether a product title is cut off and, if so, shows a shortened half-width title plus
 * an action text whose tap goes to a ProductTitleClickListener holding this runnable. If the title
 * fits, the action text is hidden and its tap handler removed. Either way the title keeps a
 * two-line limit. The check needs the title's Layout, which is null before the view is laid out,
 * in which case the title is treated as complete.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.text.Layout;
import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品标题超过两行，显示省略号
 */
public final class ProductNameEllipsizeRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MoreProductItemViewHolder holder;
    final ProductsEntity product;
    final CheckoutContract.Presenter callback;

    ProductNameEllipsizeRunnable(MoreProductItemViewHolder holder, ProductsEntity product, CheckoutContract.Presenter callback) {
        this.holder = holder;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // lineEndIndex is used below as the cut point in the product name.
        int lineEndIndex = MoreProductItemViewHolder.getLineEndIndex(holder, holder.contentViews.title);
        boolean incompleteTitleDisplay;
        Layout layout = holder.contentViews.title.getLayout();
        if (layout != null) {
            // Only the last laid-out line is checked for an ellipsis; a title spanning more than
            // two lines counts as cut off even with no ellipsis.
            int ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1);
            if (ellipsisCount > 0 || holder.contentViews.title.getLineCount() > 2) {
                incompleteTitleDisplay = true;
            } else {
                incompleteTitleDisplay = false;
            }
        } else {
            incompleteTitleDisplay = false;
        }

        if (incompleteTitleDisplay) {
            // Two characters are dropped from the end. E.g. lineEndIndex 30 with a 50-character
            // name keeps the first 28; a 20-character name with lineEndIndex 25 keeps the first
            // 18. Both values must be at least 2, or substring throws.
            int suffixLen = 2;
            String text;
            if (lineEndIndex < product.getProductName().length()) { // 产品名字超长
                text= product.getProductName().substring(0, lineEndIndex - suffixLen);
            } else {
                text= product.getProductName().substring(0, product.getProductName().length() - suffixLen);
            }
            // Only the displayed text is shortened; the full name stays in product.
            holder.contentViews.title.setText(CommonUtils.toHalfWidth(text));
            holder.contentViews.title.setMaxLines(2);
            holder.contentViews.actionText.setVisibility(View.VISIBLE);
            // Each run builds a new listener holding this runnable, and through it the holder,
            // product and callback.
            holder.contentViews.actionText.setOnClickListener(new ProductTitleClickListener(this));
        } else {
            holder.contentViews.actionText.setVisibility(View.GONE);
            holder.contentViews.title.setMaxLines(2);
            // Clearing the handler means a row whose title now fits keeps no tap handler from an
            // earlier run.
            holder.contentViews.actionText.setOnClickListener(null);
        }
    }

}
