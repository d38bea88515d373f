/*
 * View holder for a remark row in the cash-buy coupon list. It shows the record's label and sets
 * the container's padding by how many coupons the record reports. With more than two, the top
 * padding grows to 63 dp; otherwise the top and bottom are both 24 dp. The sides are 27 dp in both
 * cases.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.CouponRecord;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CashBuyCouponRemarkHV extends DDLayoutVH {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private View container;
    private TextView remarkText;

    @Override // com.dangdang.business.vh.common.base.DDLayoutVH
    public int layoutId() {
        return R.layout.cash_buy_coupon_remark_item;
    }

    public CashBuyCouponRemarkHV(Context context, View view) {
        super(context, view);
        // Kept so the dp-to-pixel conversions in onBind can use it.
        this.context = context;
        this.remarkText = (TextView) view.findViewById(R.id.tv_cash_buy_remark);
        this.container = view.findViewById(R.id.fl_View);
    }

    @Override // com.dangdang.business.vh.common.base.DDLayoutVH
    public void onBind(int i, Object obj) {
        // The bound object must be a CouponRecord; any other type fails this cast before the
        // patch-proxy check.
        CouponRecord cashBuyCoupon = (CouponRecord) obj;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), cashBuyCoupon}, this, patchRedirect, false, 12091, new Class[]{Integer.TYPE, CouponRecord.class}, Void.TYPE).isSupported) {
            this.remarkText.setText(cashBuyCoupon.label);
            // Example: a total of 3 gives a top padding of 63 dp; a total of 2 or 0 gives 24 dp.
            // Only the top value differs between the branches.
            if (cashBuyCoupon.total > 2) {
                this.container.setPadding(CommonUtils.dpToPx(this.context, 27), CommonUtils.dpToPx(this.context, 63), CommonUtils.dpToPx(this.context, 27), CommonUtils.dpToPx(this.context, 24));
            } else {
                this.container.setPadding(CommonUtils.dpToPx(this.context, 27), CommonUtils.dpToPx(this.context, 24), CommonUtils.dpToPx(this.context, 27), CommonUtils.dpToPx(this.context, 24));
            }
        }
    }
}
