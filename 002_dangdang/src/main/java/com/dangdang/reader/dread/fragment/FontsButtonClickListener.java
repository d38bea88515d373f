/*
 * Routes a click on the fonts button to MyFontsFragment's static handler; neither the clicked view
 * nor the stored fragment is passed along.
 */
package com.dangdang.reader.dread.fragment;

import android.view.View;

final class FontsButtonClickListener
  implements View.OnClickListener
{
  final MyFontsFragment fragment;

  FontsButtonClickListener(MyFontsFragment paramMyFontsFragment)
  {
    this.fragment = paramMyFontsFragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    MyFontsFragment.handleFontsButtonClick();
  }
}
