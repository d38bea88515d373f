/*
 * Opens the image viewer over the holder's photos, starting at the clicked position. onClick turns
 * each PhotoItem with a non-empty url into an ImageItem2. It then starts the viewer for a result
 * from holder.context, with the default source type and no comment area.
 */
package com.dangdang.buy2.widget.album.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.business.image.pictureviewer.ImageViewerBuilder;
import com.dangdang.business.image.pictureviewer.model.ImageItem2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public final class PhotoPreviewClickListener implements View.OnClickListener {
   final PhotoViewHolder holder;
   final int position;

   PhotoPreviewClickListener(PhotoViewHolder holder, int position) {
	this.holder = holder;
	this.position = position;
   }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26403, new Class[]{View.class}, Void.TYPE).isSupported) {
			List<ImageItem2> imageItems = new ArrayList<>();
			ImageItem2 imageItem2;
			PhotoItem photoItem;
			// Items whose url is empty or null are skipped, so imageItems can hold fewer entries
			// than photoItems; for [empty, a, b] it holds two.
			for (int i = 0; i < holder.photoItems.size(); i++) {
				photoItem = holder.photoItems.get(i);
				if (TextUtils.isEmpty(photoItem.url)) {
					continue;
				}
				imageItem2 = new ImageItem2();
				// An item with a bitmap is shown as the original, keeps its selected flag and
				// carries the url as its caption; an item without a bitmap passes the url as the
				// image url instead.
				if (photoItem.bitmap != null) {
					imageItem2.setShowOriginal(true);
					imageItem2.setSelectable(photoItem.selected);
					imageItem2.setCaption(photoItem.url);
				} else {
					imageItem2.setShowOriginal(false);
					imageItem2.setUrl(photoItem.url);
				}
				imageItems.add(imageItem2);
			}
			ImageViewerBuilder.from((Activity) holder.context)
				.withSourceList(imageItems)
				.withSourceTypeDefault()
				.withCurrentIndex(position)
				.withoutCommentArea()
				.startForResult();

		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
