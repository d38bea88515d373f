/*
 * Opens the product page for a tapped item in SimilarProductActivity. It maps the adapter position
 * past any header and adds tracking info linking the tapped product to the activity's own
 * productId.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class SimilarProductItemClickListener implements OnItemClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SimilarProductActivity activity;
	
	SimilarProductItemClickListener(SimilarProductActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public final void onItemClick(View itemView, int viewType, int position) {
		if (PatchProxy.proxy(new Object[]{itemView, viewType, position}, this, changeQuickRedirect, false, 6608, new Class[]{View.class, Integer.TYPE, Integer.TYPE},
                Void.TYPE).isSupported) {
           return;
         }
       
		// With a header view the adapter position is one past the data index: a tap at position 3
		// reads item 2.
		if (this.activity.adapter.hasHeaderView()) {
			position -= 1;
		}
		// A null item is skipped; getItem is called twice, once to check and once to read the id.
		if (this.activity.adapter.getItem(position) != null) {
			String productId = this.activity.adapter.getItem(position).id;
			// The tracked position is the data index plus one, sent together with the activity's
			// productId as main_pid and the request id from the last response.
			UrlDispatcher.getInstance().resolveAction(this.activity,"product://pid=" + productId)
              .openWithTrackInfo("model_name=mb_similar_reco" + "#main_pid=" + this.activity.productId + "#pid=" + productId
                    + "#position=" + (position + 1) + "#requesitid=" + this.activity.requestId);
         }
	}
}
