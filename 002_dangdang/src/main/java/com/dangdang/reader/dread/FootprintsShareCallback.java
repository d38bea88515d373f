/*
 * Share callback for the footprints screen whose four methods are all empty, so a share that
 * starts, completes, is cancelled or fails causes no further action from this class.
 */
package com.dangdang.reader.dread;

import com.dangdang.ddsharesdk.ShareListener;
import com.dangdang.ddsharesdk.domain.ShareData;

final class FootprintsShareCallback
  implements ShareListener
{
  final FootprintsActivity activity;

  FootprintsShareCallback(FootprintsActivity paramFootprintsActivity)
  {
    this.activity = paramFootprintsActivity;
  }

  @Override
  public final void onShareCancel()
  {
  }

  @Override
  public final void onShareComplete(Object paramObject, ShareData paramShareData)
  {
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
