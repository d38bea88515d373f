/*
 * Builds the view holders for the red paper record list. Each call inflates the record item layout
 * into the given parent and wraps it in a RedPaperRecordVH, whatever the view type.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.viewholder.RedPaperRecordVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RedPaperRecordVHFactory
  implements VHFactory
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final RedPaperDetailDialog dialog;
  
  RedPaperRecordVHFactory(RedPaperDetailDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final DDCommonVH create(Context context, ViewGroup group, int viewType)
  {
    // An installed hot patch may return its own holder here instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { context, group, Integer.valueOf(viewType) }, this, changeQuickRedirect, false, 13136, new Class[] { Context.class, ViewGroup.class, Integer.TYPE }, DDCommonVH.class);
    if (result.isSupported) {
      return (DDCommonVH)result.result;
    }
    // attachToRoot is false, so the parent's layout params are applied, but adding the view to the
    // parent is left to the list.
    View view = LayoutInflater.from(context).inflate(R.layout.item_red_paper_record, group, false);
    return new RedPaperRecordVH(context, view);
  }
}
