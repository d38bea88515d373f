/*
 * Shows a rate-limit error page whose retry button turns into a countdown button. onFinishInflate
 * looks up the refresh, wait and go-home views and attaches listeners, so the view must be
 * inflated from XML before the other methods run. startCountdown hides the refresh button, shows
 * the wait button with the countdown value and posts countdownTask one second later.
 * pauseCountdown and resetState both remove that task. resetState also clears refreshing, so a new
 * countdown can start.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 限流错误提示页，重试按钮带倒计时
 *
 */
public class LimitFlowView extends LinearLayout {
	Button refreshButton;
	Button waitButton;
	boolean refreshing;
	Handler handler;
	/**
	 * The starting value 10 is formatted into refresh_again_wait when the countdown starts.
	 */
	int countdown = 10;
	RefreshCallback callback = null;
	public static ChangeQuickRedirect changeQuickRedirect;

	public LimitFlowView(Context context) {
		super(context);
	}

	public LimitFlowView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 初始化
	 */
	@Override
	public void onFinishInflate() {
		// This outer patch check can skip the whole method, including super.onFinishInflate. The
		// inner check skips only the view lookup and listener setup.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25544, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onFinishInflate();
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25545, new Class[0], Void.TYPE).isSupported) {
			refreshButton = findViewById(R.id.limitflow_refresh);
			waitButton = findViewById(R.id.limitflow_refresh_wait);
			refreshButton.setVisibility(VISIBLE);
			waitButton.setVisibility(GONE);
			// The Handler is bound to the thread that inflates this view. It exists only after
			// onFinishInflate, which is why pauseCountdown and resetState check it for null.
			handler = new Handler();

			findViewById(R.id.limitflow_gomain).setOnClickListener(new IndexLinkClickListener(this));
			refreshButton.setOnClickListener(new LimitFlowRetryClickListener(this));
		}
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * 开始刷新倒计时
	 */
	public final void startCountdown() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25546, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (PatchProxy.proxy(new Object[]{0}, this, changeQuickRedirect, false, 25547, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// A call while a countdown is running does nothing, so each start posts countdownTask only
		// once.
		if (refreshing) {
			return;
		}
		refreshing = true;
		refreshButton.setVisibility(GONE);
		waitButton.setVisibility(VISIBLE);
		waitButton.setText(getContext().getString(R.string.refresh_again_wait,
				String.valueOf(countdown)));
		handler.postDelayed(countdownTask, 1000);
	}

	/**
	 * 刷新回调接口
	 *
	 */
	public interface RefreshCallback {
		void onRefresh();
	}

	public final void setCallback(RefreshCallback callback) {
		this.callback = callback;
	}

	/**
	 * Although declared after the methods, it is initialized with the other fields during
	 * construction, so it is ready before onFinishInflate.
	 */
	private Runnable countdownTask = new RefreshCountdownRunnable(this);

	/**
	 * 暂停刷新倒计时
	 */
	public final void pauseCountdown() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25548, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Leaves refreshing true, so a later startCountdown returns early until resetState runs.
		if (handler != null) {
			handler.removeCallbacks(countdownTask);
		}
		refreshButton.setClickable(true);
	}

	public final void resetState() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25549, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (handler != null) {
			handler.removeCallbacks(countdownTask);
		}
		refreshButton.setClickable(true);
		// Clearing the flag lets startCountdown run again; both buttons keep their current
		// visibility.
		refreshing = false;
	}
}
