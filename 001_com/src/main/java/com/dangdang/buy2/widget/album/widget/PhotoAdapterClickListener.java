/*
 * Opens a preview of the adapter's photos, starting at the clicked position. After its own patch
 * check, onClick gets an ImagePreviewBuilder, feeds it adapter.photoPaths and position, and
 * launches it from adapter.context, which is cast to an Activity.
 */
package com.dangdang.buy2.widget.album.widget;

import android.app.Activity;
import android.view.View;

import com.dangdang.buy2.widget.album.ImagePreviewFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PhotoAdapterClickListener implements View.OnClickListener{
    final PhotoAdapter adapter;
    /**
     * The adapter position is captured once at construction and becomes the preview's starting
     * index, so a listener keeps the index it was built with.
     */
    final int position;

    PhotoAdapterClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26395, new Class[]{View.class}, Void.TYPE).isSupported) {
			// 创建预览构建器，同样先经过补丁检查
			PatchProxyResult result = PatchProxy.proxy(new Object[0], null, ImagePreviewFactory.patchRedirect, true, 26246,
				new Class[0], ImagePreviewFactory.ImagePreviewBuilder.class);
			// If the factory-level patch returned isSupported, its result is used as the builder;
			// otherwise a plain builder is created.
			ImagePreviewFactory.ImagePreviewBuilder builder = result.isSupported
				? (ImagePreviewFactory.ImagePreviewBuilder) result.result
				: new ImagePreviewFactory.ImagePreviewBuilder();
			builder.setPhotoPaths(adapter.photoPaths).setCurrentIndex(position).launch((Activity) adapter.context);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
