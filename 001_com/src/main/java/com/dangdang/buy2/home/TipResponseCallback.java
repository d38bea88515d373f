package com.dangdang.buy2.home;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ApiResponse5;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback that updates the message badge on HelloHomeActivity.
 */
public final class TipResponseCallback implements ApiRequest2.RequestCallback {
public static ChangeQuickRedirect patchRedirect;
	final HelloHomeActivity activity;
	final ApiResponse5 tipResponse;

	TipResponseCallback(HelloHomeActivity activity, ApiResponse5 apiResponse) {
		this.activity = activity;
		this.tipResponse = apiResponse;
	}

	@Override
	public final void callBack() {
	      // 热更新
	      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13621, new Class[0], Void.TYPE).isSupported) {
	          return  ;
	      }


		if (activity.isFinishing()) {
			return;
		}

		// A failed response leaves both badge views as they were.
		if (tipResponse.checkResponse()) {
			// 更新消息是否有小红点
			if (!TextUtils.isEmpty(tipResponse.msgCount)) {
				activity.msgNumView.setText(tipResponse.msgCount);
				activity.msgNumView.setVisibility(View.VISIBLE);
				activity.msgDotView.setVisibility(View.GONE);
			} else {
				activity.msgNumView.setVisibility(View.GONE);
				activity.msgDotView.setVisibility(tipResponse.hasRedDot ? View.VISIBLE : View.GONE);
			}
		}
	}
}
