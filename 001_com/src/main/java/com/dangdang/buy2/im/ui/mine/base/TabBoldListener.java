/*
 * Keeps a tab title bold while its tab is selected and normal otherwise, by switching the typeface
 * of the one TextView it was built with. The indicator calls onSelected and onDeselected as tabs
 * change. Scroll progress reported through onEnter and onLeave is ignored, so the weight flips at
 * once instead of blending across a swipe.
 */
package com.dangdang.buy2.im.ui.mine.base;

import android.graphics.Typeface;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TabBoldListener
  implements CommonPagerTitleView.OnPagerTitleChangeListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BaseMineFragment.TabAdapter adapter;
  final TextView titleView;
  
  TabBoldListener(BaseMineFragment.TabAdapter adapter, TextView titleView)
  {
    this.adapter = adapter;
    this.titleView = titleView;
  }
  
  @Override
  public final void onSelected(int index, int totalCount)
  {
    // When PatchProxy takes the call, the typeface is left as it was.
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(index), Integer.valueOf(totalCount) }, this, patchRedirect, false, 12846, new Class[] { Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    // Style 1 is Typeface.BOLD; the style 0 used in onDeselected is Typeface.NORMAL.
    this.titleView.setTypeface(Typeface.defaultFromStyle(1));
  }
  
  @Override
  public final void onDeselected(int index, int totalCount)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(index), Integer.valueOf(totalCount) }, this, patchRedirect, false, 12847, new Class[] { Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    this.titleView.setTypeface(Typeface.defaultFromStyle(0));
  }
  
  @Override
  public final void onEnter(int index, int totalCount, float percent, boolean leftToRight) {}
  
  @Override
  public final void onLeave(int index, int totalCount, float percent, boolean leftToRight) {}
}
