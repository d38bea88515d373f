/*
 * A second do-nothing click listener for MyMessageCenterDetailActivity: onClick only makes the
 * paired instrumentation enter and exit calls, and this class never reads the activity field.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MessageCenterDetailNoOpListener2 implements android.view.View.OnClickListener {

    final MyMessageCenterDetailActivity activity;
	
	MessageCenterDetailNoOpListener2(MyMessageCenterDetailActivity my_message_center_detail_activity) {
		super();
		this.activity = my_message_center_detail_activity;
	}

	@Override
	public final void onClick(View view) {
	    NBSActionInstrumentation.onClickEventEnter(view, this);
		NBSActionInstrumentation.onClickEventExit();
	}
}
