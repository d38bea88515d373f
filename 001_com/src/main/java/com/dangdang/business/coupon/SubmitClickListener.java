/*
 * Submit-button handler for a CouponDialog. It packs the four tile offsets into a key and passes
 * it, with the wrapped dialog and the four tile views, to the dialog's listener.
 */
package com.dangdang.business.coupon;

import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** Click listener for submit button of the dialog */
@NBSInstrumented
public final class SubmitClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final CouponDialog dialog;

	SubmitClickListener(CouponDialog dialog) {
		 this.dialog = dialog;
	}

	@Override
	@SensorsDataInstrumented
	 public final void onClick(View v) {
		 NBSActionInstrumentation.onClickEventEnter(v, this);
		 if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1266, new Class[]{View.class}, Void.TYPE).isSupported) {
			 NBSActionInstrumentation.onClickEventExit();
			 SensorsDataAutoTrackHelper.trackViewOnClick(v);
			 return;
		 }
		 // Each offset is reduced mod 4, and the results are joined with commas in order one to
		 // four. For example, offsets 5, 2, 8 and 3 give "1,2,0,3". Java's % keeps the sign, so an
		 // offset of -1 gives "-1".
		 String offsetKey = this.dialog.offsetOne%4+","+
		 this.dialog.offsetTwo%4+","+
		 this.dialog.offsetThree%4+","+
		 this.dialog.offsetFour%4;
		 // The tiles are listed in the same order as their offsets appear in the key.
		 ImageView[] tiles = new ImageView[] {
		 this.dialog.tileOne,
		 this.dialog.tileTwo,
		 this.dialog.tileThree,
		 this.dialog.tileFour
		};
		 // With no listener set, the click does nothing beyond the tracking hooks.
		 if (this.dialog.listener != null) {
			 this.dialog.listener.onSubmit(offsetKey,this.dialog.dialog,tiles);
		 }
		 NBSActionInstrumentation.onClickEventExit();
		 SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
