/*
 * Keeps the page counter text in step with the seek bar while it is dragged, and jumps to the
 * chosen page when the drag ends, converting the bar's one-based progress to a zero-based page
 * index.
 */
package com.dangdang.reader.dread;

import android.widget.SeekBar;

final class ComicsReadSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  final ComicsReadActivity activity;

  ComicsReadSeekBarListener(ComicsReadActivity paramComicsReadActivity)
  {
    this.activity = paramComicsReadActivity;
  }

  @Override
  public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
  {
    int i = paramInt;
    if (i == 0)
      i++;
    int j = paramSeekBar.getMax();
    this.activity.numTipView.setText(i + "/" + j);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar paramSeekBar)
  {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar paramSeekBar)
  {
    int i = paramSeekBar.getProgress();
    // Progress 5 becomes page index 4, and progress 0 stays 0.
    if (i > 0)
      i--;
    this.activity.jumpToPage(i);
  }
}
