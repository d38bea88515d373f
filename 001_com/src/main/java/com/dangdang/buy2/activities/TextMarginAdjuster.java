/*
 * Runnable that sets the top margin of an item's container from the product name's line count and
 * the status view's visibility, then reapplies the shared LayoutParams. It is meant to run after
 * the name has been laid out, because getLineCount reports the wrapped line count only then.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextMarginAdjuster
  implements Runnable
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailActivity orderActivity;
  final TextView productNameView;
  final TextView statusView;
  final LinearLayout.LayoutParams params;
  final LinearLayout container;

  TextMarginAdjuster(OrderDetailActivity paramOrderDetailActivity, TextView productNameView, TextView statusView, LinearLayout.LayoutParams paramLayoutParams, LinearLayout paramLinearLayout)
  {
    this.orderActivity = paramOrderDetailActivity;
    this.productNameView = productNameView;
    this.statusView = statusView;
    this.params = paramLayoutParams;
    this.container = paramLinearLayout;
  }

  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4443, new Class[0], Void.TYPE).isSupported)
      return;
    // top margin depends on the name's line count and whether the status text is shown
    if (this.productNameView.getLineCount() == 1)
    {
      if (this.statusView.getVisibility() == View.VISIBLE)
      {
        this.params.setMargins(0, CommonUtils.dpToPx(this.orderActivity.mContext, 6), 0, 0);
        // setLayoutParams is called again after setMargins so the container requests a new layout
        // with the changed margins.
        this.container.setLayoutParams(this.params);
        return;
      }
      this.params.setMargins(0, CommonUtils.dpToPx(this.orderActivity.mContext, 25), 0, 0);
      this.container.setLayoutParams(this.params);
      return;
    }
    // For two or more lines, or a name not yet laid out with a count of zero, the margin is 0 dp
    // with the status visible and 6 dp without it.
    if (this.statusView.getVisibility() == View.VISIBLE)
    {
      this.params.setMargins(0, CommonUtils.dpToPx(this.orderActivity.mContext, 0), 0, 0);
      this.container.setLayoutParams(this.params);
      return;
    }
    this.params.setMargins(0, CommonUtils.dpToPx(this.orderActivity.mContext, 6), 0, 0);
    this.container.setLayoutParams(this.params);
  }
}
