/*
 * Submit button handler for FeedbackActivity. When the content field has text after trimming, it
 * passes that text, the selected type and teleEditText's text to submitFeedback.
 */
package com.dangdang.buy2.activities;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FeedbackSubmitListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final  FeedbackActivity activity;

	FeedbackSubmitListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 4331, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Content made only of whitespace counts as empty, so nothing is sent and nothing is
		// shown.
		if (!TextUtils.isEmpty(this.activity.contentEditText.getText().toString().trim())) {
			// The content is prefixed with device and app details; for example, model X, release
			// 10 and version name 9.0 give ANDROID_X_10_mallappV9.0_ followed by the trimmed text.
			// selectedType is sent as a string, and teleEditText's text is sent untrimmed.
			this.activity.submitFeedback("ANDROID_" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_mallappV" + StringUtils.getVersionName(v.getContext()) + "_" + this.activity.contentEditText.getText().toString().trim(), "" + this.activity.selectedType, this.activity.teleEditText.getText().toString());
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
