/*
 * Opens the video picker from the holder's Activity. onClick runs three patch checks in a row: its
 * own, AlbumPicker's entry point and the builder's launch. Only when none is handled does it build
 * a PhotoPickerBuilder with setVideo and start the intent it creates.
 */
package com.dangdang.buy2.widget.album.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.buy2.widget.album.PhotoPickerHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoOpenClickListener implements View.OnClickListener {
   final VideoViewHolder holder;

   VideoOpenClickListener(VideoViewHolder holder) {
	  this.holder = holder;
   }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26475, new Class[]{View.class}, Void.TYPE).isSupported) {
			// Any context that is not an Activity makes this cast throw ClassCastException.
			Activity activity = (Activity) holder.context;
			// 打开视频选择页，每一步都先经过补丁检查
			if (!PatchProxy.proxy(new Object[]{activity}, null, AlbumPicker.patchRedirect, true, 26226,
				new Class[]{Activity.class}, Void.TYPE).isSupported) {
				PhotoPickerHelper.PhotoPickerBuilder intentBuilder = PhotoPickerHelper.newBuilder().setVideo();
				// This check passes the builder itself as the target, so a patch can take over the
				// launch for this particular instance.
				if (!PatchProxy.proxy(new Object[]{activity}, intentBuilder, PhotoPickerHelper.PhotoPickerBuilder.patchRedirect, false, 26233,
					new Class[]{Activity.class}, Void.TYPE).isSupported) {
					// startActivity is used rather than startActivityForResult, so no result is
					// delivered back through onActivityResult.
					activity.startActivity(intentBuilder.createIntent((Context) activity));
				}
			}
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
