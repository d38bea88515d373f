/*
 * Fills a RecyclerView through BindIngAdapter and polls a BindResultRequest on a Handler-driven
 * schedule. initViews builds the list and sends the first status request, whose callback holds
 * this fragment. Package code can then call the static helpers. refreshNow polls at once,
 * refreshDelayed polls after 500 ms, and markFinished stops polling. Each poll goes through
 * scheduleRefresh, which keeps at most one pending message 2 and posts nothing once finished is
 * true. onStop sets finished and empties the handler queue, so no poll is posted after the
 * fragment stops.
 */
package com.dangdang.verify.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.verify.adapter.BindIngAdapter;
import com.dangdang.verify.net.BindResultRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class BindWXIngFragment extends VerifyBaseFragment implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	private RecyclerView recyclerView;

	BindIngAdapter bindIngAdapter;
	BindResultRequest statusRequest;

	@Override
	public final void initViews(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 39342, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		this.recyclerView = view.findViewById(R.id.recycler);
		// Each row uses item_bind_ing_layout. The adapter is attached before the first request is
		// sent.
		this.bindIngAdapter = new BindIngAdapter(this.context, R.layout.item_bind_ing_layout);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
		this.recyclerView.setAdapter(this.bindIngAdapter);
		this.statusRequest = new BindResultRequest(this.context);
		// The first status request starts while the views are still being built. Its callback gets
		// only the fragment.
		this.statusRequest.asyncJsonRequest(new BindWXIngCallback(this));
	}

	/**
	 * Unlike the two helpers below, this one checks the redirect first. Delay 0 makes
	 * scheduleRefresh post the message at once.
	 */
	static void refreshNow(BindWXIngFragment fragment) {
		if (!PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 39343, new Class[0], Void.TYPE).isSupported) {
			fragment.scheduleRefresh(0);
		}
	}

	/**
	 * Sets the stop flag and always returns true. After this, scheduleRefresh still clears pending
	 * messages but posts no new ones.
	 */
	static boolean markFinished(BindWXIngFragment fragment) {
		fragment.finished = true;
		return true;
	}

	/**
	 * Asks for the next poll 500 ms from now.
	 */
	static void refreshDelayed(BindWXIngFragment fragment) {
		fragment.scheduleRefresh(500);
	}

	@Override
	public final void initListeners() {
	}

	int retryCount = 0;
	/**
	 * Created when the fragment is constructed. It receives the message 2 that scheduleRefresh
	 * posts.
	 */
	Handler handler = new BindWXIngHandler(this);

	@Override
	public final void readArguments(Bundle bundle) {
	}

	private void scheduleRefresh(int delayMillis) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(delayMillis)}, this, patchRedirect, false, 39344, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (this.handler != null) {
			// Any pending message 2 is removed first, so quick repeated calls leave at most one.
			// For example, refreshDelayed followed by refreshNow drops the 500 ms message and
			// posts one immediately.
			this.handler.removeMessages(2);
			if (!finished) {
				// A delay of zero or less posts at once, with no delay.
				if (delayMillis <= 0) {
					this.handler.sendEmptyMessage(2);
				} else {
					this.handler.sendEmptyMessageDelayed(2, delayMillis);
				}
			}
		}
	}

	@Override
	final int getLayoutId() {
		return R.layout.fragment_bind_wx_ing;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 39345, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		int id = view.getId();
		if (id == R.id.btn_ok) {
			// Reports result 5 or 6 to the navigator without data.
			navigator.onResult(5, null);
		} else if (id == R.id.btn_cancel) {
			navigator.onResult(6, null);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * Set by markFinished and onStop. No code in this class sets it back to false.
	 */
	boolean finished;

	@Override
	public void onStop() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39346, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStop();
		// Setting the flag as well as clearing the queue means a later scheduleRefresh call also
		// posts nothing.
		finished = true;
		handler.removeCallbacksAndMessages(null);
	}
}
