/*
 * Click handler for a gallery product cell: when the holder's current model has a non-empty
 * product id, it builds the product deep link and routes there, sending one tracking id as both
 * from and floor values. The id gets a "floor=" prefix only when the floor identification is empty
 * or does not already contain it. Instrumentation enter and exit calls bracket both return paths.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 官旗舰页相册Item单击监听类
 * 
 *
 */
@NBSInstrumented
public final class GalleryProductClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final GuanGalleryProductAdapter adapter;
	final GuanGalleryProductAdapter.GalleryProductViewHolder holder;

	GalleryProductClickListener(GuanGalleryProductAdapter.GalleryProductViewHolder viewHolder, GuanGalleryProductAdapter guanGalleryProductAdapter) {
		holder = viewHolder;
		adapter = guanGalleryProductAdapter;

	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 495, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// A null model or an empty product id ends the click without navigation.
		if (holder.info != null && !CommonUtils.isEmptyString(holder.info.productId)) {
			String url = DeepLinkUrls.productUrl(holder.info.productId);
			String clickId = "";
			// Null or empty identification also takes the prefixed branch; null at position 0
			// concatenates to "floor=null-1".
			if (TextUtils.isEmpty(holder.info.floorIdentification) || !holder.info.floorIdentification.contains("floor=")) {
				clickId = "floor=" + holder.info.floorIdentification + "-" + (holder.info.position + 1);
			} else {
				// Already prefixed: "floor=B" at position 4 gives "floor=B-5", avoiding a doubled
				// prefix.
				clickId = holder.info.floorIdentification + "-" + (holder.info.position + 1);
			}

			UrlDispatcher.getInstance().route(v.getContext(), url).withFrom(clickId).withFloor(clickId).start();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
