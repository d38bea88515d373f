/*
 * Shares data built by the gallery activity. The share helper is created on the first click and
 * cached on the activity for later clicks, and a new GalleryViewShareCallback is passed with each
 * share.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.zframework.log.LogM;

final class GalleryViewShareListener
  implements View.OnClickListener
{
  final GalleryViewActivity activity;

  GalleryViewShareListener(GalleryViewActivity paramGalleryViewActivity)
  {
    this.activity = paramGalleryViewActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    try
    {
      if (this.activity.shareUtil == null)
      {
        this.activity.shareUtil = ReaderComponents.getShareUtil(this.activity);
        // If no share helper can be obtained, the click does nothing and the next click tries
        // again.
        if (this.activity.shareUtil == null)
          return;
      }
      this.activity.shareUtil.share(this.activity.buildShareData(), new GalleryViewShareCallback(this));
      return;
    }
    catch (Exception localException)
    {
      // Any exception from getting the helper, building the data or sharing is logged by its text
      // and not rethrown.
      LogM.e(localException.toString());
    }
  }
}
