/*
 * Binds the "more" link of a product-tab floor: when the item holds a ProductTabItem, taps on the
 * more text are tracked and routed by that tab's type and value.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneDataWrap;
import com.dangdang.buy2.shop.model.floor.item.ProductTabItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhoneMoreVH extends BaseShopVH<PhoneDataWrap<ProductTabItem>> {
	public static ChangeQuickRedirect patchRedirect;
	private TextView moreView;

	public PhoneMoreVH(Context context, View itemView) {
		super(context, itemView);
		moreView = (TextView) itemView.findViewById(R.id.shop_more);
	}

	@Override
	public final void bind(int position, FloorItem<PhoneDataWrap<ProductTabItem>> item) {
        if (PatchProxy.proxy(new Object[]{position, item}, this, patchRedirect, false, 23703, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
		super.bind(position, item);
    // With invalid data or no tab item, no click is set here, so moreView keeps whatever an
    // earlier bind gave it.
    if (isDataValid(item) && item.getData().data != null) {
        setTrackClick(moreView, item.getData().data.type, item.getData().data.value);
    }
	}

	@Override
	public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23704, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		super.onRecycled();
	}
}
