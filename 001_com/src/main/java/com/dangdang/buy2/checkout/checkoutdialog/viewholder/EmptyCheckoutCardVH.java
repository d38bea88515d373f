/*
 * Placeholder card holder whose binding and click wiring both do nothing, so it only shows its
 * inflated layout.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;

/**
 * 空白卡片内容构造器
 *
 */

public class EmptyCheckoutCardVH extends ComponentVH implements ClickListenerBinder {

	public EmptyCheckoutCardVH(Context context, View v) {
		super(context, v);
	}
	@Override
	public final void bind(int positon, Object object) {
	}

	/**
	 * The listener passed in is discarded; clicks on this card reach nothing set here.
	 */
	@Override
	public final void setClickListener(View.OnClickListener onClickListener) {
	}
}
