/*
 * Shows the reader's dialog through showReaderDialog when the attached view is clicked, between
 * click instrumentation entry and exit calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final public class ReaderClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ActivityH5Reader reader;
	
	ReaderClickListener(ActivityH5Reader actReader){
		reader=actReader;
	}
	
	@Override
	public final void onClick(View v) {
	    NBSActionInstrumentation.onClickEventEnter(v, this);
		// If a hot patch handles the click, the dialog is not shown, but the exit hook still runs
		// to match the entry.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1981, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
		reader.showReaderDialog();
		NBSActionInstrumentation.onClickEventExit();
	}

}
