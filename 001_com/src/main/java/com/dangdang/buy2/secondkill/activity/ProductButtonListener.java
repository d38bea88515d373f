/*
 * Handles taps on a product's limit button from BrandSecondKillListAdapter. When firstLoadDone is
 * set (the not-yet-started case), the tap toggles a reminder for the product under the parsed
 * activityId and the session startTime. Otherwise it sends sold-out products to similar items and
 * the rest through the adapter's click tracking.
 */
package com.dangdang.buy2.secondkill.activity;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.secondkill.adapter.BrandSecondKillListAdapter;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductButtonListener implements BrandSecondKillListAdapter.ItemClickCallback {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BrandSecondKillActivity activity;

	ProductButtonListener(BrandSecondKillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int index, View view) {
		if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), view}, this, changeQuickRedirect, false, 18854, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
			// A header view takes index 0, so the index is shifted down by one. For example, index
			// 3 with a header reads data item 2.
			int position = this.activity.adapter.hasHeaderView() ? index - 1 : index;
			BrandSecondKillProductInfo productInfo = this.activity.adapter.getData().get(position);
			if (view.getId() == R.id.text_limit) {
				if (productInfo != null) {
					if (this.activity.firstLoadDone) {
						boolean reminderAdded = this.activity.hasReminder(
								productInfo, NumberParser.toLong(this.activity.activityId),  this.activity.brandRequest.startTime);
						if (reminderAdded) {
							 this.activity.removeReminder(productInfo, NumberParser.toLong(this.activity.activityId),  this.activity.brandRequest.startTime);
						} else {
							// serverTime is scaled by 1000 to milliseconds, and the result is the
							// offset of the local clock from the server's. A local time of 5000 ms
							// and a server time of 3 give 2000.
							long baseTime = System.currentTimeMillis() -  this.activity.brandRequest.serverTime * 1000L;
							 this.activity.addReminder(productInfo, NumberParser.toLong(this.activity.activityId),  this.activity.brandRequest.startTime, baseTime);
						}

						 this.activity.adapter.notifyDataSetChanged();
					} else {
						double progress = 0.0D;
						if (productInfo.buying_progress != null) {
							progress = productInfo.buying_progress.doubleValue();
							// Progress is capped at 1.0, so any value at or above full counts as
							// sold out below.
							progress = progress > 1.0D?1.0D:progress;
						}

						// sold out: show similar products instead of the detail page
						if (progress >= 1.0D) {
							this.activity.openSimilarProducts(productInfo, this.activity.getPageID());
						} else {
							this.activity.adapter.trackProductClick(productInfo, this.activity.getPageID());
						}
					}
				}
			}

		}
	}
}
