/*
 * Test click handler for SetIndexTestActivity that cycles through three dialog layouts. Each click
 * advances the activity's shared mode counter. Then it either shows a local dialog chosen by mode
 * % 3 or, when the activity's useNetwork flag is on, posts a request whose
 * IndexTestResponseListener later picks the same layout with the reply text as its message.
 * NetworkToggleClickListener flips useNetwork, so the two listeners share that state through the
 * activity.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ParsedResponse;
import com.android.volley.toolbox.PostStringRequest;
import com.dangdang.core.utils.CommonDialog.CommonDialogBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class IndexTestClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SetIndexTestActivity activity;
	final RequestQueue requestQueue;
	
	IndexTestClickListener(SetIndexTestActivity activity, RequestQueue requestQueue) {
		this.activity = activity;
		this.requestQueue = requestQueue;
	}
	
	@Override
	public final void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5327, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The increment comes before the switch, so the first click from mode 0 gives 1 and shows
		// dialog1. A third click gives 3, and 3 % 3 = 0 shows dialog0.
		activity.mode++;
		if (activity.useNetwork) {
			Response.Listener<ParsedResponse<String>> listener = new IndexTestResponseListener(this);
			PostStringRequest request = new PostStringRequest("http://www.baidu.com", listener);
			// The request is only queued here; no dialog is shown on this path until the response
			// listener runs.
			requestQueue.add(request);
		} else {
			switch (activity.mode % 3) {
			case 0:
				dialog0();
				break;
			case 1:
				dialog1();
				break;
			case 2:
				dialog2();
				break;
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}
	
	/**
	 * Layout 0 has a title, a message and a single neutral button.
	 */
	private void dialog0() {
		CommonDialogBuilder builder = new CommonDialogBuilder(
				activity);
		builder.setTitle("未获得授权使用摄像头未获得授权使用摄像头");
		builder.setMessage("取消订单后，该商品的折扣您都无法享受了.");
		builder.setNeutralButton("知道了", new ClickKnownListener(this));
		builder.show();
	}

	private void dialog1() {
		CommonDialogBuilder builder = new CommonDialogBuilder(
				activity);
		builder.setMessage("取消订单后，该商品的折扣您都无法享受了.");
		builder.setNeutralButton("确定", new ClickConfirmListener(this));
		builder.show();
	}
	
	/**
	 * Layout 2 has a message with positive and negative buttons, each with its own listener.
	 */
	private void dialog2() {
		CommonDialogBuilder builder = new CommonDialogBuilder(
				activity);
		builder.setMessage("取消订单后，该商品的折扣您都无法享受了.");
		builder.setPositiveButton("确定", new ClickOkListener(this));
		builder.setNegativeButton("取消", new ClickCancelListener(this));
		builder.show();
	}
}
