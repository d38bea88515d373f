/*
 * Shows a product's coupons as one line of inflated item views inside a FlowLayout. The
 * constructor builds a single LayoutParams object that bind reuses for every item. bind clears any
 * items left from an earlier binding, then adds one view per coupon from createItem. Afterwards it
 * tags the root view with the model's eventType and paints it opaque white.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;

public class ClothCouponInfoVH extends ComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private FlowLayout couponContainer;
    private LinearLayout.LayoutParams itemLayoutParams;
    private View rootView;

    public ClothCouponInfoVH(Context context, View view) {
        super(context, view);
        this.rootView = view;
        this.couponContainer = (FlowLayout) view.findViewById(R.id.fl_coupon_container);
        // Each item has wrap-content width and a fixed 15 dp height; on a screen with density 2.0
        // that is 30 px.
        this.itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 15.0f));
        // Only a right margin of 10 dp separates neighbouring items.
        this.itemLayoutParams.setMargins(0, 0, DensityUtils.dip2px(context, 10.0f), 0);
    }

    @Override // com.dangdang.buy2.magicproduct.viewholder.ComponentVH
    public final void bind(int i, Object obj) {
        MagicModel magicModel = (MagicModel) obj;
        // When PatchProxy reports the call as supported, the redirected implementation has already
        // run and the rest of this body is skipped.
        if (PatchProxy.proxy(new Object[]{new Integer(i), magicModel}, this, patchRedirect, false, 19307, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductCouponFloor productCouponFloor = (ProductCouponFloor) magicModel;
        // A recycled holder still carries the previous product's items, so they are removed before
        // the new list is added.
        if (this.couponContainer.getChildCount() > 0) {
            this.couponContainer.removeAllViews();
        }
        this.couponContainer.setSingleLine(true);
        // coupons is iterated without a null check, so the floor must carry a list; an empty list
        // leaves the container blank.
        Iterator<MyCoupon> it = productCouponFloor.coupons.iterator();
        while (it.hasNext()) {
            this.couponContainer.addView(createItem(it.next()), this.itemLayoutParams);
        }
        this.rootView.setTag(Integer.valueOf(magicModel.eventType));
        // -1 is the ARGB value of opaque white.
        this.rootView.setBackgroundColor(-1);
    }

    private View createItem(MyCoupon myCoupon) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{myCoupon}, this, patchRedirect, false, 19308, new Class[]{MyCoupon.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflating with a null parent means the layout root's own size attributes are not
        // applied; the LayoutParams passed to addView in bind set the size instead.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_magic_coupon, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.tv_coupon_value)).setText(myCoupon.simple_name);
        return inflate;
    }
}
