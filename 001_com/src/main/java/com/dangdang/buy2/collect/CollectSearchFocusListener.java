/*
 * Switches the collect search dialog from the keyword label back to the edit box when clicked, so
 * the search text can be changed.
 */
package com.dangdang.buy2.collect;

import android.content.Context;
import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CollectSearchFocusListener implements View.OnClickListener  {

	final CollectSearchDialogFragment fragment;

	CollectSearchFocusListener(CollectSearchDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 10783, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 10783, new Class[]{View.class}, Void.TYPE);
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} else {
			// The label is hidden before the edit box is shown, so only one of the two is visible,
			// and then the keyboard is shown for the edit box.
			ViewUtils.hide(this.fragment.keywordText);
			ViewUtils.show(this.fragment.searchEdit);
			KeyboardUtils.showKeyboard((View) this.fragment.searchEdit, (Context) this.fragment.mContext);
			// Focus is requested and the edit box is made focusable, including in touch mode, so
			// it can take typed input again after the search action hid it.
			this.fragment.searchEdit.requestFocus();
			this.fragment.searchEdit.setFocusable(true);
			this.fragment.searchEdit.setFocusableInTouchMode(true);

			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}public static ChangeQuickRedirect patchRedirect;

}
