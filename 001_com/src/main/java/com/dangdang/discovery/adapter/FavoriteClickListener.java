/*
 * Reacts to a tap on a row's favourite counter in RecommendAdapter. For a logged-in user the
 * favourite is toggled at once through the adapter. Otherwise the row position is posted on
 * EventBus as a ClickPosition and the login screen is opened for a result. No toggle happens on
 * that path, but selectedProduct is already set.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.model.ClickPosition;
import com.dangdang.discovery.model.RecommendProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class FavoriteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendAdapter adapter;
    final RecommendProduct product;
    final int position;

    FavoriteClickListener(RecommendAdapter adapter, RecommendProduct product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30018, new Class[]{View.class}, Void.TYPE).isSupported) {
            // toggleFavorite reads selectedProduct, not the product at the position, to choose
            // between add and cancel, so selectedProduct must be set before that call.
            this.adapter.selectedProduct = this.product;
            if (DataHelper.isUserLoggedIn(this.adapter.context)) {
                this.adapter.toggleFavorite(this.adapter.context, this.position);
            } else {
                ClickPosition cp = new ClickPosition();
                cp.position = this.position;
                EventBus.getDefault().post(cp);
                // The login URL is opened with startForResult and request code 4132; the
                // subscriber to the ClickPosition event receives the tapped position before this
                // runs.
                UrlDispatcher.getInstance().resolveAction(this.adapter.context, "login://").startForResult(4132);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
