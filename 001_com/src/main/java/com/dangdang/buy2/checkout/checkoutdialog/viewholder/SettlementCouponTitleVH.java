/*
 * Shows a group heading in the coupon list: each bind copies the item's groupName into the
 * holder's one label.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutCouponItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用于自选结算优惠券分组标题VH
 *
 */
public class SettlementCouponTitleVH extends RecyclerView.ViewHolder {
    /**
     * Robust hot-fix hook that can replace bind at runtime.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleText;

    public SettlementCouponTitleVH(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.title_tv);
    }

    public final void bind(CheckoutCouponItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10023, new Class[]{CheckoutCouponItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // item must be non-null. The label is overwritten on every bind, so a recycled holder
        // shows the current group.
        titleText.setText(item.groupName);
    }
}
