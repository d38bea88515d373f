/*
 * Works on a MoreProductItemViewHolder's product-name TextView once it has a Layout. It finds the
 * text offset where the visible lines end and decides whether the name overflows. On overflow it
 * shortens the name and shows titleMoreView with a ProductTitleClickListener built from this
 * runnable; otherwise it hides that view and clears its listener. The visible-end and last-line
 * lookups are first offered to PatchProxy for the holder and are computed here only when
 * PatchProxy does not handle them.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EllipsizeTextRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MoreProductItemViewHolder holder;
    final ProductsEntity product;
    final CheckoutContract.Presenter callback;

    EllipsizeTextRunnable(MoreProductItemViewHolder moreProductItemViewHolder, ProductsEntity productsEntity, CheckoutContract.Presenter checkoutPresenter) {
        this.holder = moreProductItemViewHolder;
        this.product = productsEntity;
        this.callback = checkoutPresenter;
    }

    @Override
    public final void run() {
        // When PatchProxy reports the call as supported, the whole body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10002,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TextView nameText = this.holder.binding.productNameText;
        // offset of the last character on the last visible line
        int visibleEnd;
        PatchProxyResult endResult = PatchProxy.proxy(new Object[]{nameText}, this.holder,
                MoreProductItemViewHolder.changeQuickRedirect, false, 9997, new Class[]{TextView.class}, int.class);
        if (endResult.isSupported) {
            visibleEnd = (Integer) endResult.result;
        } else {
            Layout textLayout = nameText.getLayout();
            if (textLayout != null) {
                PatchProxyResult lineResult = PatchProxy.proxy(new Object[]{nameText}, this.holder,
                        MoreProductItemViewHolder.changeQuickRedirect, false, 9996, new Class[]{TextView.class}, int.class);
                int lastVisibleLine;
                if (lineResult.isSupported) {
                    lastVisibleLine = (Integer) lineResult.result;
                } else {
                    Layout lineLayout = nameText.getLayout();
                    lastVisibleLine = lineLayout != null
                            ? lineLayout.getLineForVertical(nameText.getHeight() - nameText.getPaddingTop()
                            - nameText.getPaddingBottom() - nameText.getLineHeight()) : 0;
                }
                visibleEnd = textLayout.getLineEnd(lastVisibleLine);
            } else {
                // With no Layout yet the visible end is 0, and the check below also treats the
                // text as not ellipsized.
                visibleEnd = 0;
            }
        }
        Layout layout = this.holder.binding.productNameText.getLayout();
        // Overflow means the last laid-out line carries an ellipsis or the view holds more than
        // two lines.
        boolean ellipsized = layout != null && (layout.getEllipsisCount(layout.getLineCount() - 1) > 0
                || this.holder.binding.productNameText.getLineCount() > 2);
        if (ellipsized) {
            // cut the name short to leave room for the "more" entry
            String shortName;
            // Example: a 50-character name with visibleEnd 30 keeps its first 28 characters; when
            // visibleEnd reaches the full length, the last two characters are dropped instead.
            if (visibleEnd < this.product.getProductName().length()) {
                shortName = this.product.getProductName().substring(0, visibleEnd - 2);
            } else {
                shortName = this.product.getProductName().substring(0, this.product.getProductName().length() - 2);
            }
            this.holder.binding.productNameText.setText(StringUtils.toDisplayText(shortName));
            this.holder.binding.productNameText.setMaxLines(2);
            this.holder.binding.titleMoreView.setVisibility(View.VISIBLE);
            this.holder.binding.titleMoreView.setOnClickListener(new ProductTitleClickListener(this));
            return;
        }
        // This path also restores two max lines and removes the more entry's listener, undoing an
        // earlier overflow run on the same views.
        this.holder.binding.titleMoreView.setVisibility(View.GONE);
        this.holder.binding.productNameText.setMaxLines(2);
        this.holder.binding.titleMoreView.setOnClickListener(null);
    }
}
