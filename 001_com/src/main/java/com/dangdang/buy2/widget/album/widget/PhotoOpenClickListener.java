/*
 * Opens the album picker for photos. On a click that no patch intercepts, it passes
 * holder.selectedPaths and holder.maxCount to AlbumPicker.pickPhotos, using holder.context cast to
 * an Activity.
 */
package com.dangdang.buy2.widget.album.widget;

import android.app.Activity;
import android.view.View;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PhotoOpenClickListener implements View.OnClickListener {
    final PhotoViewHolder holder;

    PhotoOpenClickListener(PhotoViewHolder holder) {
        this.holder = holder;
    }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26398, new Class[]{View.class}, Void.TYPE).isSupported) {
			// The cast throws ClassCastException if holder.context is not an Activity, for example
			// an application context.
			AlbumPicker.pickPhotos((Activity) holder.context, holder.selectedPaths, holder.maxCount);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
