/*
 * Opens SimilarProductActivity for the wish at a bound row position. It passes the wish's id,
 * name, image URL and price, a source of "wishlist" and the tracking bundle. A wish whose
 * ebook_type is "1" or "4" opens no screen, and the click is then only recorded by the
 * instrumentation.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.SimilarProductActivity;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SimilarProductClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect redirect = null;

	/**
	 * This field holds the list adapter, and the wish is read from its fragment's wishes list.
	 */
	final MyCollectionProductFragment.WishAdapter holder;
	final int position;

	SimilarProductClickListener(MyCollectionProductFragment.WishAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {

		NBSActionInstrumentation.onClickEventEnter(view,this);

		if (PatchProxy.proxy(new Object[] { view }, this, redirect, false, 12994, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}

		// equals is called on ebook_type itself, so the field must be non-null for the wish at
		// this position.
		if (!(this.holder.fragment.wishes.get(position).ebook_type.equals("1") || this.holder.fragment.wishes.get(position).ebook_type.equals("4"))) {
			Intent intent = new Intent(holder.fragment.getContext(), SimilarProductActivity.class);
			// The same wish object supplies every extra, and the productUrl extra carries
			// image_url rather than the product link.
			BaseProductInfo.Wish info = this.holder.fragment.wishes.get(position);
			intent.putExtra("productId", info.id);
			intent.putExtra("productName",info.name);
			intent.putExtra("productUrl",info.image_url);
			intent.putExtra("productPrice",info.price);
			intent.putExtra("source","wishlist");
			// putExtras merges the tracking bundle into the extras already set.
			intent.putExtras(StringUtils.getTrackBundle(this.holder.fragment.getContext()));
			this.holder.fragment.startActivity(intent);
		}

		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
