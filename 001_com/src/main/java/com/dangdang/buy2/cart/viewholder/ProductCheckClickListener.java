/*
 * Click handler that lets a wider view toggle the holder's checkBox, so the checkbox's own
 * OnCheckedChangeListener does the work. Both the patched and normal paths close the
 * instrumentation bracket and report the click.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductCheckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
	final CartProductVH holder;

	ProductCheckClickListener(CartProductVH holder) {
		this.holder = holder;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9154, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // toggle() flips the current state through setChecked, so a checked box becomes
            // unchecked and the checked-change listener runs just as for a tap on the box.
            holder.checkBox.toggle();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
	}
}
