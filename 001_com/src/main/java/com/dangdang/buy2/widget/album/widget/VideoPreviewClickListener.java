/*
 * Click handler for one item in the holder's photoItems list. On tap it reads that item's url and
 * opens VideoPreviewActivity with the url as the "videoPath" extra, started from the holder's
 * context. Click-tracking enter, exit and auto-track calls wrap the body.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.discovery.biz.create.activity.VideoPreviewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Tap on a picked video's cover: plays the video at this position in the video preview screen.
 */
@NBSInstrumented
public final class VideoPreviewClickListener implements View.OnClickListener {
	/**
	 * Robust patch redirect for this class. When PatchProxy reports the call as supported, the
	 * patch runs instead of the body of onClick.
	 */
	public static ChangeQuickRedirect patchRedirect;
	final VideoViewHolder holder;
	final int position;

	VideoPreviewClickListener(VideoViewHolder holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26476, new Class[]{View.class}, Void.TYPE).isSupported) {
			Intent intent = new Intent(holder.context, VideoPreviewActivity.class);
			// The item is read at click time from the stored position, so it reflects the list as
			// it is when tapped, not when the listener was made.
			intent.putExtra("videoPath", holder.photoItems.get(position).url);
			holder.context.startActivity(intent);
		}
		// Exit and click tracking run whether or not a patch took over, pairing with the enter
		// call above.
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
