/*
 * A fixed white row: the constructor paints the root white and bind does nothing, so its content
 * comes from the layout alone.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class PodVH extends ComponentVH {
	public PodVH(Context context, View mRootView) {
		super(context, mRootView);
		mRootView.setBackgroundColor(Color.WHITE);
	}

	@Override
	public final void bind(int position, Object object) {
	}
}
