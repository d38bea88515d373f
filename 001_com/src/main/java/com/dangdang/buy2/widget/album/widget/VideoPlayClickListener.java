/*
 * Click handler for a video thumbnail. It sets item.index to 3, then calls
 * selectListener.onItemImageLoaded with the pending and item counts, the captured url and bitmap,
 * the holder and that index.
 */
package com.dangdang.buy2.widget.album.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoPlayClickListener implements View.OnClickListener {
   final VideoViewHolder holder;
   final PhotoItem item;
   final String url;
   /**
    * url and bitmap are captured at construction, and a click reports these values even if the
    * holder's data changes later.
    */
   final Bitmap bitmap;

   VideoPlayClickListener(VideoViewHolder holder, PhotoItem item, String url, Bitmap bitmap) {
	  this.holder = holder;
	  this.item = item;
	  this.url = url;
	  this.bitmap = bitmap;
   }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26476, new Class[]{View.class}, Void.TYPE).isSupported) {
			// The index is written on the shared PhotoItem, so the new value persists after the
			// click.
			item.index = 3;
			holder.selectListener.onItemImageLoaded(holder.pendingPaths.size(), holder.photoItems.size(), url,
				bitmap, holder, item.index);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
