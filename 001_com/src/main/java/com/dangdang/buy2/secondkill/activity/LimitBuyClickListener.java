/*
 * Opens the product behind a tapped limit-buy view in BrandSecondKillActivity. The product is read
 * from the view's tag under tag_second_kill_item, so whoever binds the view must store it there.
 */
package com.dangdang.buy2.secondkill.activity;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LimitBuyClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BrandSecondKillActivity activity;

	LimitBuyClickListener(BrandSecondKillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18855, new Class[]{View.class}, Void.TYPE).isSupported) {
			// Clicks on any other view id do nothing, though the exit call below still runs.
			if (view.getId() == R.id.limitbuy_view) {
				// The cast throws if the tag holds another type, and a missing tag passes null to
				// openProduct.
				BrandSecondKillProductInfo productInfo = (BrandSecondKillProductInfo)view.getTag(R.id.tag_second_kill_item);
				this.activity.openProduct(productInfo);
			}

		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
