/*
 * Saves the gallery's current page as a PNG inside the activity's save directory, naming the file
 * after the current time in milliseconds, then shows a toast with the saved-file message followed
 * by that path.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.lib.R;
import com.dangdang.zframework.utils.UiUtil;

import java.io.File;

final class GalleryViewSaveListener
  implements View.OnClickListener
{
  final GalleryViewActivity activity;

  GalleryViewSaveListener(GalleryViewActivity paramGalleryViewActivity)
  {
    this.activity = paramGalleryViewActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // At a time of 123456 ms, the path is saveDir, the platform separator, then 123456.png.
    String str = this.activity.saveDir + File.separator + System.currentTimeMillis() + ".png";
    this.activity.savePageImage(str, this.activity.galleryView.getCurrentPageIndex());
    UiUtil.showToast(this.activity, this.activity.getString(R.string.file_saved) + str);
  }
}
