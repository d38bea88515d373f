package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.epub.EpubPopupWindow.DismissCallback;

/**
 * Forwards a popup dismissal to the activity, always passing true.
 */
final class ComicsReadDismissListener
  implements DismissCallback
{
  final ComicsReadActivity activity;

  ComicsReadDismissListener(ComicsReadActivity paramComicsReadActivity)
  {
    this.activity = paramComicsReadActivity;
  }

  @Override
  public final void onDismissCallBack()
  {
    this.activity.onPopupDismiss(true);
  }
}
