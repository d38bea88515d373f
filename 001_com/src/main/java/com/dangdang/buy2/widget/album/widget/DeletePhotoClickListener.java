/*
 * Delete-button handler for one photo tile. It keeps the adapter, position, view holder and image
 * URL given when the tile was bound. On click it shows a confirmation dialog instead of deleting
 * at once. Only the positive button's DeleteConfirmListener reads these fields to do the removal;
 * the negative button gets a CancelDialogListener.
 */
package com.dangdang.buy2.widget.album.widget;

import android.view.View;

import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DeletePhotoClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    /**
     * Fixed at construction; if the list changes without the tile being rebound, this still holds
     * the old index.
     */
    final int position;
    final PhotoAdapter.PhotoViewHolder holder;
    final String url;
    public static ChangeQuickRedirect changeQuickRedirect;

    DeletePhotoClickListener(PhotoAdapter adapter, int position, PhotoAdapter.PhotoViewHolder holder, String url) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.url = url;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26393, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The dialog asks whether to delete the picture, with cancel as the negative button and
        // delete as the positive one; nothing changes until the user confirms.
        new CommonDialog.CommonDialogBuilder(this.adapter.context).setMessage("是否删除图片？")
                .setNegativeButton("取消", new CancelDialogListener(this))
                .setPositiveButton("删除", new DeleteConfirmListener(this)).show();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
