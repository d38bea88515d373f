/*
 * Opens the product page for a tapped item in ShopRecommendActivity's list, attaching tracking
 * info built from the item and its position.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class ShopRecommendItemClickListener implements OnItemClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ShopRecommendActivity activity;

	ShopRecommendItemClickListener(ShopRecommendActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
   public final void onItemClick(View itemView, int viewType, int position) {
		if (PatchProxy.proxy(new Object[] { itemView, viewType, position }, this, changeQuickRedirect, false,
               6600, new Class[] { View.class, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
           return;
         }
		// Positions outside 0 to getItemCount() minus 1 are ignored, so a click that no longer
		// matches a row does nothing.
		if ((position >= 0) && (position < this.activity.adapter.getItemCount())) {
			GuanInfo info = this.activity.adapter.getItem(position);
			String actionStringUrl = DeepLinkUrls.getProductUrl(info.productId);
			// Tracking fields are joined with '#', and the position is 1-based: the item at index
			// 2 is sent as position=3.
			String param = "requestid=" + info.request_id + "#model_name=hall_package_reco_more" + "#pid="
							+ info.productId + "#position=" + (position + 1);
			// The tapped view's own context is used to open the resolved product link, with the
			// tracking string attached first.
			UrlDispatcher.getInstance().resolveAction(itemView.getContext(), actionStringUrl).setTrackInfo(param).open();
		}
   }
}
