/*
 * Opens the full-screen image viewer for a review's images when a thumbnail is tapped, starting at
 * that thumbnail's position. It reads the comment id, image list, listener and context from the
 * CommentImagesAdapter that created it.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;

import com.dangdang.business.image.pictureviewer.ImageViewerBuilder;
import com.dangdang.business.image.pictureviewer.model.ImageItem2;
import com.dangdang.business.image.pictureviewer.model.ViewerInfo;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.ReviewImages;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public final class ReviewImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentImagesAdapter adapter;
    final int position;

    ReviewImageClickListener(CommentImagesAdapter commentImagesAdapter, int i) {
        this.adapter = commentImagesAdapter;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The enter and exit instrumentation calls wrap the body, and they run even when a patch
        // takes the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17930, new Class[]{View.class}, Void.TYPE).isSupported) {
            ViewerInfo viewerInfo = new ViewerInfo();
            // The viewer's title is the comment id.
            viewerInfo.setTitle(this.adapter.commentId);
            viewerInfo.setIndex(this.position);
            List<ImageItem2> imageItems = new ArrayList<>();
            // Each review image becomes one viewer item in the same order, so position points at
            // the tapped image. isVideo goes into showOriginal and videoUrl into the caption, as
            // stored.
            for (ReviewImages reviewImages : this.adapter.imageList) {
                ImageItem2 imageItem2 = new ImageItem2();
                imageItem2.setUrl(reviewImages.imageSrc);
                imageItem2.setShowOriginal(reviewImages.isVideo);
                imageItem2.setCaption(reviewImages.videoUrl);
                imageItems.add(imageItem2);
            }
            viewerInfo.setImages(imageItems);
            // The adapter's imageClickListener is passed to the viewer as its comment info.
            viewerInfo.setCommentInfo(this.adapter.imageClickListener);
            // The adapter's context must be a NormalActivity, or this cast throws
            // ClassCastException.
            ImageViewerBuilder.from((NormalActivity) this.adapter.context).withZoomInfo(viewerInfo).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
