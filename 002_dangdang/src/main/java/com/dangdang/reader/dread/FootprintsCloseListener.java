/*
 * Click handler that finishes the footprints activity, closing the screen whichever view was
 * clicked.
 */
package com.dangdang.reader.dread;

import android.view.View;

final class FootprintsCloseListener
  implements View.OnClickListener
{
  final FootprintsActivity activity;

  FootprintsCloseListener(FootprintsActivity paramFootprintsActivity)
  {
    this.activity = paramFootprintsActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
