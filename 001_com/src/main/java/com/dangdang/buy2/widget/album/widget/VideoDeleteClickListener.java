/*
 * Asks the user to confirm deleting one video, using a CommonDialog styled like the photo dialog.
 * Cancelling goes to VideoDeleteCancelListener, which only records the click. Confirming goes to
 * VideoDeleteConfirmListener, which uses this listener's holder and position to do the removal.
 */
package com.dangdang.buy2.widget.album.widget;

import android.view.View;

import com.dangdang.business.R;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoDeleteClickListener implements View.OnClickListener {
   final VideoViewHolder holder;
   /**
    * Index into holder.pendingPaths and holder.photoItems that the confirm listener uses; it is
    * fixed at construction.
    */
   final int position;

   VideoDeleteClickListener(VideoViewHolder holder, int position) {
	this.holder = holder;
	this.position = position;
   }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When a patch handles the click no dialog appears, but the instrumentation exit and view
		// tracking still run.
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26477, new Class[]{View.class}, Void.TYPE).isSupported) {
			new CommonDialog.CommonDialogBuilder(holder.context)
				.setTitle("确认删除视频吗？").setTitleSize(17.0F)
				.setTitleColor(holder.context.getResources().getColor(R.color.home_text_main_color))
				.setMessageSize(16.0F)
				.setMessageColor(holder.context.getResources().getColor(R.color.home_text_main_color))
				.setNegativeButton("取消", new VideoDeleteCancelListener(this))
				.setPositiveButtonColor(holder.context.getResources().getColor(R.color.order_item_selected))
				.setPositiveButton("删除", new VideoDeleteConfirmListener(this))
				.show();

		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
