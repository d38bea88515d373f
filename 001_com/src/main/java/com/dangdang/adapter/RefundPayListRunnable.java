/*
 * Fills a refund's payment-type layout with a single RefundPayTypeView, or hides the layout when
 * ListUtils reports payList empty. It uses the RXRefundAdapter's context.
 */
package com.dangdang.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.buy2.widget.RefundPayTypeView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.RXRefundModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefundPayListRunnable implements Runnable {

    final RXRefundModel model;
    final LinearLayout layout;
    final View view;
    final RXRefundAdapter adapter;

    RefundPayListRunnable(RXRefundAdapter adapter, RXRefundModel model, LinearLayout layout, View view) {
        this.adapter = adapter;
        this.model = model;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 958, new Class[0], void.class).isSupported) {
            return;
        } else {
            if (ListUtils.isEmpty(model.payList)) {
                ViewUtils.setVisibility(layout, View.GONE);
            } else {
                ViewUtils.setVisibility(layout, View.VISIBLE);
                // Cleared first so that running again replaces the view instead of adding a second
                // one.
                layout.removeAllViews();
                // view.getWidth() is 0 until that view has been laid out, so the width is
                // meaningful only when this runs after layout.
                layout.addView(new RefundPayTypeView(adapter.context, model.payList, view.getWidth()));
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
