/*
 * Binds a "my coupon" row: the CouponPoolVH base, given the selection listener, binds the shared
 * coupon views first, and this class then adds the validity date line below them.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.helper.CouponSelectionListener;
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.model.CouponActivity;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 我的优惠券VH
 */
public class CouponPoolMineVH extends CouponPoolVH {

    public static ChangeQuickRedirect patchRedirect;
    private TextView dataTv;

    public CouponPoolMineVH(Context context, @NonNull View itemView, CouponSelectionListener listener) {
        super(context, itemView, listener);
        dataTv = (TextView) itemView.findViewById(R.id.data_tv);
    }

    @Override
    public final void bind(BaseModel data) {
        // After the base bind, the date text is #8F96A4 for unavailable coupons and #828282
        // otherwise. An empty validTime hides the line with GONE so it takes no space.
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 12116, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(data);

        // For data that is not a CouponActivity, dataTv is left as it was.
        if (data instanceof CouponActivity) {
            CouponActivity coupon = (CouponActivity) data;
            if (coupon.isUnavailable()) {
                dataTv.setTextColor(Color.parseColor("#8F96A4"));
            } else {
                dataTv.setTextColor(Color.parseColor("#828282"));
            }
            String validTime = coupon.validTime;
            if (!StringUtils.isEmpty(validTime)) {
                dataTv.setText("有效期至：" + validTime);
                dataTv.setVisibility(View.VISIBLE);
            } else {
                dataTv.setVisibility(View.GONE);
            }
        }
    }
}
