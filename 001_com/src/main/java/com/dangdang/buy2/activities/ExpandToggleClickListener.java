/*
 * One click handler serves two screens, and the constructor that was used decides which path runs.
 * Each constructor leaves the other activity null, so onClick branches only on
 * orderDetailActivity. On the list path, the click reads and flips NewProductListActivity.expanded
 * and redraws the bread categories and both header toggles. On the order-detail path, the work
 * goes to OrderDetailActivity.toggleDetailLayout. Each path does its own instrumentation and
 * PatchProxy check, using a separate redirect field.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Expands or collapses the bread categories, keeping both toggles' text, icon and expanded in
 * step.
 * Built for an OrderDetailActivity, the expanded flag is captured at construction, so every click
 * passes the same value to toggleDetailLayout.
 */
@NBSInstrumented
public final class ExpandToggleClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
    /**
     * This redirect field is checked only by onOrderDetailClick; the list path uses patchRedirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  final NewProductListActivity activity;
    final OrderDetailActivity orderDetailActivity;
    final boolean expanded;

  ExpandToggleClickListener(NewProductListActivity activity)
  {
    this.activity = activity;
    this.orderDetailActivity = null;
    this.expanded = false;
  }

    ExpandToggleClickListener(OrderDetailActivity activity, boolean expanded) {
        this.activity = null;
        this.orderDetailActivity = activity;
        this.expanded = expanded;
    }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    // This branch is taken before any enter call, because onOrderDetailClick does its own enter
    // and exit. That way each click is bracketed exactly once.
    if (this.orderDetailActivity != null) {
      onOrderDetailClick(view);
      return;
    }
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 5386, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // The current state lives on the activity, not in this listener's own expanded field. It is
    // flipped only after both headers are redrawn. For example, a click while true redraws with 2
    // and leaves it false, and the next click redraws with 20 and sets it true.
    if (this.activity.expanded)
    {
      this.activity.updateBreadCategories(this.activity.categoryList, 2);
      // Both header toggles always get the same label and arrow drawable, so the two headers never
      // show different states.
      this.activity.head1BreadExpand.setText("展开");
      this.activity.head2BreadExpand.setText("展开");
      this.activity.head1BreadExpand.setCompoundDrawables(null, null, this.activity.arrowDownDrawable, null);
      this.activity.head2BreadExpand.setCompoundDrawables(null, null, this.activity.arrowDownDrawable, null);
      this.activity.expanded = false;
    }
    else
    {
      this.activity.updateBreadCategories(this.activity.categoryList, 20);
      this.activity.head1BreadExpand.setText("收起");
      this.activity.head2BreadExpand.setText("收起");
      this.activity.head1BreadExpand.setCompoundDrawables(null, null, this.activity.arrowUpDrawable, null);
      this.activity.head2BreadExpand.setCompoundDrawables(null, null, this.activity.arrowUpDrawable, null);
      this.activity.expanded = true;
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

    final void onOrderDetailClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5573, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Every click passes the same captured flag. Whatever toggleDetailLayout does with it,
            // this listener never changes it.
            OrderDetailActivity.toggleDetailLayout(this.orderDetailActivity, this.expanded);
            // When collapsing, the view scrolls to the product list's top plus three 76dp steps.
            // For example, if dipToPx returns 152 and the list sits at y=1000, the target is 1000
            // + 456 = 1456.
            if (!this.expanded) {
                // Scroll back so the collapsed product list stays in view
                this.orderDetailActivity.scrollView.scrollTo(0, ((int) this.orderDetailActivity.productListView.getY()) + (DensityUtils.dipToPx(this.orderDetailActivity.mContext, 76.0f) * 3));
            }
        }
        // The exit calls run whether or not the patch handled the click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
