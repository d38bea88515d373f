/*
 * Request callback that, after a MessageCheckRequest returns, updates HelloHomeActivity's message
 * badge: a count text when newMessageCount is set, otherwise a dot shown only if hasNewMessage is
 * true.
 */
package com.dangdang.buy2.home;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.MessageCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipResponseCallback implements ApiRequest2.RequestCallback {
public static ChangeQuickRedirect patchRedirect;
	final HelloHomeActivity activity;
	final MessageCheckRequest tipResponse;

	TipResponseCallback(HelloHomeActivity activity, MessageCheckRequest apiResponse) {
		this.activity = activity;
		this.tipResponse = apiResponse;
	}

	@Override
	public final void callBack() {
	      // 热更新
	      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13621, new Class[0], Void.TYPE).isSupported) {
	          return  ;
	      }


		// A finishing activity is left untouched.
		if (activity.isFinishing()) {
			return;
		}

		// A failed check leaves both badge views as they were.
		if (tipResponse.checkResponse()) {
			// 更新消息是否有小红点
			if (!TextUtils.isEmpty(tipResponse.newMessageCount)) {
				activity.msgNumView.setText(tipResponse.newMessageCount);
				activity.msgNumView.setVisibility(View.VISIBLE);
				// Count and dot never show together. Example: count "3" shows the number view with
				// "3" and hides the dot; an empty count with hasNewMessage true hides the number
				// and shows the dot.
				activity.msgDotView.setVisibility(View.GONE);
			} else {
				activity.msgNumView.setVisibility(View.GONE);
				activity.msgDotView.setVisibility(tipResponse.hasNewMessage ? View.VISIBLE : View.GONE);
			}
		}
	}
}
