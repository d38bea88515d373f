/*
 * Opens the tapped bookmark, using the row position as the index. PDF and reflowed PDF books jump
 * through gotoPdfMark, part comics only write a log line and do not navigate, and every other book
 * goes through gotoMark.
 */
package com.dangdang.reader.dread.fragment;

import android.view.View;
import android.widget.AdapterView;

final class MarkItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DmnMarkFragment fragment;

  MarkItemClickListener(DmnMarkFragment paramDmnMarkFragment)
  {
    this.fragment = paramDmnMarkFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    if ((this.fragment.isPdf) || (this.fragment.isPdfReflow))
      this.fragment.gotoPdfMark(paramInt);
    else if (this.fragment.isPartComics)
      this.fragment.printLog("mItemClickListener  part comics " + paramInt);
    else
      DmnMarkFragment.gotoMark(this.fragment, paramInt);
  }
}
