/*
 * Handles taps on a product's wish check box, whose tag holds the product id. A newly checked box
 * calls productActions.navigateToProduct, and an unchecked box calls navigateToInnovation. Each
 * call gets the activity and a source code picked by isSearchMode. When a logged-out user checks a
 * box, the box is reverted, the id is stored in productIdToAdd and the login page opens.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.CheckBox;

import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FavoriteCheckListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    FavoriteCheckListener(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4244, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The tag must be a String product id, and the clicked view itself must be the
            // CheckBox.
            String str = (String) view.getTag();
            CheckBox checkBox = (CheckBox) view;
            // isChecked already holds the state after the tap, because a CheckBox toggles itself
            // before its click listener runs.
            boolean isChecked = checkBox.isChecked();
            if (isChecked) {
                if (AppPreferences.isUserLoggedIn(this.activity.mContext)) {
                    // Search and category lists report with different source codes (1038 vs 1083).
                    // The request is otherwise the same.
                    if (this.activity.isSearchMode) {
                        this.activity.productActions.navigateToProduct(this.activity, 1038, str, this.activity.abVersionFull);
                    } else {
                        this.activity.productActions.navigateToProduct(this.activity, 1083, str, this.activity.abVersionFull);
                    }
                } else {
                    // remember the product and revert the box until the user has logged in
                    this.activity.productIdToAdd = str;
                    checkBox.setChecked(!isChecked);
                    this.activity.openLoginPage();
                }
            } else if (AppPreferences.isUserLoggedIn(this.activity.mContext)) {
                if (this.activity.isSearchMode) {
                    // Uses the same 1038 or 1083 split as the checked branch.
                    this.activity.productActions.navigateToInnovation(this.activity, 1038, str, this.activity.abVersionFull);
                } else {
                    this.activity.productActions.navigateToInnovation(this.activity, 1083, str, this.activity.abVersionFull);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
