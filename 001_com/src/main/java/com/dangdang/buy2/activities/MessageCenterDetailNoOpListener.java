/*
 * Click listener for MyMessageCenterDetailActivity whose onClick only makes the instrumentation
 * enter and exit calls, so a click has no other effect. The stored activity reference is never
 * read here.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MessageCenterDetailNoOpListener implements android.view.View.OnClickListener {

    final MyMessageCenterDetailActivity activity;
	
	MessageCenterDetailNoOpListener(MyMessageCenterDetailActivity my_message_center_detail_activity) {
		super();
		this.activity = my_message_center_detail_activity;
	}

	@Override
	public final void onClick(View view) {
	    NBSActionInstrumentation.onClickEventEnter(view, this);
		NBSActionInstrumentation.onClickEventExit();
	}
}
