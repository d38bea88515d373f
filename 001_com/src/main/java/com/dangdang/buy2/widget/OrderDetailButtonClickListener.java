/*
 * Forwards a tap on an order detail button to the listener held by the owning OrderItemsView,
 * passing the uri of the button model bound at construction. The listener is read at click time,
 * so one set after this object is made still gets the tap.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.model.OrderDetailButtonModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Description : 订单详情按钮点击事件
 */
@NBSInstrumented
public final class OrderDetailButtonClickListener implements View.OnClickListener {

	OrderDetailButtonClickListener(OrderItemsView view, OrderDetailButtonModel model) {
		itemsView = view;
		this.model = model;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	final OrderItemsView itemsView;
	final OrderDetailButtonModel model;

	@Override
	public final void onClick(View v) {
		// Both the early patch return and the normal path call onClickEventExit, so each enter is
		// matched by one exit.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21733, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// With no listener set, the tap is dropped.
		if (itemsView.clickListener != null)
			itemsView.clickListener.onClick(model.uri);
		NBSActionInstrumentation.onClickEventExit();
	}

}
