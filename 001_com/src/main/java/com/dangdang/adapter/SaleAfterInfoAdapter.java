/*
 * Binds after-sale records, one per row, showing the time, processing info and place, and hides
 * the top line on the first row and the bottom line on the last.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.SaleAfterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SaleAfterInfoAdapter extends SuperAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Used only to find the last row; it is set through setItemCount and not taken from the list.
	 */
	private int itemCount;

	public SaleAfterInfoAdapter(Context context, List<SaleAfterInfo> list) {
		super(context, list, R.layout.item_sale_after_info);
	}

	@Override
	public final void onBind(Object holderObject, int viewType, int layoutPosition, Object item) {
		SuperViewHolder holder = (SuperViewHolder)holderObject;
		SaleAfterInfo info = (SaleAfterInfo)item;
		if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(layoutPosition), info}, this, changeQuickRedirect, false, 1036, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, SaleAfterInfo.class}, Void.TYPE).isSupported) {
			return;
		} else {
			if (layoutPosition == 0) {
				holder.setVisibility(R.id.v_line_top, View.INVISIBLE);
			} else {
				holder.setVisibility(R.id.v_line_top, View.VISIBLE);
			}

			// Example: with itemCount 3, only row 2 hides its bottom line. If itemCount is left at
			// 0, no row matches -1, so every bottom line stays visible.
			if (layoutPosition == this.itemCount - 1) {
				holder.setVisibility(R.id.v_line_bottom, View.INVISIBLE);
			} else {
				holder.setVisibility(R.id.v_line_bottom, View.VISIBLE);
			}

			holder.setText(R.id.tv_time, info.saleAfterTime);
			// Info and place get fixed label prefixes; the place is read from the field
			// sakeAfaterAddress.
			holder.setText(R.id.tv_info, "处理信息：" + info.saleAfterInfo);
			holder.setText(R.id.tv_address, "地点：" + info.sakeAfaterAddress);
		}
	}

	public final void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}
}
