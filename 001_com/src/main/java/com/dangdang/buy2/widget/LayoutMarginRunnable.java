/*
 * Sets the top margin of an order row's price-and-count line once the name text has been laid out.
 * It picks one of four margins from the name's line count and from whether the colour/size line is
 * shown.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LayoutMarginRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final OrderItemsView owner;
    final LinearLayout.LayoutParams params;
    final LinearLayout layout;

    LayoutMarginRunnable(final OrderItemsView owner, final LinearLayout.LayoutParams params, final LinearLayout layout) {
        this.owner = owner;
        this.params = params;
        this.layout = layout;
    }

    /**
     * Posted on nameView, so it runs after layout, when getLineCount() is meaningful. It reads the
     * owner's nameView and colorSizeView fields as they stand at run time. Margins: one line with
     * colour/size gives 6dp, one line without gives 25dp, several lines with colour/size give 0dp,
     * and several lines without give 18dp.
     */
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (owner.nameView.getLineCount() == 1) {
            if (owner.colorSizeView.getVisibility() == View.VISIBLE) {
                params.setMargins(0, CommonUtils.dpToPx(owner.context, 6), 0, 0);
                layout.setLayoutParams(params);
            } else {
                params.setMargins(0, CommonUtils.dpToPx(owner.context, 25), 0, 0);
                layout.setLayoutParams(params);
            }
        } else {
            //数量跑到下边去了
            if (owner.colorSizeView.getVisibility() == View.VISIBLE) {
                params.setMargins(0, CommonUtils.dpToPx(owner.context, 0), 0, 0);
                layout.setLayoutParams(params);
            } else {
                //数量跑到下边去了
                params.setMargins(0, CommonUtils.dpToPx(owner.context, 18), 0, 0);
                layout.setLayoutParams(params);
            }
        }
    }
}
