/*
 * Asks the user to confirm deleting one photo by showing a CommonDialog built from holder.context
 * with a styled title and two buttons. The cancel button goes to cancelClick, which only records
 * the click. The delete button hands this listener to PhotoDeleteConfirmListener, which reads
 * holder and position to remove the photo.
 */
package com.dangdang.buy2.widget.album.widget;

import android.content.DialogInterface;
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
public final class PhotoDeleteClickListener implements View.OnClickListener{
    final PhotoViewHolder holder;
    /**
     * Index of the photo in holder.photoItems; the confirm listener also subtracts the
     * pending-path count from it to index selectedPaths.
     */
    final int position;

    PhotoDeleteClickListener(PhotoViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// The dialog appears only when no patch takes over, but the instrumentation exit and view
		// tracking below run in both cases.
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26401, new Class[]{View.class}, Void.TYPE).isSupported) {
			// 删除图片
			new CommonDialog.CommonDialogBuilder(holder.context)
				.setTitle("确认删除图片吗？").setTitleSize(17.0F)
				.setTitleColor(holder.context.getResources().getColor(R.color.home_text_main_color))
				.setMessageSize(16.0F)
				.setMessageColor(holder.context.getResources().getColor(R.color.home_text_main_color))
				.setNegativeButton("取消", PhotoDeleteClickListener::cancelClick)
				.setPositiveButtonColor(holder.context.getResources().getColor(R.color.order_item_selected))
				.setPositiveButton("删除", new PhotoDeleteConfirmListener(this))
				.show();

		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * Negative-button handler: it removes nothing and only records the dialog click.
	 */
	@SensorsDataInstrumented
	private static void cancelClick(DialogInterface dialog, int which) {
		SensorsDataAutoTrackHelper.trackDialog(dialog, which);
	}

}
