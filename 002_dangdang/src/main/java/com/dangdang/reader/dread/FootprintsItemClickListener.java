/*
 * Handles the share and jump buttons on a footprint row, reading that row's footprint from the
 * clicked view's tag.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.data.IFootprintData;
import com.dangdang.reader.dread.data.NoteData;
import com.dangdang.reader.lib.R;

final class FootprintsItemClickListener
  implements View.OnClickListener
{
  final FootprintsActivity activity;

  FootprintsItemClickListener(FootprintsActivity paramFootprintsActivity)
  {
    this.activity = paramFootprintsActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The tag must hold an IFootprintData, because the cast is made before the view id is checked.
    IFootprintData localIFootprintData = (IFootprintData)paramView.getTag();
    int i = paramView.getId();
    if (i == R.id.read_fw_share)
    {
      // Only notes can be shared; a share click on any other footprint type does nothing.
      if ((localIFootprintData instanceof NoteData))
        FootprintsActivity.shareNote(this.activity, (NoteData)localIFootprintData);
    }
    else if (i == R.id.read_fw_jump)
      FootprintsActivity.jumpToFootprint(this.activity, localIFootprintData);
  }
}
