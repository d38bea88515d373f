/*
 * Handles taps on a product's favorite checkbox in the suggestion grid, reading isChecked after
 * the tap as the new state. If the box is now checked and the user is logged in, it calls
 * loadSection with the product id; if logged out, it unchecks the box and opens login. If the box
 * is now unchecked, it calls addFavorite only for logged-in users and otherwise does nothing.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.CheckBox;

import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FavoriteCheckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final IndexViewMainFivePlus.SuggestProductAdapter adapter;
    final BaseProductInfo.IndexSuggestProduct product;

    FavoriteCheckClickListener(IndexViewMainFivePlus.SuggestProductAdapter outer, BaseProductInfo.IndexSuggestProduct product) {
        this.adapter = outer;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch handles the click, the body is skipped, but the exit call still runs
        // so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 21463, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        CheckBox checked = (CheckBox) view;
        boolean isChecked = checked.isChecked();
        if (isChecked) {
            if (AppPreferences.isUserLoggedIn(this.adapter.outer.context)) {
                this.adapter.outer.loadSection(this.product.id);
            } else {
                // Undoes the toggle so the box returns to unchecked while the user is sent to log
                // in.
                checked.setChecked(!isChecked);
                PageNavigator.openPage(this.adapter.outer.context, "login://");
            }
        } else if (AppPreferences.isUserLoggedIn(this.adapter.outer.context)) {
            IndexViewMainFivePlus.addFavorite(this.adapter.outer, this.product.id);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
