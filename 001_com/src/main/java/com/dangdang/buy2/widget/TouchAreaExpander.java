/*
 * Runs as a posted task that grows a view's hit rectangle by 25 pixels left and right and 50
 * pixels up and down. It installs the larger area on the parent as a TouchDelegate, so taps just
 * outside the view still reach it.
 */
package com.dangdang.buy2.widget;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchAreaExpander
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final View view;
  final IndexViewHeader header;
  
  TouchAreaExpander(IndexViewHeader header, View view)
  {
    this.header = header;
    this.view = view;
  }
  
  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25288, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Enlarge the view's hit area so it is easier to tap
    Rect rect = new Rect();
    // getHitRect returns parent coordinates, so the view must already be laid out. For example,
    // (100,200,140,240) becomes (75,150,165,290).
    this.view.getHitRect(rect);
    rect.left -= 25;
    rect.right += 25;
    rect.top -= 50;
    // A parent holds only one TouchDelegate, so installing this one replaces any delegate the
    // parent had.
    rect.bottom += 50;
    ((View)this.view.getParent()).setTouchDelegate(new TouchDelegate(rect, this.view));
  }
}
