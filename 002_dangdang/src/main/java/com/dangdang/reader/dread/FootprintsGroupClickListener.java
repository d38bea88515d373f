/*
 * Returns true for every group click, which tells ExpandableListView the click was handled, so
 * tapping a group header does not expand or collapse it.
 */
package com.dangdang.reader.dread;

import android.view.View;
import android.widget.ExpandableListView;

final class FootprintsGroupClickListener
  implements ExpandableListView.OnGroupClickListener
{
  final FootprintsActivity activity;

  FootprintsGroupClickListener(FootprintsActivity paramFootprintsActivity)
  {
    this.activity = paramFootprintsActivity;
  }

  @Override
  public final boolean onGroupClick(ExpandableListView paramExpandableListView, View paramView, int paramInt, long paramLong)
  {
    return true;
  }
}
