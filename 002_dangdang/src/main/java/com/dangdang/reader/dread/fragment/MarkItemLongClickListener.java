/*
 * Shows the bookmark operation dialog for the long-pressed row position.
 */
package com.dangdang.reader.dread.fragment;

import android.view.View;
import android.widget.AdapterView;

final class MarkItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final DmnMarkFragment fragment;

  MarkItemLongClickListener(DmnMarkFragment paramDmnMarkFragment)
  {
    this.fragment = paramDmnMarkFragment;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    DmnMarkFragment.showMarkOperationDialog(this.fragment, paramInt);
    // Returning true consumes the long press, so the list does not also deliver an ordinary item
    // click for it.
    return true;
  }
}
