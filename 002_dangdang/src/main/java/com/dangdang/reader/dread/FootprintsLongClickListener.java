/*
 * Opens the read-end popup at the activity's last recorded touch point when a note footprint is
 * long-pressed; other footprint types show nothing.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.data.IFootprintData;
import com.dangdang.reader.dread.data.NoteData;

final class FootprintsLongClickListener
  implements View.OnLongClickListener
{
  final FootprintsActivity activity;

  FootprintsLongClickListener(FootprintsActivity paramFootprintsActivity)
  {
    this.activity = paramFootprintsActivity;
  }

  @Override
  public final boolean onLongClick(View paramView)
  {
    IFootprintData localIFootprintData = (IFootprintData)paramView.getTag();
    if ((localIFootprintData instanceof NoteData))
      this.activity.readEndMenu.showPopupWindow(this.activity.touchX, this.activity.touchY, localIFootprintData);
    // True is returned even when no popup was shown, so every long press is consumed.
    return true;
  }
}
