/*
 * Shows the title of a PhoneProduct2Data floor and collapses the row with View.GONE, taking no
 * space, when the title is null or empty.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneProduct2Data;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhoneProduct2TitleVH extends BaseShopVH<PhoneProduct2Data> {
	public static ChangeQuickRedirect patchRedirect;
	private TextView titleView;

  public PhoneProduct2TitleVH(Context context, View itemView) {
    super(context, itemView);
    titleView = (TextView) itemView.findViewById(R.id.shop_floor_product2_title);
  }

  @Override
  public final void bind(int position, FloorItem<PhoneProduct2Data> item) {
    if (PatchProxy.proxy(new Object[] { position, item }, this, patchRedirect, false, 23705, new Class[] {
        Integer.TYPE, FloorItem.class }, Void.TYPE).isSupported) {
      return;
    }
    super.bind(position, item);

    if (isDataValid(item) && item.getData().data != null) {
      // Called for every valid item before the title is handled, whether or not a title exists.
      handleAsyncLoad(item);

      // TextUtils.isEmpty covers both null and "", so either one hides the row.
      if (TextUtils.isEmpty(item.getData().data.title)) {
        titleView.setVisibility(View.GONE);
      } else {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(item.getData().data.title);
      }

    }
  }

	@Override
	public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23706, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		super.onRecycled();
	}
}
