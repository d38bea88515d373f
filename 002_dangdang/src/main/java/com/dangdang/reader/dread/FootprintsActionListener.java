/*
 * The clicked view is never inspected, so one instance can serve several views; the call goes
 * through a static helper that takes the activity as its argument.
 */
package com.dangdang.reader.dread;

import android.view.View;

/**
 * Click handler that calls FootprintsActivity.startBarActivity, whichever view was clicked.
 */
final class FootprintsActionListener
  implements View.OnClickListener
{
  final FootprintsActivity activity;

  FootprintsActionListener(FootprintsActivity paramFootprintsActivity)
  {
    this.activity = paramFootprintsActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    FootprintsActivity.startBarActivity(this.activity);
  }
}
