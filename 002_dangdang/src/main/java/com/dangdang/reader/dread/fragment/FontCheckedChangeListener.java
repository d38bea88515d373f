/*
 * Forwards a font checkbox toggle to MyFontsFragment along with the FontInfo that the checkbox's
 * tag indexes in the fragment's fonts list.
 */
package com.dangdang.reader.dread.fragment;

import android.widget.CompoundButton;

import com.dangdang.reader.dread.data.FontInfo;

final class FontCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final MyFontsFragment fragment;

  FontCheckedChangeListener(MyFontsFragment paramMyFontsFragment)
  {
    this.fragment = paramMyFontsFragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // With an empty list there is no font to resolve, so the toggle is dropped.
    if (this.fragment.fonts.size() > 0)
    {
      // The button's tag must hold an Integer index into fonts, or this cast fails.
      int i = ((Integer)paramCompoundButton.getTag()).intValue();
      FontInfo localFontInfo = (FontInfo)this.fragment.fonts.get(i);
      MyFontsFragment.onFontCheckedChanged(this.fragment, localFontInfo, paramCompoundButton, paramBoolean);
    }
  }
}
