/*
 * Shows the empty-state message of the coupon list: bind copies the tips text of the given
 * CheckoutCouponItem into its single label.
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
 * 用于自选结算优惠券空数据VH
 *
 */
public class SettlementCouponEmptyVH extends RecyclerView.ViewHolder {
    /**
     * Robust hot-fix hook that can replace bind at runtime.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView emptyDescText;

    public SettlementCouponEmptyVH(View itemView) {
        super(itemView);
        emptyDescText = (TextView) itemView.findViewById(R.id.empty_desc_tv);
    }

    public final void bind(CheckoutCouponItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10022, new Class[]{CheckoutCouponItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // item must be non-null, as bind reads tips without a null check.
        emptyDescText.setText(item.tips);
    }
}
