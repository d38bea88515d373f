/*
 * Runs once the title TextView can be measured and decides whether the product name overflows two
 * lines. If it does, the task trims the name, shows the detail view and wires that view to
 * ProductTitleClickListener. Otherwise it hides the detail view and removes its click listener. In
 * both cases the title is capped at two lines.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.text.Layout;
import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品名称省略任务
 */
public final class ProductNameEllipsizeTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutSingleProductViewHolder holder;
    final ProductsEntity entity;
    final CheckoutContract.Presenter listener;


    /**
     * 初始化父引用和其他字段
     *
     * @param holder
     * @param entity
     * @param listener
     */
    ProductNameEllipsizeTask(final CheckoutSingleProductViewHolder holder,
                             final ProductsEntity entity,
                             final CheckoutContract.Presenter listener) {
        this.holder = holder;
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // end is the boundary the holder computes for the title view. It is used as the cut point
        // only when it falls inside the name.
        int end = holder.getHiddenTextEnd(holder.productTitleView);
        boolean isNeedAddEllipsize = false;
        final Layout layout = holder.productTitleView.getLayout();
        // Until the view has been laid out, getLayout returns null, so the name counts as fitting
        // and the detail view is hidden.
        if (layout != null) {
            int ellipsizeCount = layout.getEllipsisCount(layout.getLineCount() - 1);
            // Either an ellipsis on the last laid-out line or more than two lines counts as
            // overflow.
            isNeedAddEllipsize = ellipsizeCount > 0 || holder.productTitleView.getLineCount() > 2;
        }
        if (isNeedAddEllipsize) {
            String result;
            // Two characters are dropped below the cut point. For example, a 30-character name
            // with end 24 keeps its first 22 characters, and with end 30 or more it keeps its
            // first 28.
            if (end < entity.getProductName().length()) {
                result = entity.getProductName().substring(0, end - 2);
            } else {
                result = entity.getProductName().substring(0, entity.getProductName().length() - 2);

            }
            holder.productTitleView.setText(CommonUtils.toHalfWidth(result));
            holder.productTitleView.setMaxLines(2);
            holder.titleDetailView.setVisibility(View.VISIBLE);
            // A new click listener is attached on each overflowing run. It reads the presenter and
            // entity back from this task.
            holder.titleDetailView.setOnClickListener(new ProductTitleClickListener(this));
        } else {
            holder.titleDetailView.setVisibility(View.GONE);
            holder.productTitleView.setMaxLines(2);
            holder.titleDetailView.setOnClickListener(null);
        }
    }
}
