/*
 * Handles pager taps by position. An all-digit pageId opens either a special page or a cms URL
 * through the dispatcher. Any other pageId is opened as a link. The context comes from the owning
 * view, and a Robust patch can take over the whole handler.
 */
package com.dangdang.buy2.widget;

import android.graphics.PointF;
import android.text.TextUtils;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class PosterPageClickListener
  implements DDChildViewPager.OnPageItemClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final IndexViewCustomFZG owner;
  final ArrayList<EntryView.EntryViewImage> items;
  
  PosterPageClickListener(IndexViewCustomFZG owner, ArrayList<EntryView.EntryViewImage> items)
  {
    this.owner = owner;
    this.items = items;
  }
  
  @Override
  public final void onClick(int position, PointF point)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(position), point }, this, patchRedirect, false, 25250, new Class[] { Integer.TYPE, PointF.class }, Void.TYPE).isSupported) {
      return;
    }
    // position must be a valid index into items, the list held from the constructor without
    // copying.
    String pageId = this.items.get(position).pageId;
    if (TextUtils.isDigitsOnly(pageId))
    {
      if (UrlRouter.isSpecialPage(pageId))
      {
        UrlRouter.openSpecialPage(this.owner.context, pageId);
        return;
      }
      String url = "cms://page_id=" + pageId;
      UrlDispatcher.getInstance().resolveAction(this.owner.context, url).start();
      return;
    }
    UrlRouter.openLink(this.owner.context, pageId);
  }
}
