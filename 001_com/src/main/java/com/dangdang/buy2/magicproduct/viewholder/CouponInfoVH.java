/*
 * Shows coupons as one line of small white-text chips built in code. The constructor prepares one
 * shared LayoutParams and paints the root white once. bind clears the container, adds one chip per
 * coupon and tags the root with the model's eventType.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductCouponFloor;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.utils.DensityUtils;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public class CouponInfoVH extends ComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private FlowLayout couponContainer;
    private LinearLayout.LayoutParams itemLayoutParams;
    private View rootView;

    public CouponInfoVH(Context context, View view) {
        super(context, view);
        this.rootView = view;
        this.couponContainer = (FlowLayout) view.findViewById(R.id.fl_coupon_container);
        // Chips size to their text in both directions and have a 10 dp gap on their right.
        this.itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.itemLayoutParams.setMargins(0, 0, DensityUtils.dip2px(context, 10.0f), 0);
        view.setBackgroundColor(-1);
    }

    @Override // com.dangdang.buy2.magicproduct.viewholder.ComponentVH
    public final void bind(int i, Object obj) {
        MagicModel magicModel = (MagicModel) obj;
        if (PatchProxy.proxy(new Object[]{new Integer(i), magicModel}, this, patchRedirect, false, 19321, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductCouponFloor productCouponFloor = (ProductCouponFloor) magicModel;
        // Cleared on every bind, so a recycled holder never keeps the previous product's chips.
        this.couponContainer.removeAllViews();
        this.couponContainer.setSingleLine(true);
        // coupons must not be null; an empty list leaves the row blank.
        Iterator<MyCoupon> it = productCouponFloor.coupons.iterator();
        while (it.hasNext()) {
            this.couponContainer.addView(createItem(it.next()), this.itemLayoutParams);
        }
        this.rootView.setTag(Integer.valueOf(magicModel.eventType));
    }

    private View createItem(MyCoupon myCoupon) {
        TextView textView = new TextView(this.context);
        // Without font padding, the text sits tighter against the background drawable.
        textView.setIncludeFontPadding(false);
        textView.setBackgroundResource(R.drawable.magic_coupon_item_bac);
        textView.setGravity(Gravity.CENTER);
        // The single-argument setTextSize uses sp units, so this is 10 sp.
        textView.setTextSize(10.0f);
        textView.setText(myCoupon.simple_name);
        // -1 is opaque white.
        textView.setTextColor(-1);
        return textView;
    }
}
