/*
 * Jumps the reader to the footprint stored in the clicked view's tag. Unlike
 * FootprintsItemClickListener, it does not check the view id, so any view whose tag holds an
 * IFootprintData works with it.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.data.IFootprintData;

final class FootprintsJumpListener
  implements View.OnClickListener
{
  final FootprintsActivity activity;

  FootprintsJumpListener(FootprintsActivity paramFootprintsActivity)
  {
    this.activity = paramFootprintsActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    IFootprintData localIFootprintData = (IFootprintData)paramView.getTag();
    FootprintsActivity.jumpToFootprint(this.activity, localIFootprintData);
  }
}
