/*
 * Listener that deletes the activity's temporary share image when sharing completes. It reaches
 * the activity through the GalleryViewShareListener that created it.
 */
package com.dangdang.reader.dread;

import com.dangdang.ddsharesdk.ShareListener;
import com.dangdang.ddsharesdk.domain.ShareData;

import java.io.File;

final class GalleryViewShareCallback
  implements ShareListener
{
  final GalleryViewShareListener listener;

  GalleryViewShareCallback(GalleryViewShareListener paramGalleryViewShareListener)
  {
    this.listener = paramGalleryViewShareListener;
  }

  @Override
  public final void onShareCancel()
  {
  }

  @Override
  public final void onShareComplete(Object paramObject, ShareData paramShareData)
  {
    // remove the temporary image once it has been shared
    if (this.listener.activity.shareImagePath != null)
    {
      File localFile = new File(this.listener.activity.shareImagePath);
      if (localFile.exists())
        localFile.delete();
    }
  }

  @Override
  public final void onShareError(Exception paramException)
  {
  }

  @Override
  public final void onShareStart()
  {
  }
}
