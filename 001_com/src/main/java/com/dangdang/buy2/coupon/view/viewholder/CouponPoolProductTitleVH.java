package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.CouponBaseData;
import com.dangdang.buy2.coupon.model.CouponProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支持商品标题VH
 */
public class CouponPoolProductTitleVH extends NormalVH<CouponBaseData> {

    public static ChangeQuickRedirect patchRedirect;
    private TextView titleTv;

    /**
     * Shows the title of a product item.
     */
    public CouponPoolProductTitleVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
    }

    @Override
    public final void bindData(CouponBaseData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 12117, new Class[]{CouponBaseData.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data instanceof CouponProductItem) {
            titleTv.setText(((CouponProductItem) data).title);
        }
    }
}
