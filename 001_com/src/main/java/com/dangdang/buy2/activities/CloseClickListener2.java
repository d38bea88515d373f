/*
 * Closes the owning ActivityDialog when the attached view is clicked. The work sits inside click
 * instrumentation, and a hot patch can replace the body.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

	/**
	 * 对话框里的点击响应.
	 */
	@NBSInstrumented
	final public class CloseClickListener2 implements View.OnClickListener {
		public static ChangeQuickRedirect changeQuickRedirect;
		
		/**
		 * 对话框
		 */
		final ActivityDialog dialog;
		
		CloseClickListener2(ActivityDialog activityDialog){
			dialog=activityDialog;
		}

		@Override
		public final void onClick(View v) {
		    NBSActionInstrumentation.onClickEventEnter(v, this);
			// When the patch proxy reports the method as handled, the exit hook still runs, so
			// every entry call is matched by an exit call.
			if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1947, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
    		dialog.finish();
            NBSActionInstrumentation.onClickEventExit();
        }
	}
