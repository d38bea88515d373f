package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.epub.ReadPopupWindow.DismissCallback;

/**
 * When a popup is dismissed the reader goes back to full screen.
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
    this.activity.setFullScreen(true);
  }
}
