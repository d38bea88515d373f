/*
 * On click, shows the soft keyboard for the collect search dialog's edit box, inside the usual
 * instrumentation hooks and patch check.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CollectSearchHideKeyboardListener implements View.OnClickListener  {

	/**
	 * The search dialog whose edit box gets the keyboard.
	 */
	final CollectSearchDialogFragment fragment;

	CollectSearchHideKeyboardListener(CollectSearchDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 10781, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 10781, new Class[]{View.class}, Void.TYPE);
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			// Only the keyboard is shown here; view visibility and focus are left unchanged. The
			// focus listener, by contrast, also swaps the label for the edit box and requests
			// focus.
			KeyboardUtils.showKeyboard((View) this.fragment.searchEdit, (Context) this.fragment.mContext);

			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}public static ChangeQuickRedirect patchRedirect;

}
