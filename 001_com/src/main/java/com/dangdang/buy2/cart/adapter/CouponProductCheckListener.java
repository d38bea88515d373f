/*
 * Toggles the check mark of one product inside a coupon's product list. A tap flips the product's
 * current is_checked value and shows the matching drawable at once. It then posts a CartLabel with
 * the product's item_id and the new state on the default EventBus.
 */
package com.dangdang.buy2.cart.adapter;

import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.common.CartLabel;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class CouponProductCheckListener implements View.OnClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;

	final CartCouponProductAdapter productAdapter;

	final MyCoupon.ProductInfo productInfo;
	
	/**
	 * This image view shows the product's check state. It is updated directly, so the mark changes
	 * without waiting for any event handling.
	 */
	final ImageView checkImage;
	
	CouponProductCheckListener(CartCouponProductAdapter adapter, MyCoupon.ProductInfo productInfo, ImageView checkImage) {
		this.productAdapter = adapter;
		this.productInfo = productInfo;
		this.checkImage = checkImage;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);;
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7248, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// is_checked is read here but never written. Example: when is_checked is false, isChecked
		// becomes true, so cart_checked is shown and CartLabel(item_id, true) is posted.
		boolean isChecked = !productInfo.is_checked;
		checkImage.setImageResource(isChecked ? R.drawable.cart_checked : R.drawable.cart_uncheck);
		EventBus.getDefault().post(new CartLabel(productInfo.item_id, isChecked));
		NBSActionInstrumentation.onClickEventExit();
	}

}
