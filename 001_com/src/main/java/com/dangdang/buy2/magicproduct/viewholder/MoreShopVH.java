/*
 * Shows a "more shops" row: one EasyTextView carries the shop count as a prefix and the shop
 * description as rich text. The whole row is tagged with the model's eventType, and its click
 * listener is attached as soon as setClickListener is called, not at bind time.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductMoreShopFloor;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MoreShopVH extends ComponentVH implements ClickListenerBinder {
	public static ChangeQuickRedirect sPatchRedirect;
	private EasyTextView moreShopView;
	private View itemView;
	private View.OnClickListener clickListener;
	public MoreShopVH(Context context, View itemView) {
		super(context, itemView);
		this.itemView = itemView;
		moreShopView = (EasyTextView) itemView.findViewById(R.id.etv_more_shop);
		// clickListener is still null while the constructor runs, so this sets no handler. The
		// real one is attached in setClickListener.
		this.itemView.setOnClickListener(clickListener);
	}

	@Override
	public final void bind(int position, Object object) {
		// The cast runs before the PatchProxy check, so data that is not a MagicModel throws even
		// when a patch would handle the call.
		MagicModel model = (MagicModel) object;
		if(PatchProxy.proxy(new Object[]{new Integer(position),model}, this, sPatchRedirect, false, 19423, new Class[]{Integer.TYPE,MagicModel.class}, Void.TYPE).isSupported) {
			return;
		}
		ProductMoreShopFloor floor = (ProductMoreShopFloor)model;
		// The prefix and rich text are collected on the builder and only applied by apply().
		moreShopView.setPrefixText(floor.shopNum).setRichText(floor.shopDesc).apply();
		itemView.setTag(model.eventType);
		itemView.setBackgroundColor(Color.WHITE);
	}

	@Override
	public final void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		this.itemView.setOnClickListener(clickListener);
	}
}
