/*
 * Holds a row view for the index position; onBind does nothing, so the row shows only what its
 * layout gives it.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class HomePageIndexVH extends DDCommonVH {

	public HomePageIndexVH(Context context, View rootView) {
		super(context, rootView);
	}

	@Override
	public void onBind(int position, Object value) {
	}

}
