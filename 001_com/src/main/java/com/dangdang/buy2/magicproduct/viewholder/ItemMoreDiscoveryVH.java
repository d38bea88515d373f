/*
 * Binds the trailing "more" row of the discovery floor. It always uses the shadow_last background,
 * whatever its position, and only casts the MagicDiscovery model without reading it. The
 * constructor makes the whole item view the container.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ProductDiscoveryFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemMoreDiscoveryVH extends ComponentVH {
	public static ChangeQuickRedirect changeQuickRedirect;
	private View container;

	@Override
	public final void bind(final int pos, final Object model) {
		// The cast throws ClassCastException if any other model type is passed in.
		ProductDiscoveryFloor.MagicDiscovery discovery = (ProductDiscoveryFloor.MagicDiscovery) model;
		if (PatchProxy.proxy(new Object[]{new Integer(pos), discovery}, this, changeQuickRedirect, false, 19365, new Class[]{Integer.TYPE, ProductDiscoveryFloor.MagicDiscovery.class}, Void.TYPE).isSupported) {
			return;
		}
		container.setBackgroundResource(R.drawable.shadow_last);
	}

	public ItemMoreDiscoveryVH(Context context, View itemView) {
		super(context, itemView);
		this.container = itemView;
	}

}
