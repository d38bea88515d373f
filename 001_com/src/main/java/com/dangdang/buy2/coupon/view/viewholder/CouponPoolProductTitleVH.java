/*
 * Shows the title of a PoolProductItem as a heading row in the coupon-pool product list.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.model.PoolProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支持商品标题VH
 */
public class CouponPoolProductTitleVH extends NormalVH<BaseModel> {

    public static ChangeQuickRedirect patchRedirect;
    private TextView titleTv;

    public CouponPoolProductTitleVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        titleTv = (TextView) itemView.findViewById(R.id.title_tv);
    }

    @Override
    public final void bind(BaseModel data) {
        // Only PoolProductItem data sets the text; any other model leaves the previous title in
        // place.
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 12117, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data instanceof PoolProductItem) {
            titleTv.setText(((PoolProductItem) data).title);
        }
    }
}
