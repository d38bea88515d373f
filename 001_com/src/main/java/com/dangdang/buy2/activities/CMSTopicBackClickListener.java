/*
 * Back-button handler for ActivityCMSTopic. It ends any load task, clears the right-hand title
 * icons, then either lets the web view go back toward navBackAction or finishes the page. When
 * going back, navBackAction is cleared, and unless the page was opened from a tab, a close button
 * labeled 关闭 appears so the user can leave at once.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 返回按钮监听
 * 
 */
@NBSInstrumented
public final class CMSTopicBackClickListener extends ListenerHolder.DefaultViewListener {
	public static ChangeQuickRedirect patchRedirect;

	final ActivityCMSTopic topic;

	CMSTopicBackClickListener(ActivityCMSTopic topic) {
		this.topic = topic;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect,
						false, 3051, new Class[] { View.class }, Void.TYPE)
						.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// 停止加载
		if (this.topic.loadTask != null) {
			// onFinish stops the current load so it does not complete after the user leaves; the
			// step is skipped when no task is set.
			this.topic.loadTask.onFinish();
		}

		// 清空右上角图标
		this.topic.clearRightIcons();
		// 是否还能往回返
		if (this.topic.webView.canNavigateTo(this.topic.navBackAction)) {
			this.topic.navBackAction = "";
			// The flag_start_from_tab extra is looked up by a string-resource key; the close
			// button is shown only when that extra is empty.
			if (TextUtils
					.isEmpty(this.topic.getIntent().getStringExtra(
							this.topic.getString(R.string.flag_start_from_tab)))) {
				this.topic.closeButton.setVisibility(View.VISIBLE);
				this.topic.closeButton.setText("关闭");
			}
		} else {
			this.topic.finish();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
