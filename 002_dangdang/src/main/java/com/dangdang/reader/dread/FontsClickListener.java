/*
 * Handles the fonts screen's back button and its two tab headers: back runs the normal back
 * handling, font_list_mine switches to tab 0 and font_list_charge switches to tab 1; other ids are
 * ignored.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.lib.R;

final class FontsClickListener
  implements View.OnClickListener
{
  final FontsActivity activity;

  FontsClickListener(FontsActivity paramFontsActivity)
  {
    this.activity = paramFontsActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    int i = paramView.getId();
    if (i == R.id.common_back)
      this.activity.onBackPressed();
    else if (i == R.id.font_list_mine)
      FontsActivity.switchTab(this.activity, 0);
    else if (i == R.id.font_list_charge)
      FontsActivity.switchTab(this.activity, 1);
  }
}
