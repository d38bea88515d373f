/*
 * Handles taps on a product's wish CheckBox, whose tag is the product id. A logged-in user's tap
 * goes to productActions.navigateToProduct when the box becomes checked, and to
 * navigateToInnovation when it becomes unchecked. Both calls pass 1038 in search mode and 1083
 * otherwise. A logged-out check stores the id, reverts the box and opens the login page.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.CheckBox;

import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WishCheckClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  WishCheckClickListener(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 5375, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // The view must be the CheckBox itself, tagged with a String product id. The updater classes
    // later find the box again with findViewWithTag using the same id.
    String productId = (String)view.getTag();
    CheckBox checkBox = (CheckBox)view;
    // For a CheckBox, the click listener runs after the toggle, so checked is the state the user
    // just chose.
    boolean checked = checkBox.isChecked();
    if (checked)
    {
      if (DataHelper.isUserLoggedIn(this.activity.mContext))
      {
        if (this.activity.isSearchMode)
          this.activity.productActions.navigateToProduct(this.activity, 1038, productId, this.activity.abVersionFull);
        else
          this.activity.productActions.navigateToProduct(this.activity, 1083, productId, this.activity.abVersionFull);
      }
      else
      {
        // not logged in: remember the product and undo the check
        this.activity.productIdToAdd = productId;
        // Checked is true in this branch, so the box is always reset to unchecked until login
        // completes.
        checkBox.setChecked(!checked);
        this.activity.openLoginPage();
      }
    }
    else if (DataHelper.isUserLoggedIn(this.activity.mContext))
    {
      if (this.activity.isSearchMode)
        this.activity.productActions.navigateToInnovation(this.activity, 1038, productId, this.activity.abVersionFull);
      else
        this.activity.productActions.navigateToInnovation(this.activity, 1083, productId, this.activity.abVersionFull);
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
