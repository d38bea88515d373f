/*
 * View holder for one cash-buy coupon card. It copies the coupon's title, face value, condition,
 * validity date and "most" text from the record's coupon details into text views. The "most" line
 * is hidden when its text is empty. couponType picks which unit label appears beside the face
 * value: the discount label for 2 and 3, the yuan label for 0 and 1, and neither for any other
 * value. Nothing is changed when the record or its coupon is null.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.CouponRecord;
import com.dangdang.buy2.coupon.model.CouponDetail;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CashBuyCouponVH extends DDLayoutVH {
    public static ChangeQuickRedirect patchRedirect;
    private TextView conditionView;
    private TextView dataView;
    private TextView discountView;
    private TextView faceValueView;
    private TextView mostView;
    private TextView titleView;
    private TextView yuanView;

    @Override // com.dangdang.business.vh.common.base.DDLayoutVH
    public int layoutId() {
        return R.layout.cash_buy_coupon_item;
    }

    public CashBuyCouponVH(Context context, View view) {
        super(context, view);
        this.yuanView = (TextView) view.findViewById(R.id.tv_yuan);
        this.faceValueView = (TextView) view.findViewById(R.id.tv_coupon_face_value);
        this.discountView = (TextView) view.findViewById(R.id.tv_zhe);
        this.conditionView = (TextView) view.findViewById(R.id.tv_condition);
        this.titleView = (TextView) view.findViewById(R.id.tv_coupon_title);
        this.mostView = (TextView) view.findViewById(R.id.tv_coupon_most);
        this.dataView = (TextView) view.findViewById(R.id.tv_coupon_data);
    }

    @Override // com.dangdang.business.vh.common.base.DDLayoutVH
    public void onBind(int i, Object obj) {
        CouponRecord cashBuyCoupon = (CouponRecord) obj;
        // A null record or coupon skips binding entirely, so a recycled view keeps the previous
        // item's text and visibility.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), cashBuyCoupon}, this, patchRedirect, false, 12092, new Class[]{Integer.TYPE, CouponRecord.class}, Void.TYPE).isSupported && cashBuyCoupon != null && cashBuyCoupon.coupon != null) {
            CouponDetail.CouponItemInfo cashBuyCouponInfo = cashBuyCoupon.coupon;
            this.titleView.setText(cashBuyCouponInfo.title);
            this.faceValueView.setText(cashBuyCouponInfo.faceValue);
            this.conditionView.setText(cashBuyCouponInfo.condition);
            this.dataView.setText(cashBuyCouponInfo.validDate);
            // The text is set even when empty; its visibility is decided just after.
            this.mostView.setText(cashBuyCouponInfo.mostText);
            // TextUtils.isEmpty treats null and "" alike, so both hide the line.
            if (TextUtils.isEmpty(cashBuyCouponInfo.mostText)) {
                ViewUtils.hide(this.mostView);
            } else {
                ViewUtils.show(this.mostView);
            }
            // Example: type 2 shows the discount label and hides the yuan label, and type 1 does
            // the reverse.
            if (cashBuyCouponInfo.couponType == 2 || cashBuyCouponInfo.couponType == 3) {
                ViewUtils.show(this.discountView);
                ViewUtils.hide(this.yuanView);
            } else if (cashBuyCouponInfo.couponType == 0 || cashBuyCouponInfo.couponType == 1) {
                ViewUtils.hide(this.discountView);
                ViewUtils.show(this.yuanView);
            } else {
                ViewUtils.hide(this.discountView);
                ViewUtils.hide(this.yuanView);
            }
        }
    }
}
