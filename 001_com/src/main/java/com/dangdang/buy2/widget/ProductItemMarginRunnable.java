package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sets the top margin of the layout from the line count of the name and the visibility of the
 * label.
 */
public final class ProductItemMarginRunnable implements Runnable {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning item
     */
    final OrderDetailProductItem item;
    /**
     * Layout params to adjust
     */
    final LinearLayout.LayoutParams params;
    /**
     * Layout receiving the params
     */
    final LinearLayout layout;

    /**
     * Instantiates a new product item margin runnable.
     *
     * @param item   the owning item
     * @param params the layout params to adjust
     * @param layout the layout receiving the params
     */
    ProductItemMarginRunnable(OrderDetailProductItem item, LinearLayout.LayoutParams params, LinearLayout layout) {
        this.item = item;
        this.params = params;
        this.layout = layout;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Top margin in dp: one line with label 6, without label 25; more lines with label 0,
        // without label 18. Before text layout the line count is 0, which takes the multi-line
        // branch.
        if (item.nameText.getLineCount() == 1) {
            if (item.labelView.getVisibility() == View.VISIBLE) {
                // The left, right and bottom margins are always reset to 0.
                params.setMargins(0, StringUtils.dip2px(item.context, 6), 0, 0);
                layout.setLayoutParams(params);
            } else {
                params.setMargins(0, StringUtils.dip2px(item.context, 25), 0, 0);
                layout.setLayoutParams(params);
            }
        } else {
            if (item.labelView.getVisibility() == View.VISIBLE) {
                params.setMargins(0, StringUtils.dip2px(item.context, 0), 0, 0);
                layout.setLayoutParams(params);
            } else {
                params.setMargins(0, StringUtils.dip2px(item.context, 18), 0, 0);
                layout.setLayoutParams(params);
            }
        }
    }
}
